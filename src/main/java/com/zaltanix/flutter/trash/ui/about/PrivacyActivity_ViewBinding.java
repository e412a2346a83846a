/*
 * Binds PrivacyActivity's web_view, txt_title and c_container fields and wires img_close to a
 * PrivacyActivityClickListener. The close view is kept so unbind can detach it. unbind clears the
 * fields and may run only once.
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
import ui.about.callbacks.PrivacyActivityClickListener;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity target;

  public View viewClose;

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Each of the three lookups throws if its view is missing or has the wrong type. That includes
    // c_container, which the status-bar call in onCreate relies on.
    target.cContainer = Utils.findRequiredViewAsType(source, R.id.c_container, "field 'cContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewClose = view;
    // The listener receives both this binding and the activity, and it is removed again in unbind.
    view.setOnClickListener(new PrivacyActivityClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.txtTitle = null;
    target.cContainer = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
