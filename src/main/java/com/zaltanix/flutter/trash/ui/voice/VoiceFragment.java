/*
 * Runs the hold-to-record screen. initViewsAndEvent starts the recording animation, configures the
 * recorder from AudioRecorder.getInstance for MP3 output into a folder on external storage, and
 * attaches the recorder, data and touch listeners, each built with this fragment. Those classes
 * and VoiceHandlerCallback reach the recorder, handler and timing fields through the static
 * accessors. Permission results go through EasyPermissions, which reports back to
 * onPermissionsGranted and onPermissionsDenied. onDestroy detaches this fragment's listeners from
 * the recorder.
 */
package com.zaltanix.flutter.trash.ui.voice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import app.module.PrefsHelper;
import app.recorder.lib.core.AudioRecorder;
import app.recorder.lib.core.config.RecordConfig;
import app.recorder.lib.core.service.RecordManager;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceHandlerCallback;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceRecordDataListener;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceRecordListener;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceTouchListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseFragment;
import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.ui.testing.TestingActivity;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Recording screen. Touches on imgRecord drive the recorder, and the recorder and handler
 * callbacks read and write startTime and stopTime through the static accessors.
 */
public class VoiceFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img_record)
    public ImageView imgRecord;
    @BindView(R.id.img_recording)
    public ImageView imgRecording;

    /**
     * Each instance takes the recorder from getInstance; the settings in initViewsAndEvent are
     * applied again every time the views are set up.
     */
    public final AudioRecorder recorder = AudioRecorder.getInstance();

    /**
     * requestPermissionsIfNeeded requires all four; hasPermissions checks only RECORD_AUDIO and
     * WRITE_EXTERNAL_STORAGE.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Messages go to VoiceHandlerCallback, built with this fragment; the no-looper Handler
     * constructor binds it to the looper of the thread creating the fragment.
     */
    public Handler handler = new Handler(new VoiceHandlerCallback(this));

    /**
     * Written and read only through the static accessors below; no code in this class computes
     * with them.
     */
    public long startTime, stopTime;

    // 供外部回调类访问的方法
    public static long getStartTime(VoiceFragment fragment) {
        return fragment.startTime;
    }

    /**
     * Each setter returns the value it stored, so callers can set and use it in one expression.
     */
    public static long setStopTime(VoiceFragment fragment, long stopTime) {
        fragment.stopTime = stopTime;
        return stopTime;
    }

    public static Handler getHandler(VoiceFragment fragment) {
        return fragment.handler;
    }

    public static AudioRecorder getRecorder(VoiceFragment fragment) {
        return fragment.recorder;
    }

    public static long getStopTime(VoiceFragment fragment) {
        return fragment.stopTime;
    }

    public static long setStartTime(VoiceFragment fragment, long startTime) {
        fragment.startTime = startTime;
        return startTime;
    }

    @OnClick({R.id.resultView})
    public void click(View view) {
        if (view.getId() == R.id.resultView) {
            startActivity(new Intent(this.getContext(), TestingActivity.class));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice;
    }

    @Override
    public void initViewsAndEvent() {
        // 录音中的动画
        RequestManager imageRequestManager = Glide.with(this.getContext());
        // Loading as a GIF makes imgRecording play the animation rather than show a single frame.
        RequestBuilder<GifDrawable> imageRequestBuilder = imageRequestManager.asGif();
        imageRequestBuilder.load(R.mipmap.img_recording)
                .into(imgRecording);

        // The application context is given instead of the fragment's, since the recorder outlives
        // this screen.
        recorder.context = App.getInstance();
        // A static flag on RecordManager, so it holds for every recording, not only this
        // fragment's.
        RecordManager.writeToLocalDirectory = true;

        // MP3格式录音
        recorder.setAudioFormat(RecordConfig.AudioFormat.MP3);
        // Each setting is read with getConfig, changed and written back with setConfig: sample
        // rate 8000 first, then channelCount 3.
        RecordConfig sampleRateConfig = recorder.getConfig();
        sampleRateConfig.sampleRate = 8000;
        recorder.setConfig(sampleRateConfig);
        RecordConfig channelConfig = recorder.getConfig();
        channelConfig.channelCount = 3;
        recorder.setConfig(channelConfig);

        // The path always ends with a slash. For example, an external root of /storage/emulated/0
        // gives "/storage/emulated/0/Record/com.zaltanix.flutter.trash/".
        String absolutePath = String.format(Locale.getDefault(), "%s/Record/com.zaltanix.flutter.trash/",
                Environment.getExternalStorageDirectory().getAbsolutePath()
        );
        recorder.setSavePath(absolutePath);

        // 设置监听
        recorder.setRecordListener(new VoiceRecordListener(this));
        recorder.setRecordDataListener(new VoiceRecordDataListener(this));

        // VoiceTouchListener gets this fragment, through which it reaches the recorder and the
        // timing fields.
        imgRecord.setOnTouchListener(new VoiceTouchListener(this));
    }

    /**
     * Static so listener classes can call it with the fragment. With all four permissions granted
     * it only shows a toast; otherwise it opens showPermissionDialog with a null first argument
     * and the explaining message.
     */
    public static void requestPermissionsIfNeeded(VoiceFragment fragment) {
        if (EasyPermissions.hasPermissions(fragment.getContext(), fragment.permissions)) {
            Toast.makeText(fragment.getContext(), "已经申请相关权限",
                    Toast.LENGTH_SHORT).show();
        } else {
            fragment.showPermissionDialog(null,
                    "需要获取您的录音、存储使用权限,如果没有您的授权，应用将无法正常工作，我们将引导您前往设置页面修改权限");
        }
    }

    /**
     * True only when both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are granted; the other two
     * entries of permissions are not checked here.
     */
    public static boolean hasPermissions(VoiceFragment voiceFragment) {
        // 录音权限检查
        boolean hasRecordPerm = ContextCompat.checkSelfPermission(voiceFragment.getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        // 读写权限检查
        boolean hasStoragePerm = ContextCompat.checkSelfPermission(voiceFragment.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return hasRecordPerm && hasStoragePerm;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the results to EasyPermissions with this fragment as receiver, which then calls
        // onPermissionsGranted or onPermissionsDenied for the request.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, new Object[]{this});
    }

    @Override
    public void onDestroy() {
        // The recorder outlives this fragment: its listeners, which hold the fragment, go with it.
        recorder.setRecordListener(null);
        recorder.setRecordDataListener(null);
        super.onDestroy();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // When only some permissions are granted, EasyPermissions calls this and
        // onPermissionsDenied for the same request, so both toasts can show.
        Toast.makeText(getContext(), "相关权限获取成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode,
                                    @NonNull List<String> perms) {
        Toast.makeText(getContext(), "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }
}
