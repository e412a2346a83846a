package com.zaltanix.flutter.trash.ui.types.listeners;

import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Pull to refresh loads page 1 again; scrolling to the end loads the next page while one is left.
 */
public class TrashItemLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    public final TrashItemFragment fragment;

    public TrashItemLoadMoreListener(TrashItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // TrashListCallback appends every reply, so the old rows are cleared before page 1 comes
        // back with its picture entry.
        TrashItemFragment.setPage(fragment, 1);
        TrashItemFragment.getItems(fragment).clear();
        TrashItemFragment.getAdapter(fragment).notifyDataSetChanged();
        TrashItemFragment.reload(fragment);
    }

    @Override
    public void onLoadMore() {
        if (TrashItemFragment.getPage(fragment) < TrashItemFragment.getTotalPages(fragment)) {
            TrashItemFragment.setPage(fragment, TrashItemFragment.getPage(fragment) + 1);
            TrashItemFragment.reload(fragment);
        } else {
            TrashItemFragment.getHandler(fragment).sendEmptyMessage(10011);
        }
    }
}
