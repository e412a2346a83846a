/*
 * Feeds a fragment pager in two steps: setFragments only stores the new list as pending, and
 * notifyDataSetChanged copies it into the list that getItem and getCount read before it tells the
 * pager.
 */
package com.zaltanix.flutter.trash.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One quiz question per page. The pages given to setFragments show with the next
 * notifyDataSetChanged.
 */
public class TestingPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> pending = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    public TestingPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.pending = fragments;
    }

    @Override
    public void notifyDataSetChanged() {
        // Because this is a copy, later changes to the caller's list stay unseen until the next
        // notify. Until the first notify the pager has zero pages.
        fragments = new ArrayList<>(pending);
        super.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
