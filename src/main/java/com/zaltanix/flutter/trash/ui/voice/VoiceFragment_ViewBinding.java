/*
 * Finds VoiceFragment's views in the inflated layout, stores the record button and animation image
 * in the fragment, and sends resultView clicks to a VoiceClickListener built with this binding and
 * the fragment; unbind undoes this once.
 */
package com.zaltanix.flutter.trash.ui.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceClickListener;

import com.zaltanix.flutter.trash.R;

public class VoiceFragment_ViewBinding implements Unbinder {
  public VoiceFragment target;

  public View resultView;

  @UiThread
  public VoiceFragment_ViewBinding(final VoiceFragment target, View source) {
    this.target = target;

    View view;
    // txtTips is only checked to exist as a TextView; the fragment keeps no field for it.
    TextView txtTips = Utils.findRequiredViewAsType(source, R.id.txtTips, "field 'txtTips'", TextView.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
    target.imgRecording = Utils.findRequiredViewAsType(source, R.id.img_recording, "field 'imgRecording'", ImageView.class);
    // resultView is bound for its click method only, so the view is kept here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.resultView, "method 'click'");
    resultView = view;
    view.setOnClickListener(new VoiceClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRecord = null;
    target.imgRecording = null;

    resultView.setOnClickListener(null);
    resultView = null;
  }
}
