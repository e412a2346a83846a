/*
 * Turns the audio upload reply into the URL that starts recognition: data.fileUrl is cleaned,
 * prefixed with a fixed base address and posted to VoiceResultActivity's handler as 1. Network
 * errors, non-2xx statuses and parse failures post 4, the handler's no-match error.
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

public class VoiceUploadCallback implements Callback {

    public final VoiceResultActivity activity;

    public VoiceUploadCallback(VoiceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[上传音频]", e.getMessage());
        VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                // No code field is read, so any 2xx reply with a parseable body is treated as an
                // upload result.
                JSONObject respJsonObj = new JSONObject(response.body().string());
                JSONObject dataJsonObj = respJsonObj.optJSONObject("data");
                // Strips brackets, backslashes and double quotes, so an array-like value such as
                // ["\/voice\/a.amr"] becomes /voice/a.amr. A missing fileUrl gives an empty path,
                // and the base address alone is posted. A missing data object throws and ends in
                // 4.
                String filePath = dataJsonObj.optString("fileUrl").replace("[", "").replace("]", "").replace("\\", "").replace("\"", "");
                String audioUrl = "https://server.example";
                // This is plain concatenation: the base has no trailing slash, so the path must
                // supply it, as /voice/a.amr does.
                audioUrl += filePath;
                Log.d("[上传音频]", "上传成功，音频地址：" + audioUrl);
                Message message = new Message();
                message.what = 1;
                message.obj = audioUrl;
                // VoiceResultHandler's case 1 passes this URL on to requestRecognize.
                VoiceResultActivity.getHandler(activity).sendMessage(message);
            } catch (JSONException e) {
                Log.e("[上传音频]", e.getMessage());
                VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
            } catch (Exception e) {
                Log.e("[上传音频]", e.getMessage());
                VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
            }
        } else {
            // A non-2xx response posts 4 as well; its body is closed unread.
            response.close();
            VoiceResultActivity.getHandler(activity).sendEmptyMessage(4);
        }
    }
}
