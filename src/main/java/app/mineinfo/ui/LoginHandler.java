/*
 * Shows the outcome of the login flow on screen: the callbacks send empty messages through
 * LoginActivity.getHandler, and this handler reacts to their what codes. Codes 1010 and 1011 hide
 * the loading view and toast a failure. Code 2010 hides it, toasts success and closes the
 * activity. Code 1012 only toasts, and other codes are ignored.
 */
package app.mineinfo.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zaltanix.flutter.trash.ui.me.LoginActivity;

public class LoginHandler extends Handler{
    public final LoginActivity activity;

    public LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs on the looper of the thread that created the handler, which is why the OkHttp
        // callbacks route all UI work through here.
        switch (msg.what){
            case 1010://登录失败
                activity.dismissLoading();
                Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
                break;
            case 2010://登录成功
                activity.dismissLoading();
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            case 1011://用户信息更新失败
                activity.dismissLoading();
                Toast.makeText(activity, "用户信息更新失败", Toast.LENGTH_SHORT).show();
                break;
            case 1012://验证码获取失败
                Toast.makeText(activity, "发送验证码失败", Toast.LENGTH_SHORT).show();
                break;
            default:break;
        }
    }
}
