/*
 * Connects TestingActivity's fields and click handling to its inflated layout. The constructor
 * looks up every required view in source, writes each into the matching field, and puts a listener
 * on btn_close, rl_ad and btn_close_ad. unbind nulls those fields, removes the listeners, and
 * throws if it is called a second time.
 */
package com.zaltanix.flutter.trash.ui.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.widget.NoScrollHorizontalViewPager;

import app.testing.listeners.TestingActivityClickListener;
import app.testing.listeners.TestingActivityClickListener2;
import app.testing.listeners.TestingActivityClickListener3;

public class TestingActivity_ViewBinding implements Unbinder {
  private TestingActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View viewRlAd;

  private View viewBtnClose;

  private View viewBtnCloseAd;

  @UiThread
  public TestingActivity_ViewBinding(final TestingActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollHorizontalViewPager.class);
    // rl_ad is both a bound field and a click target, so it is looked up once and then cast. The
    // description string names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
    target.rlAd = Utils.castView(view, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    viewRlAd = view;
    view.setOnClickListener(new TestingActivityClickListener(this, target));
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    // btn_close and btn_close_ad have no fields. They are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new TestingActivityClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close_ad, "method 'onClick'");
    viewBtnCloseAd = view;
    view.setOnClickListener(new TestingActivityClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlLoading = null;
    target.rlError = null;
    target.rlContainer = null;
    target.viewPager = null;
    target.rlAd = null;
    target.imgAd = null;

    // The listeners hold the target, so clearing them removes those references from the views.
    viewRlAd.setOnClickListener(null);
    viewRlAd = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnCloseAd.setOnClickListener(null);
    viewBtnCloseAd = null;
  }
}
