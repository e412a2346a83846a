/*
 * Press-and-hold control for VoiceFragment. A press records the start time and, if permissions are
 * granted, posts 1 and passes the recorder's context to RecordService.a. A release or cancel
 * records the stop time, posts 0 and passes the context to RecordService.b. VoiceHandlerCallback
 * treats 1 as showing imgRecording and 0 as hiding it.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.app.Application;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import app.recorder.lib.core.AudioRecorder;
import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;
import com.zlw.main.recorderlib.recorder.RecordService;

public class VoiceTouchListener implements View.OnTouchListener {

    public final VoiceFragment fragment;

    public VoiceTouchListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View argView, MotionEvent argMotionEvent) {
        switch (argMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ////检测是否有录音权限
                VoiceFragment.setStartTime(fragment, System.currentTimeMillis());
                // Without permission nothing is recorded: requestPermissionsIfNeeded asks for it
                // instead, and the user has to press again.
                boolean isPermissionOK = VoiceFragment.hasPermissions(fragment);
                if (isPermissionOK) {
                    Message message = new Message();
                    message.what = 1;
                    VoiceFragment.getHandler(fragment).sendMessage(message);
                    ////开始录音
                    AudioRecorder recorder = VoiceFragment.getRecorder(fragment);
                    // A recorder with a null context is skipped, and only a message goes to
                    // d.m.a.a.b.a_2.b.
                    if (recorder.context == null) {
                        d.m.a.a.b.a_2.b(AudioRecorder.a, "未进行初始化");
                    } else {
                        d.m.a.a.b.a_2.c(AudioRecorder.a, "start...");
                        RecordService.a(recorder.context);
                    }
                } else {
                    VoiceFragment.requestPermissionsIfNeeded(fragment);
                }
                break;
            // A cancelled gesture (a parent took it over) ends the recording as a release does.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // This runs even when the press was refused for lack of permission, so 0 is posted
                // and the stop time is set either way; the null check keeps a null context from
                // reaching RecordService.b.
                VoiceFragment.setStopTime(fragment, System.currentTimeMillis());
                Message message2 = new Message();
                message2.what = 0;
                VoiceFragment.getHandler(fragment).sendMessage(message2);
                ////停止录音
                Application context = VoiceFragment.getRecorder(fragment).context;
                if (context != null) {
                    RecordService.b(context);
                }
                break;
        }
        // Returning true consumes every event, including DOWN, which is what makes Android deliver
        // the later UP or CANCEL to this listener.
        return true;
    }
}
