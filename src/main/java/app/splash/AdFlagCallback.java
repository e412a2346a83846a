/*
 * Runs on OkHttp's callback thread and only writes the static App.showAd, which SplashNavigator
 * reads when its delayed navigation runs. No view is touched, so nothing needs to go through a
 * handler.
 */
package app.splash;

import android.util.Log;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.SplashActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告开关回调：the ad-control reply {"code":0,"data":{"show":true|false}} sets App.showAd.
 * Any failure leaves App.showAd as it was (off at start), so the splash goes straight to the main
 * screen.
 */
public class AdFlagCallback implements Callback {

    public final SplashActivity activity;

    public AdFlagCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only logged; there is no retry, so App.showAd keeps its earlier value.
        Log.e("[广告开关]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx reply is dropped without any log, which leaves the flag unchanged.
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body().string());
                // optInt returns 0 when "code" is absent, so a reply without a code is treated as
                // success.
                int code = object.optInt("code");
                if (code == 0) {
                    JSONObject data = object.optJSONObject("data");
                    // If "data" is missing, data is null and the resulting NullPointerException
                    // falls to the generic catch below. A missing "show" reads as false.
                    App.showAd = data.optBoolean("show");
                    Log.d("[广告开关]", "成功，showAd：" + App.showAd);
                } else {
                    Log.e("[广告开关]", "失败，server error code：" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[广告开关]", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[广告开关]", e.getMessage());
            }
        }
    }
}
