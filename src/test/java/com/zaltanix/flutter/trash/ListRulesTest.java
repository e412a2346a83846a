package com.zaltanix.flutter.trash;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;
import com.zaltanix.flutter.trash.ui.types.listeners.TrashListCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.module.PrefsHelper;
import app.trash.bean.TrashBean;
import app.trash.bean.TypesBean;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Paging rules of a type's list: next page while one is left, 10011 at the last, refresh from page 1. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    private OkHttpClient serverClient;
    /** The pages the list asked for, in order. */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
    /** The types the list asked for, in order. */
    private final List<String> types = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        Harness.server();
        App.showAd = false;
        App.area = "上海";
        App.setTypes(Collections.singletonList(new TypesBean(new JSONObject("{\"name\":\"有害垃圾\"}"))));
        // a server holding three pages (five items each) of the type
        serverClient = PrefsHelper.httpClient;
        PrefsHelper.httpClient = serverClient.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().encodedPath().equals("/api/trashType/v2/search")) return chain.proceed(request);
            String page = form((FormBody) request.body(), "page");
            asked.add(page);
            types.add(form((FormBody) request.body(), "type"));
            StringBuilder list = new StringBuilder();
            for (int i = 1; i <= 5; i++) {
                list.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"p").append(page).append('-').append(i).append("\"}");
            }
            String body = "{\"code\":0,\"data\":{\"pic\":{\"pic\":\"\"},\"list\":{\"pages\":3,\"list\":[" + list + "]}}}";
            return Harness.reply(request, 200, body);
        }).build();
    }

    @After
    public void tearDown() {
        PrefsHelper.httpClient = serverClient;
    }

    @Test
    public void loadsNextPageUntilTheLastThenRefreshStartsAtPageOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomBar.getChildAt(2).performClick();
        Harness.settle();
        TrashItemFragment fragment = (TrashItemFragment) main.typesFragment.fragments.get(0);
        RecyclerView list = fragment.mRecyclerView.recyclerView;
        assertEquals(Arrays.asList("1"), asked);
        assertEquals(6, fragment.items.size());

        // page 2 comes on OkHttp's thread: the list takes its rows only on the main thread
        list.scrollBy(0, 10000);
        Harness.awaitCalls();
        assertEquals(Arrays.asList("1", "2"), asked);
        assertEquals(6, fragment.items.size());
        Harness.settle();
        assertEquals(11, fragment.items.size());
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(Arrays.asList("1", "2", "3"), asked);
        assertEquals(3, fragment.page);
        assertEquals(16, fragment.items.size());
        assertEquals("p3-5", fragment.items.get(15).name);
        assertNull(ShadowToast.getTextOfLatestToast());

        // page 3 of 3: no request, the list says so and stays as it is
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1", "2", "3"), asked);
        assertEquals(16, fragment.items.size());

        fragment.mRecyclerView.listener.onRefresh();
        Harness.settle();
        assertEquals(Arrays.asList("1", "2", "3", "1"), asked);
        assertEquals(1, fragment.page);
        List<String> names = new ArrayList<>();
        for (TrashBean item : fragment.items) names.add(item.id == -1 ? "[picture]" : item.name);
        assertEquals(Arrays.asList("[picture]", "p1-1", "p1-2", "p1-3", "p1-4", "p1-5"), names);

        // after the refresh the next page is page 2 again
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(Arrays.asList("1", "2", "3", "1", "2"), asked);

        // an HTTP error status: the error view replaces the loading view
        fragment.rlLoading.setVisibility(View.VISIBLE);
        Harness.answer(new TrashListCallback(fragment), 500, "");
        assertEquals(View.VISIBLE, fragment.rlError.getVisibility());
        assertEquals(View.GONE, fragment.rlLoading.getVisibility());
    }

    @Test
    public void pagesTheSystemRecreatesAskForTheirOwnType() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().mBottomBar.getChildAt(2).performClick();
        Harness.settle();
        screen.recreate();
        Harness.settle();
        // the first page, the page the system restores and the one the pager makes anew
        assertEquals(Arrays.asList("有害垃圾", "有害垃圾", "有害垃圾"), types);
    }

    private static String form(FormBody body, String name) {
        for (int i = 0; i < body.size(); i++) if (body.name(i).equals(name)) return body.value(i);
        return null;
    }
}
