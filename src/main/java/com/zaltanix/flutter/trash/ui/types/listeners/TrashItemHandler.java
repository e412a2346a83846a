/*
 * Handler that turns the codes posted by TrashListCallback and TrashItemLoadMoreListener into
 * changes on TrashItemFragment, so the network callback never touches the views itself.
 */
package com.zaltanix.flutter.trash.ui.types.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;

import java.util.List;

public class TrashItemHandler extends Handler {

    public final TrashItemFragment fragment;

    public TrashItemHandler(TrashItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1010:
                fragment.rlError.setVisibility(View.GONE);
                fragment.rlLoading.setVisibility(View.GONE);
                fragment.mRecyclerView.h();
                // Appends the page's rows (msg.obj) here, on the main thread.
                TrashItemFragment.getItems(fragment).addAll((List) msg.obj);
                // Points the adapter at the fragment's list before notifying, so it redraws from
                // all accumulated rows; on page 1 these include the id -1 picture entry.
                TrashItemFragment.getAdapter(fragment).items = TrashItemFragment.getItems(fragment);
                TrashItemFragment.getAdapter(fragment).notifyDataSetChanged();
                break;
            case 10011:
                // Posted by TrashItemLoadMoreListener once page has reached totalPages; it shows a
                // short no-more-data toast and leaves the list as it is.
                Toast.makeText(fragment.getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                fragment.mRecyclerView.h();
                break;
            case 10012:
                // Posted by TrashListCallback on failures; rows already in the list are left
                // there.
                fragment.rlLoading.setVisibility(View.GONE);
                fragment.rlError.setVisibility(View.VISIBLE);
                break;
        }
    }
}
