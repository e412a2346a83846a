/*
 * Connects GuideActivity's pager, red point, start button and dot container to their views. It
 * gives the start button a click listener built from this binding and the activity. unbind nulls
 * those fields, detaches the listener, and refuses to run twice.
 */
package com.zaltanix.flutter.trash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.splash.GuideClickListener;

public class GuideActivity_ViewBinding implements Unbinder {
    public GuideActivity target;

    public View viewStartBtn;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is absent or of another type. A layout without
        // vp_guide stops binding here.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
        target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'ivRedPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.start_btn, "field 'start_btn' and method 'onClick'");
        target.start_btn = Utils.castView(view, R.id.start_btn, "field 'start_btn'", TextView.class);
        viewStartBtn = view;
        // Only the start button gets a listener; the other views are just assigned.
        view.setOnClickListener(new GuideClickListener(this,target));
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A cleared target means unbind already ran, so a repeat call throws rather than nulling
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.ivRedPoint = null;
        target.start_btn = null;
        target.llContainer = null;

        // The start button view is kept in viewStartBtn so its listener can be removed even after
        // the activity field is nulled.
        viewStartBtn.setOnClickListener(null);
        viewStartBtn = null;
    }
}
