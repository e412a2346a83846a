/*
 * Handles the OkHttp reply to a login request and turns it into either a saved session or a
 * failure message for the login screen. A reply counts as success only when the HTTP status is
 * successful and the JSON field "code" is 0. In that case the session and user id go to
 * PrefsHelper, App.isLoggedIn is set and a user-info request is started. Every other outcome sends
 * message 1010 to LoginActivity's handler, where LoginHandler hides the loading view and shows a
 * toast; this covers network errors, bad JSON and non-zero codes.
 */
package app.mineinfo.ui;

import android.util.Log;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;

import app.module.PrefsHelper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCallback implements Callback{
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * OkHttp calls this when no response arrived, on one of its own threads, so the failure is
     * passed on as a handler message instead of touching views here.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[登录]", e.getMessage());
        LoginActivity.getHandler(activity).sendEmptyMessage(1010);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                // body.string() reads the whole body once; a body that is not a JSON object throws
                // JSONException, handled below.
                JSONObject object = new JSONObject(body.string());
                // optInt returns 0 when "code" is missing, so a reply without that field takes the
                // success path.
                int code = object.optInt("code");
                String msg = object.optString("message");
                // On code 0 the session id and user id are saved and isLoggedIn is set before user
                // info is requested; message 2010 comes later from UserInfoCallback, not from
                // here.
                if (code == 0){
                    // If "data" is absent, optJSONObject returns null and the next line throws
                    // NullPointerException, which ends in the generic catch and message 1010.
                    JSONObject data = object.optJSONObject("data");
                    String sessionId = data.optString("sessionId");
                    int userId = data.optInt("userId");
                    PrefsHelper.put("sessionId", sessionId);
                    PrefsHelper.put("userId", userId);
                    App.isLoggedIn = true;
                    LoginActivity.requestUserInfo(activity);//获取用户信息
                    Log.d("[登录]", "登录成功，userId:" + userId);
                }else {
                    Log.e("[登录]", "登录失败，server error code：" + code + ",msg:" + msg);
                    //客户端处理错误
                    LoginActivity.getHandler(activity).sendEmptyMessage(1010);
                }
            } catch (JSONException e ){
                e.printStackTrace();
                Log.e("[登录]", e.getMessage());
                //客户端处理错误
                LoginActivity.getHandler(activity).sendEmptyMessage(1010);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[登录]", e.getMessage());
                //客户端处理错误
                LoginActivity.getHandler(activity).sendEmptyMessage(1010);
            }
        } else {
            // A non-successful HTTP status fails the login too; its body is closed unread.
            response.close();
            LoginActivity.getHandler(activity).sendEmptyMessage(1010);
        }
    }
}
