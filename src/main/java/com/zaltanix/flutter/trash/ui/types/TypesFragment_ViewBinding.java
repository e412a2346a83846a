/*
 * Looks up TypesFragment's toolbar, tab layout, view pager and search view in the inflated layout,
 * stores the tab layout and pager in the fragment, and sends searchView clicks to a
 * TypesClickListener built with this binding and the fragment; unbind clears these once.
 */
package com.zaltanix.flutter.trash.ui.types;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.ui.types.listeners.TypesClickListener;

import com.zaltanix.flutter.trash.R;

public class TypesFragment_ViewBinding implements Unbinder {
    public TypesFragment target;

    public View searchView;

    @UiThread
    public TypesFragment_ViewBinding(final TypesFragment target, View source) {
        this.target = target;

        View view;
        // Only checks that the toolbar exists with the right type; findRequiredViewAsType throws
        // otherwise, and nothing is stored in the fragment.
        Toolbar toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // searchView has no field in the fragment, only a click method, so the view is kept here
        // for unbind.
        view = Utils.findRequiredView(source, R.id.searchView, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new TypesClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TypesFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
