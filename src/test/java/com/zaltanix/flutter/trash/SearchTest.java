package com.zaltanix.flutter.trash;

import android.view.View;

import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Search by name, opened from the types tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        App.area = "上海";
        App.showAd = false;
    }

    private static void search(SearchActivity search, String text) {
        search.etSearch.setText(text);
        search.findViewById(R.id.img_search).performClick();
        assertEquals(text.isEmpty() ? View.GONE : View.VISIBLE, search.loading.getVisibility());
        Harness.settle();
    }

    @Test
    public void searchListsMatchingItems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        main.typesFragment.getView().findViewById(R.id.searchView).performClick();
        SearchActivity search = Harness.follow(main);

        // an empty query sends nothing: no loading, no list, no error
        search(search, "");
        assertEquals(0, search.mAdapter.getItemCount());
        assertEquals(View.GONE, search.linearLayoutError.getVisibility());

        search(search, "电池");
        assertEquals("电池/有害垃圾/#E53935 纽扣电池/有害垃圾/#E53935", PhotoTest.rows(search.mRecyclerView));
        assertEquals(View.GONE, search.loading.getVisibility());

        search(search, "纸");
        assertEquals("报纸/可回收物/#1E6FD9 纸巾/干垃圾/#424242", PhotoTest.rows(search.mRecyclerView));

        // the next answer comes on OkHttp's thread: the list lays out before the main thread takes
        // it and still shows the last results, then shows the new ones
        search.etSearch.setText("果皮");
        search.findViewById(R.id.img_search).performClick();
        Harness.awaitCalls();
        search.mRecyclerView.requestLayout(); // the keyboard closes: the screen lays out again
        assertEquals("报纸/可回收物/#1E6FD9 纸巾/干垃圾/#424242", PhotoTest.rows(search.mRecyclerView));
        Harness.settle();
        assertEquals("果皮/湿垃圾/#6D4C41", PhotoTest.rows(search.mRecyclerView));

        search(search, "手机");
        assertEquals(View.VISIBLE, search.linearLayoutError.getVisibility());
        assertEquals(View.GONE, search.mRecyclerView.getVisibility());
        assertEquals("未匹配到合适的结果!请检查网络", search.textViewError.getText().toString());

        // a match after the error shows the list again
        search(search, "电池");
        assertEquals(View.GONE, search.linearLayoutError.getVisibility());
        assertEquals(View.VISIBLE, search.mRecyclerView.getVisibility());
        assertEquals("电池/有害垃圾/#E53935 纽扣电池/有害垃圾/#E53935", PhotoTest.rows(search.mRecyclerView));
    }
}
