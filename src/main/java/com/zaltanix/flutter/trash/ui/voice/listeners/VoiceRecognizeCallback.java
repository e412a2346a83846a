/*
 * Handles the speech recognition reply for VoiceResultActivity and maps the outcome onto its
 * handler's codes: 2 on success, 3 when the server answers 3301, and 4 for network errors, HTTP
 * errors, other server codes and parse failures.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.util.Log;

import app.trash.bean.TrashBean;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the activity's result list on the worker thread and then posts 2 with the keyword, which
 * the activity's handler writes to the view on the main thread.
 */
public class VoiceRecognizeCallback implements Callback {

    public final VoiceResultActivity activity;

    public VoiceRecognizeCallback(VoiceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[识别]", e.getMessage());
        VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // The body is read once into a string so it can be both logged and parsed, because
                // an OkHttp response body can be consumed only once.
                String respStr = response.body().string();
                Log.d("[识别]", "识别结果，respStr：" + respStr);
                JSONObject respJsonObj = new JSONObject(respStr);
                // Unlike the optX calls in the other callbacks, getInt, getJSONObject and
                // getString throw JSONException on a missing key, so a malformed reply ends in the
                // catch with message 4 instead of getting a default value.
                int code = respJsonObj.getInt("code");
                Log.d("[识别]", "code识别结果，respStr：" + code);
                if (code == 0) {
                    String keyword = respJsonObj.getJSONObject("data").getString("keyword");
                    JSONArray jsonArray = respJsonObj.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TrashBean trashBean = new TrashBean(jsonArray.optJSONObject(i));
                        // Rows are appended to resultItems on this callback thread before message
                        // 2 is posted; the handler binds the list only when it handles 2.
                        activity.resultItems.add(trashBean);
                    }
                    Log.d("[识别]", "识别成功，resp：" + respStr);
                    VoiceResultActivity.getHandler(activity).obtainMessage(2, keyword).sendToTarget();
                } else if (code == 3301) {
                    VoiceResultActivity.getHandler(activity).sendEmptyMessage(3);
                } else if (code == 3302) {
                    // 3302 and any other non-zero code post 4, the same no-match error that is
                    // used for network failures.
                    VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
                } else {
                    VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[识别]", e.getMessage());
                VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
            }
        } else {
            // A non-success HTTP status shows the network error; its body is closed unread.
            response.close();
            VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
        }
    }
}
