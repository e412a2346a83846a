/*
 * Connects a VoiceResultActivity to its layout: the constructor finds each view by ID in source
 * and stores it in a field of the target. It also attaches click listeners to three views and
 * keeps those views in its own fields. unbind() reverses this: it nulls the target's view fields
 * and detaches the listeners. It may run only once per binding, because it clears activity first
 * and throws when it finds activity already null.
 */
package com.zaltanix.flutter.trash.ui.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceResultFirstClickListener;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceResultSecondClickListener;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceResultThirdClickListener;

public class VoiceResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  public VoiceResultActivity activity;

  /**
   * These three fields hold the views that received click listeners, so unbind() can remove the
   * listeners without looking the views up again.
   */
  public View view2131296505;

  public View view2131296508;

  public View view2131296641;

  @UiThread
  public VoiceResultActivity_ViewBinding(final VoiceResultActivity target, View source) {
    this.activity = target;

    View view;
    // Each required lookup throws if the ID is missing from source or the view has another type;
    // the quoted text names the field or method in that error message.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.pop_background, "field 'mRelativeLayout'", RelativeLayout.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'txtResult'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.voice_result_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.voice_result_loading, "field 'loading'", RelativeLayout.class);
    target.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.voice_result_error, "field 'linearLayoutError'", LinearLayout.class);
    target.imageViewError = Utils.findRequiredViewAsType(source, R.id.voice_result_error_img, "field 'imageViewError'", ImageView.class);
    target.textViewError = Utils.findRequiredViewAsType(source, R.id.voice_result_error_info, "field 'textViewError'", TextView.class);
    // The ad container is both a field and a click target, so it is fetched once as a plain View
    // for the listener and then cast separately for the field.
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
    target.rlAd = Utils.castView(view, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new VoiceResultFirstClickListener(this, target));
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'imgAd'", ImageView.class);
    // The close and back buttons are only click targets, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.ad_close_btn, "method 'onClick'");
    view2131296508 = view;
    view.setOnClickListener(new VoiceResultSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131296641 = view;
    view.setOnClickListener(new VoiceResultThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceResultActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mRelativeLayout = null;
    target.txtResult = null;
    target.mRecyclerView = null;
    target.loading = null;
    target.linearLayoutError = null;
    target.imageViewError = null;
    target.textViewError = null;
    target.rlAd = null;
    target.imgAd = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
