/*
 * Forwards each click that passes ButterKnife's debounce to TrashItemFragment.onClick with the
 * tapped view; DebouncingOnClickListener drops taps that come too quickly after one it has just
 * handled.
 */
package com.zaltanix.flutter.trash.ui.types.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;
import com.zaltanix.flutter.trash.ui.types.TrashItemFragment_ViewBinding;

public class TrashItemClickListener extends DebouncingOnClickListener {

    public final TrashItemFragment fragment;

    public TrashItemClickListener(TrashItemFragment_ViewBinding fragment_ViewBinding, TrashItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
