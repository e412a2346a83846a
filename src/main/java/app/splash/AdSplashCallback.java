package app.splash;

import android.os.Message;
import android.util.Log;

import com.zaltanix.flutter.trash.ui.AdSplashActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏广告回调：takes the first ad of data.data.adList, stores its fields on the activity and sends
 * 10020 to the activity's handler, which shows it on the main thread. Failures are only logged;
 * the countdown then simply runs out.
 */
public class AdSplashCallback implements Callback {

    public final AdSplashActivity activity;

    public AdSplashCallback(AdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[开屏广告]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body().string());
                int code = object.optInt("code");
                if (code == 0) {
                    JSONObject data = object.optJSONObject("data");
                    JSONArray adList = data.optJSONObject("data").optJSONArray("adList");
                    // Only the first ad is used; an empty list gives null and the exception is
                    // caught below.
                    JSONObject ad = adList.optJSONObject(0);
                    activity.adImageUrl = ad.optString("imgUrl1");
                    activity.adNumber = ad.optString("adNumber");
                    activity.adLink = ad.optString("actionUrl");
                    // The click statistics URL: AdSplashActivity.onClick pings adClickStatUrl.
                    activity.adClickStatUrl = ad.optJSONArray("uploadClickUrlList").optString(0);
                    // Every field is set before 10020 is sent; the message carries the show
                    // statistics URL that the handler pings.
                    Message msg = new Message();
                    msg.what = 10020;
                    msg.obj = ad.optJSONArray("uploadShowUrlList").optString(0);
                    activity.handler.sendMessage(msg);
                    Log.d("[开屏广告]", "成功，data：" + data);
                } else {
                    Log.e("[开屏广告]", "失败，server error code：" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[开屏广告]", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[开屏广告]", e.getMessage());
            }
        }
    }
}
