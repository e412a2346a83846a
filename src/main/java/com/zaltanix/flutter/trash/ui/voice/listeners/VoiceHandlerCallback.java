/*
 * Shows or hides the fragment's imgRecording: 0 sets it GONE, 1 sets it VISIBLE, and other codes
 * change nothing. Returning true marks every message handled, so the Handler's own handleMessage
 * is skipped.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;

public class VoiceHandlerCallback implements Handler.Callback {

    public final VoiceFragment fragment;

    public VoiceHandlerCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.imgRecording.setVisibility(View.GONE);
                break;
            case 1:
                fragment.imgRecording.setVisibility(View.VISIBLE);
                break;
        }
        return true;
    }
}
