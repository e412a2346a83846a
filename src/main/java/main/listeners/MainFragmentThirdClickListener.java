/*
 * Relays clicks let through by ButterKnife's debouncing to MainFragment.onClick, along with the
 * view, as all three main-screen listeners call that one method.
 */
package main.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.main.MainFragment;
import com.zaltanix.flutter.trash.ui.main.MainFragment_ViewBinding;

public class MainFragmentThirdClickListener extends DebouncingOnClickListener {
    public final MainFragment fragment;

    public MainFragmentThirdClickListener(MainFragment_ViewBinding viewBinding, MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) { fragment.onClick(v); }
}
