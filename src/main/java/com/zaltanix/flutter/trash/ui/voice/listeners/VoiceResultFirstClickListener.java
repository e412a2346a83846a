/*
 * Forwards debounced clicks to VoiceResultActivity.onClick. The First, Second and Third listeners
 * in this package all do the same, so onClick must tell the views apart by the View it receives.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity_ViewBinding;

public class VoiceResultFirstClickListener extends DebouncingOnClickListener {

    public final VoiceResultActivity activity;

    public VoiceResultFirstClickListener(VoiceResultActivity_ViewBinding activity_ViewBinding, VoiceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
