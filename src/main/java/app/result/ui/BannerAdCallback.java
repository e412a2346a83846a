/*
 * Reads the result screen's banner ad reply and passes the image URL to the screen's handler. On a
 * 2xx reply with "code" 0, the first entry of data.data.adList supplies the ad number, link and
 * the first show and click tracking URLs. These go to the activity's setters, and then the image
 * URL is sent as message 10020. Failures of any kind are only logged and send nothing, so the ad
 * area is left as it was.
 */
package app.result.ui;

import android.os.Message;

import d.g.a.a.util.Logger;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BANNER广告回调
 */
public class BannerAdCallback implements Callback {

    public final ResultActivity activity;

    public BannerAdCallback(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.error("[banner广告]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                final JSONObject object = new JSONObject(response.body().string());
                final int code = object.optInt("code");
                if (code == 0) {
                    final JSONObject data = object.optJSONObject("data");
                    final JSONObject inner = data.optJSONObject("data");
                    // Only element 0 of adList is used. An empty or missing list makes a null
                    // lookup throw, and the generic catch below logs it.
                    final String imageUrl = inner.optJSONArray("adList").optJSONObject(0).optString("imgUrl1");
                    ResultActivity.setAdNumber(activity, inner.optJSONArray("adList").optJSONObject(0).optString("adNumber"));
                    ResultActivity.setAdLink(activity, inner.optJSONArray("adList").optJSONObject(0).optString("actionUrl"));
                    ResultActivity.setAdShowStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadShowUrlList").optString(0));
                    ResultActivity.setAdClickStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadClickUrlList").optString(0));

                    // The setters run before this message is sent, so ResultHandler can read the
                    // stored number, link and show URL when it handles 10020.
                    Message msg = new Message();
                    msg.what = 10020;
                    msg.obj = imageUrl;
                    ResultActivity.getHandler(activity).sendMessage(msg);
                    Logger.debugWithTag("[banner广告]", "成功，data：" + data);
                } else {
                    Logger.error("[banner广告]", "失败，server error code：" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.error("[banner广告]", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("[banner广告]", e.getMessage());
            }
        } else {
            response.close();
        }
    }
}
