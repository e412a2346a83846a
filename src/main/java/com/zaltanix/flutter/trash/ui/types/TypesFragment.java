/*
 * Hosts one TrashItemFragment page per entry of App.trashTypes inside a tabbed ViewPager.
 * initViewsAndEvent fills titles from App.trashTypes, builds a matching list of new page fragments
 * and attaches a pager adapter that reads both lists. A TextHolder event repeats that rebuild,
 * marks every page stale so the pager replaces it, and then posts an AreaChangeEvent with
 * App.area. A searchView click opens SearchActivity.
 */
package com.zaltanix.flutter.trash.ui.types;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.TextUtils2;
import app.trash.main.core.model.event.AreaChangeEvent;
import app.model.TextHolder;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseFragment;
import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.ui.result.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TypesFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * fragments and titles are parallel lists: index i of each comes from App.trashTypes entry i
     * and belongs to tab i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TypesPagerAdapter pagerAdapter;

    public static List getFragments(TypesFragment fragment) {
        return fragment.fragments;
    }

    public static List getTitles(TypesFragment fragment) {
        return fragment.titles;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_types;
    }

    @Override
    public void initViewsAndEvent() {
        Log.d("[debug]", "[TypesFragment initViewsAndEvent executed !]");
        titles.clear();
        for (int i = 0; i < App.trashTypes.size(); i++) {
            titles.add(App.trashTypes.get(i).name);
        }
        // Must follow the title loop: createFragments makes one page per title and reads
        // App.trashTypes by the same index.
        createFragments();

        pagerAdapter = new TypesPagerAdapter(getChildFragmentManager());
        // ViewPager keeps 3 pages alive on each side of the current one, so up to seven pages hold
        // their views and lists while the user switches among them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);  // 关联标签和内容
        // Starts on the second tab when there are at least two; with fewer, the default selection
        // stays.
        if(tabLayout.getTabAt(1) != null)
            tabLayout.getTabAt(1).select();
    }

    /**
     * Replaces every page with a new instance given its type name, so a rebuild never reuses an
     * old page or its loaded rows.
     */
    public final void createFragments() {
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new TrashItemFragment(App.trashTypes.get(i).name));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChangeEvent(TextHolder event) {
        Log.d("[event]", TextUtils2.newBuilder("切换城市:").append(event.city).toString());

        titles.clear();
        for (int i = 0; i < App.trashTypes.size(); i++) {
            titles.add(App.trashTypes.get(i).name);
        }
        createFragments();
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop every current
        // page and ask getItem for the new instances.
        pagerAdapter.notifyDataSetChanged();
        // Posted only after the pages are rebuilt, carrying the current App.area.
        EventBus.getDefault().post(new AreaChangeEvent(App.area));
    }

    @OnClick({R.id.searchView})
    public void onClick(View view) {
        if (view.getId() == R.id.searchView) {
            startActivity(new Intent(getContext(), SearchActivity.class));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        Log.d("[debug]", "[TypesFragment onDestroy executed !]");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class TypesPagerAdapter extends FragmentStatePagerAdapter {

        public TypesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position past the end is clamped to the last title: with 5 titles, position 7
            // reads index 4. With no titles the index becomes -1 and get throws.
            position = position >= titles.size() ? titles.size() - 1 : position;
            return titles.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone is what lets notifyDataSetChanged swap in the pages
            // from createFragments.
            return TypesPagerAdapter.POSITION_NONE;
        }

        /**
         * Saved page states are ignored, so after recreation the pager uses the fragments from
         * createFragments rather than restored ones.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }
}
