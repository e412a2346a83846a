package app.splash;

import android.content.Intent;

import com.zaltanix.flutter.trash.ui.AdSplashActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;

import d.g.a.a.widget.CountDownHelper;

/**
 * 开屏广告倒计时：shows the seconds left on the skip text and opens the main screen when time is
 * up, unless the ad (or skip) was already clicked.
 */
public class AdSkipTimer extends CountDownHelper {
    public final AdSplashActivity activity;

    public AdSkipTimer(AdSplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, truncated: 4999 ms shows "4s".
        activity.txtSikp.setText("跳过 " + (millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        if (!activity.adClicked) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
