package com.zaltanix.flutter.trash.ui.types.listeners;

import android.support.v7.widget.RecyclerView;

import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;

/**
 * Shows the fragment's round button again when its list is scrolled down.
 */
public class TrashItemScrollListener extends RecyclerView.OnScrollListener {

    public final TrashItemFragment fragment;

    public TrashItemScrollListener(TrashItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            fragment.fab.show();
        }
    }
}
