/*
 * Wraps taps on the skip text so that a burst of taps is delivered to the activity only once.
 */
package app.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.AdSplashActivity;
import com.zaltanix.flutter.trash.ui.AdSplashActivity_ViewBinding;

/**
 * Debounced click on the skip countdown text, forwarded to AdSplashActivity.onClick.
 */
public class AdSplashTapListener extends DebouncingOnClickListener {
    public final AdSplashActivity activity;

    public AdSplashTapListener(AdSplashActivity_ViewBinding binding, AdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Shares AdSplashActivity.onClick with the ad image listener. The view argument tells the
        // two apart there.
        activity.onClick(view);
    }
}
