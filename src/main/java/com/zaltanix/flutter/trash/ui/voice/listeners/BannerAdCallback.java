/*
 * Reads the first ad of a banner reply (data.data.adList[0]), stores its ad number, action link
 * and the first show and click tracking URLs on VoiceResultActivity, then posts 10020 with the
 * image URL. On 10020 the handler loads the image and reports the show. Network errors, non-zero
 * codes and parse failures are only logged, and the handler gets no message.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.os.Message;
import android.util.Log;

import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdCallback implements Callback {

    public final VoiceResultActivity activity;

    public BannerAdCallback(VoiceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[banner广告]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONObject respJsonObj = new JSONObject(response.body().string());
                int code = respJsonObj.optInt("code");
                if (code == 0) {
                    JSONObject dataJsonObj = respJsonObj.optJSONObject("data");
                    JSONObject inner = dataJsonObj.optJSONObject("data");
                    // adList is looked up again for each field; if it is missing or empty,
                    // optJSONArray or optJSONObject(0) returns null, and the chained call throws
                    // NullPointerException, which the Exception branch logs.
                    String imgUrl = inner.optJSONArray("adList").optJSONObject(0).optString("imgUrl1");
                    VoiceResultActivity.setAdNumber(activity, inner.optJSONArray("adList").optJSONObject(0).optString("adNumber"));
                    VoiceResultActivity.setAdLink(activity, inner.optJSONArray("adList").optJSONObject(0).optString("actionUrl"));
                    // Only the first URL of each tracking list is kept; optString(0) gives an
                    // empty string when the list is empty.
                    VoiceResultActivity.setAdShowStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadShowUrlList").optString(0));
                    VoiceResultActivity.setAdClickStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadClickUrlList").optString(0));
                    // The setters run before sendMessage, so when 10020 is handled the handler
                    // reads this reply's ad number, link and show URL.
                    Message message = new Message();
                    message.what = 10020;
                    message.obj = imgUrl;
                    VoiceResultActivity.getHandler(activity).sendMessage(message);
                    Log.d("[banner广告]", "成功，data：" + dataJsonObj);
                } else {
                    Log.e("[banner广告]", "失败，server error code：" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[banner广告]", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[banner广告]", e.getMessage());
            }
        } else {
            // A non-2xx response is closed unread and nothing is posted.
            response.close();
        }
    }
}
