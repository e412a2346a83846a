/*
 * Forwards debounced clicks to VoiceResultActivity.onClick, exactly as the First and Third
 * listeners do, so onClick must tell the views apart by the View it receives.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity_ViewBinding;

public class VoiceResultSecondClickListener extends DebouncingOnClickListener {

    public final VoiceResultActivity activity;

    public VoiceResultSecondClickListener(VoiceResultActivity_ViewBinding activity_ViewBinding, VoiceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
