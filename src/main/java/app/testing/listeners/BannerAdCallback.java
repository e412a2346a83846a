/*
 * Parses a banner ad response on OkHttp's callback thread, keeps only the first ad, and stores its
 * number, link, show URL and click URL on the activity through static setters. It then posts the
 * image URL to the activity's handler with code 10020, so the image load and the show report run
 * on the handler's thread. Network failures, non-success statuses, a nonzero server code and parse
 * errors are only logged. No message is sent in those cases, so the ad area keeps whatever it
 * showed before.
 */
package app.testing.listeners;

import android.os.Message;
import android.util.Log;

import com.zaltanix.flutter.trash.ui.testing.TestingActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * banner 广告回调类
 */
public class BannerAdCallback implements Callback {

    public final TestingActivity activity;

    public BannerAdCallback(TestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[banner广告]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A successful body is read in full by string(), which also closes it. Otherwise the
        // response is closed here without reading it.
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                int code = jsonObject.optInt("code");
                // Only code 0 counts as success, and the payload is nested as data.data.adList.
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    // If either data object is missing, opt returns null. The next dereference
                    // then throws NullPointerException, which the generic catch below logs.
                    JSONObject inner = data.optJSONObject("data");
                    // An empty adList makes optJSONObject(0) null, so this line throws before any
                    // setter runs and no message is sent.
                    String url = inner.optJSONArray("adList").optJSONObject(0).optString("imgUrl1");
                    // 保存第一条广告的信息
                    TestingActivity.setAdNumber(activity, inner.optJSONArray("adList").optJSONObject(0).optString("adNumber"));
                    TestingActivity.setAdLink(activity, inner.optJSONArray("adList").optJSONObject(0).optString("actionUrl"));
                    // Only the first URL of each stat list is kept. An empty list gives an empty
                    // string rather than an error.
                    TestingActivity.setAdShowStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadShowUrlList").optString(0));
                    TestingActivity.setAdClickStatUrl(activity, inner.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadClickUrlList").optString(0));
                    // The setters run before this message is sent, so the handler already has the
                    // ad fields when it reports the show.
                    Message message = new Message();
                    message.what = 10020;
                    message.obj = url;
                    TestingActivity.getHandler(activity).sendMessage(message);
                    Log.d("[banner广告]", "成功，data：" + data);
                } else {
                    Log.e("[banner广告]", "失败，server error code：" + code);
                }
            } catch (JSONException je) {
                je.printStackTrace();
                Log.e("[banner广告]", je.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[banner广告]", e.getMessage());
            }
        } else {
            response.close();
        }
    }
}
