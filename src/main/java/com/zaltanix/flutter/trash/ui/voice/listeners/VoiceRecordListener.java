package com.zaltanix.flutter.trash.ui.voice.listeners;

import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;

/**
 * Holds the fragment reference; this interface declares no methods that are overridden here.
 */
public class VoiceRecordListener implements d.m.a.a.a.a.b_2 {

    public final VoiceFragment fragment;

    public VoiceRecordListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }
}
