/*
 * Logs the result of an ad statistics request. Success is logged when the reply parses as a JSON
 * object with code 0. Otherwise an error line with that code is logged, and any transport or parse
 * failure logs its message. It keeps no state and calls nothing else.
 */
package ui.about.callbacks;

import android.util.Log;

import com.zaltanix.flutter.trash.ui.about.ADActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatReportCallback implements Callback {

    public AdStatReportCallback(ADActivity activity)
    {}

    @Override
    public void onFailure(Call call, IOException e)
    {
        Log.e("[统计广告]", e.getMessage());

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        // Non-2xx responses are closed unread, without any log line.
        if (response.isSuccessful()) {
            try {

                JSONObject json = new JSONObject(response.body().string());
                // A missing code field reads as 0 through optInt, so it is logged as success.
                int code = json.optInt("code");
                if (code == 0) {
                    Log.d("[统计广告]", "成功");
                } else {
                    Log.e("[统计广告]", "失败，server error code：" + code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[统计广告]", e.getMessage());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[统计广告]", e.getMessage());

            }
        } else {
            response.close();
        }

    }
}
