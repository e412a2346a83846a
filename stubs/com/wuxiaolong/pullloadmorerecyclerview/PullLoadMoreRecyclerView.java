/* Stand-in for PullLoadMoreRecyclerView (com.wuxiaolong, not served for the support library): a
 * RecyclerView inside a SwipeRefreshLayout, with a footer text shown while more is loading. Pulling
 * down calls the listener's onRefresh(); scrolling down to the last item calls onLoadMore(); h()
 * ends the pending refresh or load. Views are built in code. */
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final TextView footerView;
    public PullLoadMoreListener listener;
    public boolean isRefreshing;
    public boolean isLoadingMore;
    public boolean pushRefreshEnable = true;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setVerticalScrollBarEnabled(true);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setVisibility(View.GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isLoadingMore || listener == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                isRefreshing = true;
                listener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || !pushRefreshEnable || isRefreshing || isLoadingMore || listener == null) {
                    return;
                }
                // The cast means only the linear layout from setLinearLayout works in this stub.
                // The public library also offers grid and staggered layouts and finds the last
                // visible item for each.
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                    isLoadingMore = true;
                    footerView.setVisibility(View.VISIBLE);
                    listener.onLoadMore();
                }
            }
        });
    }

    /** A vertical list. */
    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Pull down to refresh on or off. */
    public void setPullRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    /** Load more at the end on or off. */
    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setFooterViewText(CharSequence text) {
        footerView.setText(text);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /** Ends the pending refresh or load-more. */
    public void h() {
        isRefreshing = false;
        swipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
        footerView.setVisibility(View.GONE);
    }
}
