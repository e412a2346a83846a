/*
 * Runs the launch screen. It fills App.deviceId, the login flag and the area, then starts two
 * background requests: garbage types for the area and the ad control flag. After 2000 ms the
 * handler moves on, to the guide on first use and otherwise to the normal next screen. Navigation
 * does not wait for either request; their callbacks get the activity to act on.
 */
package com.zaltanix.flutter.trash.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;

import app.module.PrefsHelper;
import app.splash.SplashHandler;
import app.splash.GuideNavigator;
import app.splash.SplashNavigator;
import app.splash.AdFlagCallback;
import app.splash.GarbageTypeCallback;
import d.g.a.a.util.Logger;
import app.util.TextUtils2;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * 启动页Activity
 */
public class SplashActivity extends BaseActivity {
    /**
     * Posts the delayed navigator below. The handler is built with the activity, as the navigators
     * are.
     */
    public Handler handler = new SplashHandler(this);
    public boolean isFirstUse;
    public boolean sessionActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*get deviceid*/
        String deviceId;
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Device id choice: with READ_PHONE_STATE missing, request it with code 101 and use "" for
        // this launch. Otherwise use getDeviceId if non-null, else ANDROID_ID. With no
        // TelephonyManager the id is "".
        if (tm!=null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // ask for permission.
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},101);
                deviceId = "";
            }else if (tm.getDeviceId()!=null){
                deviceId = tm.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            Logger.debugWithTag("deviceId---", deviceId);
        }else {
            deviceId = "";
        }
        App.deviceId = deviceId;


        /*whether first use*/
        isFirstUse = (boolean) PrefsHelper.get("isFirstUse",true);

        /*whether session expired or not*/
        String sessionId = PrefsHelper.get("sessionId","").toString();
        // Any non-empty stored sessionId counts as logged in; only an empty or missing one clears
        // the flag.
        if (sessionId.length()==0) App.isLoggedIn = false;
        else App.isLoggedIn = true;

        /*location get*/
        App.area = PrefsHelper.get("last_location","上海").toString();

        /**
         * 请求垃圾类别
         */
        FormBody gtypeReq = new FormBody.Builder().add("area",App.area).build();
        Request gtypeRequest = TextUtils2.buildPostRequest("https://api.example/api/trashType/typeByArea",gtypeReq);
        // enqueue returns at once; GarbageTypeCallback handles the response off the main thread,
        // after or during the delay below.
        PrefsHelper.httpClient.newCall(gtypeRequest).enqueue(new GarbageTypeCallback(this));

        /*flag for ad*/
        FormBody emptyBody = new FormBody.Builder().build();
        Request adFlagRequest;
        adFlagRequest = TextUtils2.buildPostRequest("https://api.example/api/ad/control",emptyBody);
        // The ad control request sends an empty form body; only the callback decides what the
        // response means.
        PrefsHelper.httpClient.newCall(adFlagRequest).enqueue(new AdFlagCallback(this));

        /**
         * show SplashUI for 2 seconds.
         */
        if (isFirstUse){
            handler.postDelayed(new GuideNavigator(this),2000);
        }else{
            handler.postDelayed(new SplashNavigator(this),2000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

}
