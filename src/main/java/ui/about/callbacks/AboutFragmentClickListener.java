/*
 * Passes each click that the ButterKnife debouncing base class lets through to
 * AboutFragment.onClick, using the fragment fixed at construction, so the fragment decides what
 * the view's click does.
 */
package ui.about.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;
import com.zaltanix.flutter.trash.ui.about.AboutFragment_ViewBinding;

public class AboutFragmentClickListener extends DebouncingOnClickListener {
    public final AboutFragment fragment;

    public AboutFragmentClickListener(AboutFragment_ViewBinding binding, AboutFragment target) {
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
