/*
 * Opens the guide for a first launch in place of the ad or main screen.
 */
package app.splash;

import android.content.Intent;

import com.zaltanix.flutter.trash.ui.GuideActivity;
import com.zaltanix.flutter.trash.ui.SplashActivity;

/**
 * 首次使用：启动页显示结束后进入引导页，并关闭启动页。
 */
public class GuideNavigator implements Runnable {

    public final SplashActivity activity;

    public GuideNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
        // Closing the splash means the back key in the guide cannot return to it.
        activity.finish();
    }
}
