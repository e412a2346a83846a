/*
 * Shows one trash type as a paged list fetched from the server. initViewsAndEvent builds the
 * adapter, attaches the load-more and scroll listeners and calls loadData, which posts the type,
 * App.area and the current page and hands the reply to TrashListCallback. Those listener and
 * callback classes reach items, adapter, page, totalPages and handler only through the static
 * accessors below. A TextHolder event on the default bus clears the rows, resets page to 1 and
 * requests again.
 */
package com.zaltanix.flutter.trash.ui.types;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.module.PrefsHelper;
import app.util.TextUtils2;
import app.trash.adapter.TrashItemAdapter;
import app.trash.bean.TrashBean;
import app.model.TextHolder;
import com.zaltanix.flutter.trash.ui.types.listeners.TrashItemHandler;
import com.zaltanix.flutter.trash.ui.types.listeners.TrashItemLoadMoreListener;
import com.zaltanix.flutter.trash.ui.types.listeners.TrashItemScrollListener;
import com.zaltanix.flutter.trash.ui.types.listeners.TrashListCallback;
import d.g.a.a.widget.ItemSpacingDecoration;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseFragment;
import com.zaltanix.flutter.trash.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrashItemFragment extends BaseFragment {

    @BindView(R.id.recyclerViews)
    public PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.fab)
    public FloatingActionButton fab;
    @BindView(R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_error)
    public RelativeLayout rlError;

    /**
     * Rows fetched so far. This class only clears it; other classes fill it through getItems.
     */
    public List<TrashBean> items = new ArrayList<>();  // 数据源
    public TrashItemAdapter adapter;  // 适配器

    /**
     * Sent as the "type" form field. A fragment that the system recreates reads it back from its
     * arguments in onCreate.
     */
    public String type = "";

    /**
     * Page number sent with the next request. It starts at 1, changes through setPage and goes
     * back to 1 when the city changes.
     */
    public int page = 1;
    /**
     * Stored through setTotalPages and read through getTotalPages; nothing else in this class uses
     * it.
     */
    public int totalPages;

    /**
     * Built with this fragment and handed out through getHandler.
     */
    public Handler handler = new TrashItemHandler(this);

    public TrashItemFragment() {
    }

    /**
     * The type is also kept in the arguments, which a fragment the system recreates through the
     * no-argument constructor gets back.
     */
    @SuppressLint("ValidFragment")
    public TrashItemFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    // 供外部回调类访问的方法
    public static List getItems(TrashItemFragment fragment) {
        // The static accessors take the fragment as an argument and touch its fields directly, so
        // this returns the live list, not a copy.
        return fragment.items;
    }

    public static TrashItemAdapter getAdapter(TrashItemFragment fragment) {
        return fragment.adapter;
    }

    public static int getPage(TrashItemFragment fragment) {
        return fragment.page;
    }

    public static void reload(TrashItemFragment fragment) {
        fragment.loadData();
    }

    public static int getTotalPages(TrashItemFragment fragment) {
        return fragment.totalPages;
    }

    public static Handler getHandler(TrashItemFragment fragment) {
        return fragment.handler;
    }

    /**
     * Returns the value it stores. A setPage followed by reload requests that page, because
     * loadData reads page on every call.
     */
    public static int setPage(TrashItemFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static int setTotalPages(TrashItemFragment fragment, int totalPages) {
        fragment.totalPages = totalPages;
        return totalPages;
    }

    /**
     * Writes nothing to outState; the type comes back from the arguments in onCreate instead.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    public void initViewsAndEvent() {
        // The adapter must exist before setAdapter and before any reply can arrive, so it is built
        // first and loadData runs last.
        adapter = new TrashItemAdapter();

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mRecyclerView.setLinearLayout();
        mRecyclerView.addItemDecoration(
                new ItemSpacingDecoration(20));
        // Both pull-down refresh and push-up load more are on; the listener set below receives
        // both gestures.
        mRecyclerView.setPullRefreshEnable(true);
        mRecyclerView.setPushRefreshEnable(true);
        mRecyclerView.setFooterViewText("加载更多...");
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnPullLoadMoreListener(new TrashItemLoadMoreListener(this));
        // Added on the inner RecyclerView, since scroll events come from it and not from the
        // wrapping layout.
        mRecyclerView.getRecyclerView().addOnScrollListener(new TrashItemScrollListener(this));
        loadData();
    }

    /**
     * Each call sends one form POST for the current page with pageSize fixed at 20; with page 3
     * the body carries page=3 and pageSize=20. The call is queued on the shared client and returns
     * at once, and the reply reaches TrashListCallback on an OkHttp worker thread rather than the
     * main thread.
     */
    public final void loadData() {
        RequestBody body = new FormBody.Builder()
                .add("type", type)
                .add("area", App.area)
                .add("page", String.valueOf(page))
                .add("pageSize", String.valueOf(20))
                .build();
        Request request = TextUtils2.buildPostRequest("https://api.service.example/api/trashType/v2/search", body);
        PrefsHelper.httpClient.newCall(request).enqueue(new TrashListCallback(this));
    }

    @OnClick({R.id.fab})
    public void onClick(View view) {
        if (view.getId() == R.id.fab) {
            // The button is hidden after jumping to the top; TrashItemScrollListener shows it again
            // when the list is scrolled down.
            mRecyclerView.scrollToTop();
            fab.hide();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments holding "type", which the one-argument constructor sets; with no
        // arguments getArguments() is null and this line throws.
        type = getArguments().getString("type");
        // Registered from onCreate to onDestroy, so TextHolder events still arrive while the views
        // are gone between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    //响应事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChangeInnerEvent(TextHolder event) {
        // Runs on the main thread for each TextHolder posted on the default bus; TypesFragment
        // handles the same event by building new pages.
        Log.d("[event]", TextUtils2.newBuilder("切换城市-inner:")
                .append(event.city).toString());
        // The new area starts at page 1 in place of the old rows, as a pull to refresh does.
        page = 1;
        // The old rows are cleared and the adapter told at once, so they disappear before the new
        // reply arrives.
        items.clear();
        adapter.notifyDataSetChanged();
        loadData();   // 请求数据
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered once destruction has
        // begun.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
