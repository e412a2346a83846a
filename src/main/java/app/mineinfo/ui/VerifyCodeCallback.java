/*
 * Handles the reply to a request for an SMS verification code. On a successful status with "code"
 * 0, it stores data.sms_token in App.smsToken and sends the screen no message. Every failure path
 * sends 1012 so that LoginHandler toasts that sending failed; this includes network errors, bad
 * JSON and non-zero codes. The countdown on the code button is not touched here.
 */
package app.mineinfo.ui;

import android.util.Log;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeCallback implements Callback {
    public final LoginActivity activity;

    public VerifyCodeCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[获取验证码]", e.getMessage());
        LoginActivity.getHandler(activity).sendEmptyMessage(1012);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                JSONObject object = new JSONObject(body.string());
                int code = object.optInt("code");
                String msg = object.optString("message");
                // A missing "code" reads as 0 through optInt, so it also counts as success.
                if (code == 0) {
                    JSONObject data = object.optJSONObject("data");
                    String sms_token = data.optString("sms_token");
                    // App.smsToken is a shared static, so a later code request overwrites the
                    // token from an earlier one.
                    App.smsToken = sms_token;
                    Log.d("[获取验证码]", "获取验证码成功");
                } else {
                    Log.e("[获取验证码]", "获取验证码失败，server error code：" + code + ",msg:" + msg);
                    LoginActivity.getHandler(activity).sendEmptyMessage(1012);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[获取验证码]", e.getMessage());
                LoginActivity.getHandler(activity).sendEmptyMessage(1012);
            } catch (Exception e){
                e.printStackTrace();
                Log.e("[获取验证码]", e.getMessage());
                LoginActivity.getHandler(activity).sendEmptyMessage(1012);
            }
        } else {
            // A non-successful HTTP status is reported as well; its body is closed unread.
            response.close();
            LoginActivity.getHandler(activity).sendEmptyMessage(1012);
        }

    }
}
