/*
 * Reads the search screen's banner ad reply and hands the image URL to that screen's handler. For
 * a 2xx reply with "code" 0, the first entry of data.data.adList provides the ad number, action
 * link and the first show and click tracking URLs. These are passed to SearchActivity's setters,
 * and the image URL goes out as message 10020. Network errors, non-2xx replies, other codes and
 * parse errors are only logged.
 */
package app.result.ui;

import android.os.Message;
import android.util.Log;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BANNER广告回调
 */
public class SearchBannerAdCallback implements Callback {

    public final SearchActivity activity;

    public SearchBannerAdCallback(final SearchActivity activity) {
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
                final JSONObject object = new JSONObject(response.body().string());
                final int code = object.optInt("code");
                if (code == 0) {
                    final JSONObject data = object.optJSONObject("data");
                    final JSONObject inner = data.optJSONObject("data");
                    // Only element 0 of adList is read. If it or the nested objects are missing, a
                    // null lookup throws and the generic catch logs it.
                    final String imageUrl = inner.optJSONArray("adList").optJSONObject(0).optString("imgUrl1");
                    SearchActivity.setAdNumber(activity, inner.optJSONArray("adList").optJSONObject(0).optString("adNumber"));
                    SearchActivity.setAdLink(activity, inner.optJSONArray("adList").optJSONObject(0).optString("actionUrl"));
                    SearchActivity.setAdShowStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadShowUrlList").optString(0));
                    SearchActivity.setAdClickStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadClickUrlList").optString(0));

                    // The setters run first, so SearchHandler finds the number, link and show URL
                    // already stored when it handles 10020.
                    Message msg = new Message();
                    msg.what = 10020;
                    msg.obj = imageUrl;
                    SearchActivity.getHandler(activity).sendMessage(msg);
                    Log.d("[banner广告]", "成功，data：" + data);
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
            response.close();
        }
    }
}
