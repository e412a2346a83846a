package app.splash;

import android.content.Intent;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.AdSplashActivity;
import com.zaltanix.flutter.trash.ui.SplashActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;

/**
 * 非首次使用：启动页显示结束后，广告开启时进入开屏广告页，否则直接进入主页；然后关闭启动页。
 * App.showAd is read when this runs, so an ad-control reply that arrives later than 2 s is not
 * seen by this launch.
 */
public class SplashNavigator implements Runnable {

    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        if (App.showAd) {
            intent = new Intent(activity, AdSplashActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
