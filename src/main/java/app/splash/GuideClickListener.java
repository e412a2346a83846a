/*
 * Wraps taps on the guide's start button, so a double tap reaches GuideActivity.onClick just once.
 */
package app.splash;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.GuideActivity;
import com.zaltanix.flutter.trash.ui.GuideActivity_ViewBinding;

/**
 * Debounced click on the guide's start button, forwarded to GuideActivity.onClick.
 */
public class GuideClickListener extends DebouncingOnClickListener {
    public final GuideActivity activity;

    public GuideClickListener(GuideActivity_ViewBinding binding, GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is forwarded unchanged to the activity's single click handler.
        activity.onClick(view);
    }
}
