/*
 * Drives the app from the splash screen to the types tab and checks that screen end to end. It
 * checks the four tab titles, that the second tab opens selected, and that each type's list shows
 * a loaded picture row followed by item names. It then covers loading more at the list's end, the
 * round button that returns to the top, pull-to-refresh going back to page 1, and the search box
 * opening the search screen. The helpers current, tabTitles and rows read what the live views show
 * rather than the fragments' data.
 */
package com.zaltanix.flutter.trash;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaltanix.flutter.trash.ui.SplashActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;
import com.zaltanix.flutter.trash.ui.types.TypesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.module.PrefsHelper;
import app.trash.adapter.TrashItemAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The types tab, one list per type of the city, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TypesTest {

    @Before
    public void setUp() throws Exception {
        // Ads are switched off on both the test server and the app, so no ad stands between the
        // splash and the main screen.
        Harness.server().adsOn = false;
        App.showAd = false;
        PrefsHelper.put("isFirstUse", false);
    }

    @After
    public void tearDown() throws Exception {
        Harness.server().adsOn = true;
    }

    @Test
    public void typesTabListsPictureAndItemsOfEachType() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the clock on by 2500 before following the activity the splash started, so whatever
        // the splash waits for has passed.
        Harness.advance(2500);
        MainActivity main = Harness.follow(splash);
        // Child 2 of the bottom bar is its third button, the one that opens the types fragment
        // read below.
        main.mBottomBar.getChildAt(2).performClick();
        Harness.settle();

        TypesFragment types = main.typesFragment;
        TabLayout tabs = types.tabLayout;
        assertEquals(Arrays.asList("可回收物", "有害垃圾", "湿垃圾", "干垃圾"), tabTitles(tabs));
        // Position 1 is the second title, the hazardous tab, so the screen opens on it rather than
        // on the first tab.
        assertEquals(1, tabs.getSelectedTabPosition());
        TrashItemFragment hazardous = current(types);
        // The list fills in asynchronously, so the test settles until the picture row has its
        // drawable before comparing the whole list.
        Harness.settleUntil(() -> rows(hazardous).contains("[picture]"));
        assertEquals(Arrays.asList("[picture]", "电池", "纽扣电池"), rows(hazardous));

        tabs.getTabAt(2).select();
        Harness.settle();
        TrashItemFragment wet = current(types);
        Harness.settleUntil(() -> rows(wet).contains("[picture]"));
        assertEquals(Arrays.asList("[picture]", "剩饭", "果皮"), rows(wet));

        // scrolling to the end: the server has one page of wet items, so nothing more comes
        RecyclerView list = wet.mRecyclerView.recyclerView;
        // 5000 pixels is far more than three rows take, so the list is scrolled to its last item,
        // which triggers a request for the next page.
        list.scrollBy(0, 5000);
        Harness.settle();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // The item count stays at four after the empty next page, the same count that is checked
        // again after refresh below.
        assertEquals(4, wet.items.size());

        // the round button hides itself; scrolling down shows it again, and it jumps back to the top
        wet.fab.performClick();
        Harness.settle();
        assertEquals(View.GONE, wet.fab.getVisibility());
        // A 100-pixel scroll down is enough to bring the button back after it hid itself.
        list.scrollBy(0, 100);
        Harness.settle();
        assertEquals(View.VISIBLE, wet.fab.getVisibility());
        wet.fab.performClick();
        Harness.settle();
        // Position 0 is the picture row, so the list is back at its very top.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, wet.fab.getVisibility());

        // pulling down: SwipeRefreshLayout hands the pull to the list's listener once its spinner
        // has run, which Robolectric does not draw
        wet.mRecyclerView.listener.onRefresh();
        Harness.settleUntil(() -> rows(wet).contains("[picture]"));
        // Refresh resets the page to 1 and reloads the same first page, so the count is four again
        // rather than growing.
        assertEquals(1, wet.page);
        assertEquals(Arrays.asList("[picture]", "剩饭", "果皮"), rows(wet));
        assertEquals(4, wet.items.size());

        types.getView().findViewById(R.id.searchView).performClick();
        Harness.settle();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static TrashItemFragment current(TypesFragment types) {
        // The fragments list is indexed by pager position, so the pager's current item picks the
        // fragment of the selected tab.
        return (TrashItemFragment) types.fragments.get(types.viewPager.getCurrentItem());
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a null tab text into "null", so a missing title fails the
        // comparison instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** What the list shows: the type's loaded picture, then the item names. */
    private static List<String> rows(TrashItemFragment fragment) {
        // Only children the RecyclerView has laid out are read, so rows scrolled far off screen
        // are absent from the result.
        RecyclerView list = fragment.mRecyclerView.recyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TrashItemAdapter.TrashItemViewHolder row = (TrashItemAdapter.TrashItemViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // A visible headerImage marks the picture row. It reads "[no picture]" until its
            // drawable arrives, which is what settleUntil waits past.
            if (row.headerImage.getVisibility() == View.VISIBLE) {
                rows.add(row.headerImage.getDrawable() != null ? "[picture]" : "[no picture]");
            } else {
                rows.add(String.valueOf(row.titleView.getText()));
            }
        }
        return rows;
    }
}
