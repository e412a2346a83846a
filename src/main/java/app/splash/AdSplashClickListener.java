/*
 * Wraps the ad image's taps so that repeated taps in quick succession reach the activity only
 * once.
 */
package app.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.AdSplashActivity;
import com.zaltanix.flutter.trash.ui.AdSplashActivity_ViewBinding;

/**
 * Debounced click on the splash ad image, forwarded to AdSplashActivity.onClick.
 */
public class AdSplashClickListener extends DebouncingOnClickListener {
    public final AdSplashActivity activity;

    public AdSplashClickListener(AdSplashActivity_ViewBinding binding, AdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through, so AdSplashActivity.onClick can tell the ad image
        // from the skip text.
        activity.onClick(view);
    }
}
