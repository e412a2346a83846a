/*
 * Parses the recognition reply into TrashBean items on the result activity and tells its handler
 * how it went. On a 2xx reply with "code" 0, each element of the "data" array is appended to
 * activity.mItems. Message 1000 then shows the list, or 1011 is sent if mItems is still empty.
 * Every other outcome, including any exception while reading or parsing, sends 1011.
 */
package app.result.ui;

import android.util.Log;

import app.trash.bean.TrashBean;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 识别回调
 */
public class RecognitionCallback implements Callback {

    public final ResultActivity activity;

    public RecognitionCallback(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[识别]", e.getMessage());
        ResultActivity.getHandler(activity).sendEmptyMessage(1011);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                final String resp = response.body().string();
                final JSONObject object = new JSONObject(resp);
                final int code = object.optInt("code");
                if (code == 0) {
                    // A missing "data" array yields null here, so the length call throws into the
                    // catch below, which ends in 1011.
                    final JSONArray data = object.optJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // Appending happens on OkHttp's callback thread, and ResultHandler later
                        // hands this same list to the adapter.
                        activity.mItems.add(new TrashBean(data.optJSONObject(i)));
                    }
                    Log.d("[识别]", "识别成功，resp：" + resp);
                    if (activity.mItems.size() == 0) {
                        ResultActivity.getHandler(activity).sendEmptyMessage(1011);
                        return;
                    }
                    ResultActivity.getHandler(activity).sendEmptyMessage(1000);
                } else {
                    Log.e("[识别]", "识别失败 ，server error code ：" + code);
                    ResultActivity.getHandler(activity).sendEmptyMessage(1011);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[识别]", e.getMessage());
                ResultActivity.getHandler(activity).sendEmptyMessage(1011);
            }
        } else {
            // A non-2xx response goes to the error state too; its body is closed unread.
            response.close();
            ResultActivity.getHandler(activity).sendEmptyMessage(1011);
        }
    }
}
