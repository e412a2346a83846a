/*
 * Lets the user type a name, posts it with App.area to a search endpoint and shows the result
 * list, with the same optional banner area as the result screen. A click on img_search reads the
 * text field, shows the loading view and enqueues the request with a SearchResultCallback built on
 * this activity. The keyboard is hidden after every search click. Ad fields start null and are
 * filled through the static setters, and onClick reads them when the banner is tapped. Static
 * accessors also expose the handler, adapter and AdClient.
 */
package com.zaltanix.flutter.trash.ui.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;

import app.module.PrefsHelper;
import app.util.TextUtils2;
import app.trash.adapter.TrashAdapter;
import app.trash.bean.TrashBean;
import app.stat.AdClient;
import app.result.ui.SearchHandler;
import app.result.ui.SearchResultCallback;
import app.result.ui.SearchBannerAdCallback;
import d.g.a.a.util.StatusBarUtils;
import d.g.a.a.widget.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    public TrashAdapter mAdapter;
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    /**
     * Holds the text read at the last search click, even when that text was empty.
     */
    public String query;
    public AdClient adManager = new AdClient();
    public String adLink;
    public String adShowStatUrl;
    public String adNumber;
    /**
     * Built at field initialization, so the handler holds the activity before any view is bound.
     */
    public Handler handler = new SearchHandler(this);
    public List<TrashBean> mItems = new ArrayList<>();
    @BindView(R.id.loading)
    public RelativeLayout loading;
    @BindView(R.id.ll_error)
    public LinearLayout linearLayoutError;
    @BindView(R.id.iv_error)
    public ImageView imageViewError;
    @BindView(R.id.tv_error)
    public TextView textViewError;
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;
    @BindView(R.id.img_ad)
    public ImageView imgAd;
    public String adClickStatUrl;

    @OnClick({R.id.img_search, R.id.img_back, R.id.rl_ad, R.id.close_ad})
    public void onClick(View view) {
        // Dispatches on the clicked view's id across the four ids wired here; any other id does
        // nothing.
        int id = view.getId();
        if (id == R.id.close_ad) {
            this.rlAd.setVisibility(View.GONE);
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_search) {
            // The text is taken exactly as typed, without trimming, so a query of only spaces
            // passes the isEmpty check and is sent.
            this.query = etSearch.getText().toString();
            // An empty field sends no request and leaves the loading view as it was.
            if (this.query != null && !TextUtils.isEmpty(this.query)) {
                // Loading becomes visible before the request is queued; showErrorState is one path
                // that hides it again.
                this.loading.setVisibility(View.VISIBLE);
                Request request = TextUtils2.buildPostRequest("https://api.sorting.example/api/trashType/v2/searchName", new FormBody.Builder().add("name", this.query).add("area", App.area).build());
                PrefsHelper.httpClient.newCall(request).enqueue(new SearchResultCallback(this));
            }
            // Runs whether or not a request was sent.
            hideKeyboard();
        } else if (id == R.id.rl_ad) {
            // The click is logged with adNumber, and adClickStatUrl is tracked. Both stay null until
            // the banner or search callbacks set them.
            this.adManager.reportAdLog(this.adNumber, "YOUR_AD_POSITION_ID", 1, this.adLink);
            this.adManager.trackAdStat(this.adClickStatUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adLink)));
        }
    }

    @Override // com.zaltanix.flutter.trash.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override // com.zaltanix.flutter.trash.BaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The status bar colour is tied to rlTitle here, where ResultActivity uses its banner
        // container.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), this.rlTitle);
        this.mAdapter = new TrashAdapter();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mRecyclerView.addItemDecoration(new ItemSpacingDecoration(40));
        this.mRecyclerView.setAdapter(this.mAdapter);
        // App.showAd is read once; with it off, the ad area is GONE and no banner load starts.
        if (App.showAd) {
            this.adManager.loadBannerAd(new SearchBannerAdCallback(this));
            this.rlAd.setVisibility(View.VISIBLE);
            this.rlAd.setClickable(false);
        } else {
            this.rlAd.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps both the spinner and the list for the error block, with the text that no matching
     * result was found and a request to check the network.
     */
    public static void showErrorState(SearchActivity searchActivity) {
        searchActivity.loading.setVisibility(View.GONE);
        searchActivity.mRecyclerView.setVisibility(View.GONE);
        searchActivity.linearLayoutError.setVisibility(View.VISIBLE);
        searchActivity.textViewError.setText("未匹配到合适的结果!请检查网络");
        searchActivity.imageViewError.setImageResource(R.mipmap.img_null);
    }

    /**
     * With nothing focused there is no window token to pass, so nothing happens; HIDE_NOT_ALWAYS
     * leaves in place a keyboard that was shown with the forced flag.
     */
    public void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each static setter stores its value on the given activity and returns that same value.
     */
    public static String setAdNumber(SearchActivity searchActivity, String adNumber) {
        searchActivity.adNumber = adNumber;
        return adNumber;
    }

    public static String getAdNumber(SearchActivity searchActivity) {
        return searchActivity.adNumber;
    }

    public static String setAdClickStatUrl(SearchActivity searchActivity, String adClickStatUrl) {
        searchActivity.adClickStatUrl = adClickStatUrl;
        return adClickStatUrl;
    }

    public static String setAdLink(SearchActivity searchActivity, String adLink) {
        searchActivity.adLink = adLink;
        return adLink;
    }

    public static String getAdLink(SearchActivity searchActivity) {
        return searchActivity.adLink;
    }

    public static String setAdShowStatUrl(SearchActivity searchActivity, String adShowStatUrl) {
        searchActivity.adShowStatUrl = adShowStatUrl;
        return adShowStatUrl;
    }

    public static String getAdShowStatUrl(SearchActivity searchActivity) {
        return searchActivity.adShowStatUrl;
    }

    public static Handler getHandler(SearchActivity searchActivity) {
        return searchActivity.handler;
    }

    public static TrashAdapter getAdapter(SearchActivity searchActivity) {
        return searchActivity.mAdapter;
    }

    /**
     * Only this screen exposes its AdClient through an accessor.
     */
    public static AdClient getAdManager(SearchActivity searchActivity) {
        return searchActivity.adManager;
    }
}
