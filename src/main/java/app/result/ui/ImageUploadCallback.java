/*
 * Reads the upload reply for a compressed picture and starts recognition on success. A 2xx reply
 * with "code" 0 yields data.fileUrl, which is cleaned and given a fixed host prefix to form the
 * image URL sent as message 1001. ResultHandler then queries the trash type with that URL. A
 * network failure, a non-2xx status, a non-zero code or a JSONException sends 1011, which shows
 * the error state.
 */
package app.result.ui;

import android.os.Message;
import android.util.Log;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传回调
 */
public class ImageUploadCallback implements Callback {
    public final ResultActivity activity;

    public ImageUploadCallback(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[上传图片]", e.getMessage());
        ResultActivity.getHandler(activity).sendEmptyMessage(1011);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                final JSONObject object = new JSONObject(response.body().string());
                final int code = object.optInt("code");
                if (code == 0) {
                    StringBuilder builder = new StringBuilder();
                    // Brackets, backslashes and double quotes are stripped, so a value such as
                    // ["\/a\/b.jpg"] becomes /a/b.jpg.
                    String fileUrl = object.optJSONObject("data").optString("fileUrl").replace("[", "").replace("]", "").replace("\\", "").replace("\"", "");
                    // An empty fileUrl still produces a message, one carrying only the host
                    // prefix.
                    builder.append("https://files.example").append(fileUrl);
                    Log.d("[上传图片]", "上传成功，图片地址：" + builder.toString());
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = builder.toString();
                    ResultActivity.getHandler(activity).sendMessage(message);
                } else {
                    Log.e("[上传图片]", "上传图片失败 ，server error code :" + code);
                    ResultActivity.getHandler(activity).sendEmptyMessage(1011);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[上传图片]", e.getMessage());
                ResultActivity.getHandler(activity).sendEmptyMessage(1011);
            }

        } else {
            // A non-2xx response goes to the error state too; its body is closed unread.
            response.close();
            ResultActivity.getHandler(activity).sendEmptyMessage(1011);
        }
    }
}
