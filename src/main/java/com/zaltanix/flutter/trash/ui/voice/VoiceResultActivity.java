/*
 * Shows the classification result for one recorded voice file. onCreate uploads the file named by
 * the "voicePath" intent extra as multipart form data, with VoiceUploadCallback taking the reply;
 * recognizeVoice, reachable from outside through requestRecognize, posts an audio URL with
 * App.area and leaves the reply to VoiceRecognizeCallback. When App.showAd is set, a banner is
 * loaded through AdClient, and BannerAdCallback and the click handler share the ad fields through
 * the static accessors.
 */
package com.zaltanix.flutter.trash.ui.voice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.module.PrefsHelper;
import app.util.TextUtils2;
import app.trash.adapter.TrashAdapter;
import app.trash.bean.TrashBean;
import app.stat.AdClient;
import com.zaltanix.flutter.trash.ui.voice.listeners.BannerAdCallback;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceRecognizeCallback;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceResultHandler;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceUploadCallback;
import d.g.a.a.util.StatusBarUtils;
import d.g.a.a.widget.ItemSpacingDecoration;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class VoiceResultActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRelativeLayout)
    public RelativeLayout mRelativeLayout;
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;
    @BindView(R.id.loading)
    public RelativeLayout loading;
    @BindView(R.id.linearLayout_error)
    public LinearLayout linearLayoutError;
    @BindView(R.id.imageView_error)
    public ImageView imageViewError;
    @BindView(R.id.textView_error)
    public TextView textViewError;
    @BindView(R.id.img_result)
    public TextView txtResult;
    @BindView(R.id.img_ad)
    public ImageView imgAd;

    /**
     * Created in onCreate before any request is sent, so a callback reaching it through
     * getResultAdapter finds it set.
     */
    public TrashAdapter resultAdapter;
    public List<TrashBean> resultItems = new ArrayList<>();

    /**
     * voicePath comes from the intent; the four ad fields start null and are filled only through
     * their setters. adClickStatUrl has no getter and is read only by the banner click.
     */
    public String voicePath, adNumber, adLink, adShowStatUrl, adClickStatUrl;

    public Handler handler = new VoiceResultHandler(this);

    /**
     * One AdClient per activity, used to load the banner and to report its clicks; getReporter
     * lets callbacks use the same instance.
     */
    public AdClient reporter = new AdClient();

    // 供外部回调类访问的方法
    public static void requestRecognize(VoiceResultActivity activity, String url) {
        // Lets outside code start the second request with the URL it supplies.
        activity.recognizeVoice(url);
    }

    public static String getAdNumber(VoiceResultActivity activity) {
        return activity.adNumber;
    }

    public static String getAdLink(VoiceResultActivity activity) {
        return activity.adLink;
    }

    public static AdClient getReporter(VoiceResultActivity activity) {
        return activity.reporter;
    }

    public static String getAdShowStatUrl(VoiceResultActivity activity) {
        return activity.adShowStatUrl;
    }

    public static Handler getHandler(VoiceResultActivity activity) {
        return activity.handler;
    }

    public static TrashAdapter getResultAdapter(VoiceResultActivity activity) {
        return activity.resultAdapter;
    }

    public static String setAdNumber(VoiceResultActivity activity, String adNumber) {
        activity.adNumber = adNumber;
        return adNumber;
    }

    public static String setAdLink(VoiceResultActivity activity, String adLink) {
        activity.adLink = adLink;
        return adLink;
    }

    public static String setAdShowStatUrl(VoiceResultActivity activity, String adShowStatUrl) {
        activity.adShowStatUrl = adShowStatUrl;
        return adShowStatUrl;
    }

    public static String setAdClickStatUrl(VoiceResultActivity activity, String adClickStatUrl) {
        activity.adClickStatUrl = adClickStatUrl;
        return adClickStatUrl;
    }

    @OnClick({R.id.rl_ad, R.id.ad_close_btn, R.id.back_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.rl_ad:
                // Logs the click and then opens adLink in an external viewer. Uri.parse throws
                // on a null adLink.
                reporter.reportAdLog(adNumber, "YOUR_AD_SLOT_ID", 1, adLink);
                reporter.trackAdStat(adClickStatUrl);

                Uri uri = Uri.parse(adLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.ad_close_btn:
                // Closing only hides the banner; nothing reloads it while this activity lives.
                rlAd.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 适配样式
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.qr_sdk_color_white), mRelativeLayout);

        // App.showAd is read once here, so a later change does not show or hide this activity's
        // banner.
        if (App.showAd) {
            reporter.loadBannerAd(new BannerAdCallback(this));

            // 广告
            rlAd.setVisibility(View.VISIBLE);
            // Shown at once but not clickable; no code in this class makes it clickable again.
            rlAd.setClickable(false);
        } else {
            rlAd.setVisibility(View.GONE);
        }

        // Required extra: without "voicePath" the File constructor below receives null and throws.
        voicePath = getIntent().getStringExtra("voicePath");
        resultAdapter = new TrashAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false); // 设置布局管理器
        mRecyclerView.setLayoutManager(manager); // 设置为垂直布局
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(40));
        mRecyclerView.setAdapter(resultAdapter);

        // 获取数据
        File file = new File(voicePath);

        // One form part named "file", sent with file name "test.mp3" and the content type given
        // here whatever the recording is called. OkHttp reads the file only when writing the body,
        // so a missing file shows up as a failed call in VoiceUploadCallback.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "test.mp3", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file))
                .build();
        Request request = TextUtils2.buildPostRequest("https://api.service.example/api/picture/uploadFile", requestBody);
        // Queued asynchronously; onCreate returns before the upload finishes.
        PrefsHelper.httpClient.newCall(request).enqueue(new VoiceUploadCallback(this));

    }

    /**
     * Sends a form with App.area and the given URL; the reply reaches VoiceRecognizeCallback on an
     * OkHttp worker thread.
     */
    public final void recognizeVoice(String audioUrl) {
        Log.d("[识别]", "音频识别：" + audioUrl);
        RequestBody requestBody = new FormBody.Builder()
                .add("area", App.area)
                .add("url", audioUrl)
                .build();
        Request request = TextUtils2.buildPostRequest("https://api.service.example/api/trashType/v2/voice", requestBody);
        PrefsHelper.httpClient.newCall(request).enqueue(new VoiceRecognizeCallback(this));
    }

}
