/*
 * Bridges the recorder library's file callback to the result screen: it builds an explicit Intent
 * from the fragment's context and starts it through the fragment, so the fragment must still be
 * attached when a(File) fires.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.content.Intent;

import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;

import java.io.File;

/**
 * Receives the finished recording and opens VoiceResultActivity with its path in "voicePath".
 */
public class VoiceRecordListener implements d.m.a.a.a.a.b_2 {

    public final VoiceFragment fragment;

    public VoiceRecordListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(File file) {
        Intent intent = new Intent(fragment.getContext(), VoiceResultActivity.class);
        intent.putExtra("voicePath", file.getAbsolutePath());
        fragment.startActivity(intent);
    }
}
