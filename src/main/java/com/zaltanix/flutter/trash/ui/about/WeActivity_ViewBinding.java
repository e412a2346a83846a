/*
 * Finds the web view, title text and container in the source view and stores them in WeActivity's
 * fields, and gives the close image a WeActivityClickListener that holds this binding and the
 * activity. unbind clears those fields, removes the listener and drops the activity, so it may run
 * only once after construction.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import ui.about.callbacks.WeActivityClickListener;

public class WeActivity_ViewBinding implements Unbinder {
  public WeActivity target;

  /**
   * Kept so that unbind can remove the close image's listener.
   */
  public View viewBack;

  @UiThread
  public WeActivity_ViewBinding(final WeActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.cContainer = Utils.findRequiredViewAsType(source, R.id.c_container, "field 'cContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new WeActivityClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    WeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.txtTitle = null;
    target.cContainer = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
