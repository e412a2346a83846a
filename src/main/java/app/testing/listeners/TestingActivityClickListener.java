/*
 * Passes debounced clicks to TestingActivity.onClick, which works out which view was tapped. The
 * view binding given to the constructor is not kept.
 */
package app.testing.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.testing.TestingActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingActivity_ViewBinding;

public class TestingActivityClickListener extends DebouncingOnClickListener {

    public final TestingActivity activity;

    public TestingActivityClickListener(TestingActivity_ViewBinding binding, TestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeated clicks inside the debounce window never get here, so the activity does not see
        // double taps.
        activity.onClick(view);
    }
}
