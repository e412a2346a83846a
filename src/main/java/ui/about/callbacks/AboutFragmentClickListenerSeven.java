/*
 * Relays each debounced click from its bound view to onClick of the AboutFragment given at
 * construction; the ButterKnife base class filters out rapid repeat clicks before doClick runs.
 */
package ui.about.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;
import com.zaltanix.flutter.trash.ui.about.AboutFragment_ViewBinding;

public class AboutFragmentClickListenerSeven extends DebouncingOnClickListener {
    public final AboutFragment fragment;

    public AboutFragmentClickListenerSeven(AboutFragment_ViewBinding binding, AboutFragment target) {
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
