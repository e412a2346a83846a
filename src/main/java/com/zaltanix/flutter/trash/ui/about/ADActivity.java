/*
 * Shows an ad page in a WebView and reports the ad view to the server. onCreate reads the title,
 * url, adType and clickType extras from the launching Intent and loads url with JavaScript
 * enabled. It then fills an AdStatistBean from those extras plus fixed values, serializes it with
 * Gson and posts it as JSON through the shared PrefsHelper.httpClient. AdStatReportCallback
 * receives the reply asynchronously. The close button finishes the activity.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;
import app.trash.bean.AdStatistBean;
import ui.about.callbacks.AdStatReportCallback;

import app.module.PrefsHelper;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 用于加载广告url页面，并上报服务器该广告的点击状态
 *
 */
public class ADActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // txtTitle and webView are used just below, so they must already be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // When an extra is missing, contentType defaults to 1 and clickType to 0. clickType is
        // what gets reported as the bean's status.
        int contentType = getIntent().getIntExtra("contentType", 1);
        int clickType = getIntent().getIntExtra("clickType", 0);
        String adType = getIntent().getStringExtra("adType");
        String actionUrl = getIntent().getStringExtra("actionUrl");

        txtTitle.setText(title);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);

        // The page load and the report below run independently, so the report is queued whether or
        // not the page loads.
        webView.loadUrl(url);
        Log.d("[loadurl]","加载的url:"+url);

        //上报广告点击状态：
        AdStatistBean bean=new AdStatistBean();
        bean.adChannelId=1;
        bean.adClickUrl=url;
        bean.adPosId=adType;
        bean.userId=0;
        bean.id=0;
        bean.adContentId="";
        bean.status=clickType;
        bean.tokenType=3;
        bean.userToken="1";
        bean.viewAt="2019-08-21T08:16:29.000+0000";
        bean.finishAt="2019-08-21T08:16:29.000+0000";
        // Gson writes the bean's fields as the request body, for example status carrying clickType
        // and adPosId carrying adType. By Gson's default, a null adType is left out of the JSON
        // rather than written as null.
        String json = new Gson().toJson(bean);
        Log.d("[AD]","request json："+json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Request request=new Request.Builder().url("https://trash-app.example/api/ad/log").post(requestBody).build();
        Call mCall=PrefsHelper.httpClient.newCall(request);
        // enqueue returns at once and the request runs on OkHttp's dispatcher threads. The
        // callback is handed this activity, so its reply may arrive after the activity has
        // finished.
        mCall.enqueue(new AdStatReportCallback(this));

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_about_ad_activity;
    }

    @OnClick({R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }
}
