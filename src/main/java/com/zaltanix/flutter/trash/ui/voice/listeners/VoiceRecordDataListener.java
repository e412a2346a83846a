/*
 * Implements a_2 for VoiceFragment; its a(byte[]) callback has an empty body and keeps no state.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;

public class VoiceRecordDataListener implements d.m.a.a.a.a.a_2 {

    public VoiceRecordDataListener(VoiceFragment fragment) {
    }

    @Override
    public void a(byte[] bArr) {
    }
}
