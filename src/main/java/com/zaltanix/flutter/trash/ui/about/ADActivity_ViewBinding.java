/*
 * Binds ADActivity's web_view and txt_title fields and wires img_close to an
 * AdActivityClickListener, keeping that view so unbind can detach the listener. unbind clears the
 * fields and may run only once.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;
import ui.about.callbacks.AdActivityClickListener;

public class ADActivity_ViewBinding implements Unbinder {
  public ADActivity target;

  public View viewClose;

  @UiThread
  public ADActivity_ViewBinding(final ADActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails here rather than at first use.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new AdActivityClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ADActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.txtTitle = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
