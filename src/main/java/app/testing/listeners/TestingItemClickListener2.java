/*
 * Passes debounced clicks to TestingItemFragment.onClick, which works out which view was tapped.
 * The view binding given to the constructor is not kept.
 */
package app.testing.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.testing.TestingItemFragment;
import com.zaltanix.flutter.trash.ui.testing.TestingItemFragment_ViewBinding;

public class TestingItemClickListener2 extends DebouncingOnClickListener {

    public final TestingItemFragment fragment;

    public TestingItemClickListener2(TestingItemFragment_ViewBinding binding, TestingItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeated clicks inside the debounce window never get here, so the fragment does not see
        // double taps.
        fragment.onClick(view);
    }
}
