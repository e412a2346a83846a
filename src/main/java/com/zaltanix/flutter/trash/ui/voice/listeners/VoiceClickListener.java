/*
 * Debounced click listener for VoiceFragment; each accepted click is passed to fragment.click with
 * the tapped view, so click must tell the views apart by that argument.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;
import com.zaltanix.flutter.trash.ui.voice.VoiceFragment_ViewBinding;

public class VoiceClickListener extends DebouncingOnClickListener {

    public final VoiceFragment fragment;

    public VoiceClickListener(VoiceFragment_ViewBinding fragment_ViewBinding, VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.click(view);
    }
}
