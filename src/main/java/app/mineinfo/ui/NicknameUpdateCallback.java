/*
 * Handles the reply to a user-info update that changes the nickname. On a 2xx reply whose JSON
 * "code" is 0, the new nickname is saved under the "nickName" preference and message 2010 goes to
 * the edit activity's handler. A network failure, a non-2xx status, a non-zero code or an
 * unreadable body each send 1011 instead. OkHttp calls these methods off the main thread, so the
 * handler carries the outcome back to the activity.
 */
package app.mineinfo.ui;

import android.util.Log;

import app.module.PrefsHelper;

import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户信息回调
 */
public class NicknameUpdateCallback implements Callback {
    public final MineInfoEditActivity activity;
    public final String nickname;

    public NicknameUpdateCallback(final MineInfoEditActivity activity, final String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[修改用户信息]", e.getMessage());
        MineInfoEditActivity.getHandler(activity).sendEmptyMessage(1011);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                final JSONObject object = new JSONObject(response.body().string());
                // optInt gives 0 when "code" is missing, so a JSON object without that field
                // counts as success.
                final int code = object.optInt("code");
                if (code == 0) {
                    Log.d("[修改用户信息]", "修改用户信息成功");
                    //修改昵称
                    PrefsHelper.put("nickName", nickname);
                    // The nickname is saved first, so the stored value is already new by the time
                    // 2010 is handled.
                    MineInfoEditActivity.getHandler(activity).sendEmptyMessage(2010);
                } else {
                    Log.e("[修改用户信息]", "修改用户信息失败，server error code：" + code);
                    MineInfoEditActivity.getHandler(activity).sendEmptyMessage(1011);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[修改用户信息]", e.getMessage());
                MineInfoEditActivity.getHandler(activity).sendEmptyMessage(1011);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[获取用户信息]", e.getMessage());
                MineInfoEditActivity.getHandler(activity).sendEmptyMessage(1011);
            }
        } else {
            // A non-2xx response gets the 1011 notice too; its body is closed unread.
            response.close();
            MineInfoEditActivity.getHandler(activity).sendEmptyMessage(1011);
        }
    }
}
