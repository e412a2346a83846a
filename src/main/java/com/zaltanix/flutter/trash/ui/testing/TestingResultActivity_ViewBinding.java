/*
 * Connects TestingResultActivity's fields and buttons to its layout. The constructor assigns the
 * title, list, score and container views, and puts a separate click listener on btn_close,
 * btn_retry and btn_share. unbind nulls the four fields and detaches the three listeners, and it
 * throws if the bindings were already cleared.
 */
package com.zaltanix.flutter.trash.ui.testing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.testing.listeners.TestingResultClickListener;
import app.testing.listeners.TestingResultClickListener2;
import app.testing.listeners.TestingResultClickListener3;

public class TestingResultActivity_ViewBinding implements Unbinder {
  private TestingResultActivity target;

  /**
   * The three buttons have no fields in the activity. They are kept here only so unbind can clear
   * their listeners.
   */
  private View viewBtnClose;

  private View viewBtnRetry;

  private View viewBtnShare;

  @UiThread
  public TestingResultActivity_ViewBinding(final TestingResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and have the given type. Otherwise it fails with the
    // quoted description.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    // Each button gets its own listener class, built with this binding and the target.
    view.setOnClickListener(new TestingResultClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    viewBtnRetry = view;
    view.setOnClickListener(new TestingResultClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    viewBtnShare = view;
    view.setOnClickListener(new TestingResultClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TestingResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.txtScore = null;
    target.rlContainer = null;

    // Clearing the listeners drops the views' references to the binding and the activity.
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
