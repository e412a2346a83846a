package com.zaltanix.flutter.trash.ui.types.listeners;

import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Both pull actions are empty, so pulling to refresh or scrolling to the end fetches nothing.
 */
public class TrashItemLoadMoreListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    public final TrashItemFragment fragment;

    public TrashItemLoadMoreListener(TrashItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
