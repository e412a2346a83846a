package app.splash;

import android.os.Handler;

import com.zaltanix.flutter.trash.ui.SplashActivity;

/**
 * 启动页 Handler：SplashActivity only posts its delayed navigation on it, so no message codes are
 * handled here.
 */
public class SplashHandler extends Handler {

    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }
}
