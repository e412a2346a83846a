package app.stat;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.zaltanix.flutter.trash.App;

import app.module.PrefsHelper;
import app.trash.bean.AdBean;
import app.trash.bean.AdBody;
import app.trash.bean.AdHeader;
import app.trash.bean.AdStatistBean;
import app.trash.bean.BaseInfoBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches ads and reports what happens to them: ad lists are posted as the form field "info",
 * shows and clicks are logged to /api/ad/log, and the ad's own statistics URLs are pinged.
 */
public class AdClient {
    public static final String AD_LIST_URL = "https://trash-app.example/api/ad/list";
    public static final String AD_LOG_URL = "https://trash-app.example/api/ad/log";
    // banner 广告位
    public static final String BANNER_POSITION = "06NWDSC104";

    /**
     * Builds the ad request for position (spot number) asking for count ads, as JSON.
     */
    public String buildAdRequest(String position, int count) {
        BaseInfoBean baseInfo = new BaseInfoBean();
        baseInfo.posId = position;
        baseInfo.deviceCode = App.deviceId;
        baseInfo.anid = App.deviceId;
        baseInfo.platform = 1;
        baseInfo.orientation = 1;
        baseInfo.model = Build.MODEL;
        baseInfo.brand = Build.BRAND;
        baseInfo.language = Locale.getDefault().getLanguage();
        baseInfo.country = Locale.getDefault().getCountry();
        baseInfo.appPackageName = App.getInstance().getPackageName();

        AdBody body = new AdBody();
        body.baseInfo = baseInfo;
        body.spotNumber = position;
        body.pageSize = count;

        AdBean bean = new AdBean();
        bean.header = new AdHeader("android");
        bean.body = body;
        return new Gson().toJson(bean);
    }

    /**
     * Posts the request JSON as the form field "info" to the ad list; the reply goes to callback.
     */
    public void requestAdList(String json, Callback callback) {
        Request request = new Request.Builder()
                .url(AD_LIST_URL)
                .post(new FormBody.Builder().add("info", json).build())
                .build();
        PrefsHelper.httpClient.newCall(request).enqueue(callback);
    }

    /**
     * Asks for the banner ad; the callback takes the first ad of the list.
     */
    public void loadBannerAd(Callback callback) {
        requestAdList(buildAdRequest(BANNER_POSITION, 1), callback);
    }

    /**
     * Logs one ad event: status 0 shown, 1 clicked; url is the ad's link.
     */
    public void reportAdLog(String adNumber, String positionId, int status, String url) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = format.format(new Date());

        AdStatistBean bean = new AdStatistBean();
        bean.adChannelId = 1;
        bean.adClickUrl = url;
        bean.adPosId = positionId;
        bean.userId = 0;
        bean.id = 0;
        bean.adContentId = adNumber;
        bean.status = status;
        bean.tokenType = 3;
        bean.userToken = "1";
        bean.viewAt = now;
        bean.finishAt = now;
        String json = new Gson().toJson(bean);
        Log.d("[广告统计]", "request json：" + json);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(AD_LOG_URL).post(requestBody).build();
        PrefsHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("[广告统计]", "上报失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("[广告统计]", "上报结果：" + response.code());
                response.close();
            }
        });
    }

    /**
     * Hits one statistics URL with a GET; the answer is not read. A missing or malformed URL
     * (the ad carried none) sends nothing.
     */
    public void trackAdStat(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            Log.e("[广告统计]", "统计地址无效：" + url);
            return;
        }
        Request request = new Request.Builder().url(httpUrl).get().build();
        PrefsHelper.httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("[广告统计]", "统计失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
