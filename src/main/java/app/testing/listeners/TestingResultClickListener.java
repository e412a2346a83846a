/*
 * Passes debounced clicks to TestingResultActivity.onClick, which works out which view was tapped.
 * The view binding given to the constructor is not kept.
 */
package app.testing.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.testing.TestingResultActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingResultActivity_ViewBinding;

public class TestingResultClickListener extends DebouncingOnClickListener {

    public final TestingResultActivity activity;

    public TestingResultClickListener(TestingResultActivity_ViewBinding binding, TestingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Repeated clicks inside the debounce window never get here, so the result activity does
        // not see double taps.
        activity.onClick(view);
    }
}
