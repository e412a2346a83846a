/*
 * Handles the reply to the user-info request started after login and completes the login flow. On
 * a successful status with "code" 0, it takes nickName and avatar from "data", saves and
 * broadcasts them, and sends 2010, which makes LoginHandler close the login screen. Any other
 * outcome sends 1011, which hides loading and shows a toast but leaves the screen open; this
 * covers network errors, non-zero codes, malformed JSON and other exceptions. Nothing here removes
 * the session already saved by LoginCallback.
 */
package app.mineinfo.ui;

import android.util.Log;

import com.zaltanix.flutter.trash.ui.me.LoginActivity;

import app.module.PrefsHelper;
import app.model.StringPair;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoCallback implements Callback {
    public final LoginActivity activity;

    public UserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Called by OkHttp when no response was received; the error is reported through the handler
     * rather than by touching views from this thread.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[获取用户信息]", e.getMessage());
        LoginActivity.getHandler(activity).sendEmptyMessage(1011);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
       if (response.isSuccessful()) {
           try {
               ResponseBody body = response.body();
               JSONObject object = new JSONObject(body.string());
               int code = object.optInt("code");
               // optInt yields 0 for a missing "code", so such a reply takes the success path.
               if (code == 0){
                   JSONObject data = object.optJSONObject("data");
                   // A missing "data" object makes optJSONObject return null, so this line throws
                   // NullPointerException, which the generic catch turns into 1011.
                   String nickName = data.optString("nickName");
                   String avatar = data.optString("avatar");
                   // The profile is stored in preferences and then posted on EventBus as a
                   // StringPair, before the login screen is told to close.
                   PrefsHelper.put("nickName", nickName);
                   PrefsHelper.put("avatar", avatar);
                   EventBus.getDefault().post(new StringPair(nickName, avatar));
                   Log.d("[获取用户信息]", "获取用户信息成功，nickName：" + nickName);
                   LoginActivity.getHandler(activity).sendEmptyMessage(2010);
                } else {
                   Log.e("[获取用户信息]", "获取用户信息失败，server error code：" + code);
                   LoginActivity.getHandler(activity).sendEmptyMessage(1011);
               }
           } catch (JSONException e ){
               e.printStackTrace();
               Log.e("[获取用户信息]", e.getMessage());
               LoginActivity.getHandler(activity).sendEmptyMessage(1011);
           } catch (Exception e) {
               e.printStackTrace();
               Log.e("[获取用户信息]", e.getMessage());
               LoginActivity.getHandler(activity).sendEmptyMessage(1011);
           }
        } else {
           // A non-successful HTTP status is a failure as well; its body is closed unread.
           response.close();
           LoginActivity.getHandler(activity).sendEmptyMessage(1011);
        }
    }
}
