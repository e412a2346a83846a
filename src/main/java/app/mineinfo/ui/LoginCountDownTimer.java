/*
 * Drives the countdown shown on the login screen's code button. Each tick disables txtCode and
 * shows the whole seconds left, and finishing re-enables it with its prompt text. totalMillis
 * records the length this timer was built for, so onFinish can tell a one-minute countdown from
 * any other.
 */
package app.mineinfo.ui;

import com.zaltanix.flutter.trash.ui.me.LoginActivity;

import d.g.a.a.widget.CountDownHelper;

public class LoginCountDownTimer extends CountDownHelper {
    public final LoginActivity activity;
    public final long totalMillis;

    public LoginCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval, long totalMillis) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.totalMillis = totalMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.txtCode.setEnabled(false);
        activity.txtCode.setClickable(false);
        // Integer division truncates: with 59999 ms left, the label shows "59s".
        activity.txtCode.setText((millisUntilFinished / 1000) + "s");

    }

    @Override
    public void onFinish() {
        activity.txtCode.setEnabled(true);
        activity.txtCode.setClickable(true);
        activity.txtCode.setText("获取验证码");
        // a countdown of any other length is replaced by a full one-minute one for the next request
        if (totalMillis != 60000) {
            LoginActivity.newCountDownTimer(activity, 60000);
        }
    }
}
