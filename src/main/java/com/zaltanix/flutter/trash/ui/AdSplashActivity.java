/*
 * Shows a splash ad with a skip countdown, then moves on to MainActivity. onCreate creates an
 * AdSkipTimer, asks AdClient for an ad list through an AdSplashCallback, and starts the countdown.
 * The ad fields and adClicked are shared with those helpers. A tap on the image records the click
 * and opens both MainActivity and the ad link. A tap on the skip text opens only MainActivity.
 * Both paths set adClicked and cancel the timer before finishing.
 */
package com.zaltanix.flutter.trash.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.R;

import app.stat.AdClient;
import app.splash.AdSplashHandler;
import app.splash.AdSkipTimer;
import app.splash.AdSplashCallback;
import d.g.a.a.widget.CountDownHelper;
import d.g.a.a.util.Logger;

public class AdSplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_splash;
    }


    @BindView(R.id.img_ad)
    public ImageView imgAd;//广告显示view
    @BindView(R.id.txt_sikp)
    public TextView txtSikp;//广告跳转倒计时数字display
    /**
     * None of the ad fields below is assigned in this class; onClick reads adClickStatUrl,
     * adNumber and adLink.
     */
    public String adImageUrl;//原图
    public String adNumber;//统计用adId
    public String adClickStatUrl;
    public String adLink;
    public CountDownHelper countDownTimer;
    public boolean adClicked = false;
    public AdClient adManager = new AdClient();
    public Handler handler = new AdSplashHandler(this);

    @OnClick({R.id.img_ad, R.id.txt_sikp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_ad:
                adClicked = true;
                countDownTimer.cancel();
                adManager.trackAdStat(adClickStatUrl);
                // Uses the same slot code, "06NWDSC102", that onCreate passes to buildAdRequest,
                // so the click is logged against the requested slot.
                adManager.reportAdLog(adNumber,"06NWDSC102",1,adLink);

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);

                // The viewer for adLink is started after MainActivity, so on the back stack it
                // sits above MainActivity.
                Uri uri = Uri.parse(adLink);
                Intent adIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(adIntent);

                finish();
                break;
            case R.id.txt_sikp:
                adClicked = true;
                countDownTimer.cancel();
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
                finish();
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the static start time is under 5000 ms old, the timer only gets what is left of it.
        // For example, a start 3000 ms ago leaves 2000 ms. Otherwise it gets the full 5000 ms.
        if (CountDownHelper.firstRun && CountDownHelper.startTime + 5000 > System.currentTimeMillis()){
            newCountDownTimer(CountDownHelper.startTime+5000-System.currentTimeMillis());
            countDownTimer.startCountDown(false);
        }else {
            newCountDownTimer(5000);
        }
        AdSplashCallback adCallback = new AdSplashCallback(this);
        String adRequestJson = adManager.buildAdRequest("06NWDSC102", 3);
        Logger.debug("[\u6784\u5efaSplash AD\u8bf7\u6c42\u53c2\u6570] -- \u8f6c\u6362\u51fa\u6765\u7684json\uff1a"
                + adRequestJson);
        adManager.requestAdList(adRequestJson, adCallback);
        // The image begins unclickable, so a tap cannot reach onClick while the ad fields are
        // still unset.
        imgAd.setClickable(false);
        countDownTimer.startCountDown(true);
    }

    public final void newCountDownTimer(long ms) {
        // Ticks every 1000 ms, once per second, for ms milliseconds in total.
        countDownTimer = new AdSkipTimer(this, ms, 1000);
    }

}
