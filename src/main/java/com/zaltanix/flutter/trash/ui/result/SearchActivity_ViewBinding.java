/*
 * Binds the SearchActivity views and click handlers. The constructor resolves each required view
 * by id, writes the matching activity fields and attaches a listener object to img_search, rl_ad,
 * img_back and close_ad. It keeps those four views for later. unbind undoes all of it exactly
 * once, nulling the fields and detaching every listener before it drops the view references.
 */
package com.zaltanix.flutter.trash.ui.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.result.ui.SearchClickListener;
import app.result.ui.SearchSecondClickListener;
import app.result.ui.SearchThirdClickListener;
import app.result.ui.SearchFourthClickListener;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * target is null after unbind and acts as the flag that stops a second unbind.
     */
    public SearchActivity target;
    public View searchView;
    public View adView;
    public View backView;
    public View closeAdView;

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity searchActivity, View view) {
        this.target = searchActivity;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, naming the field with the quoted text.
        searchActivity.rlTitle = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.img_search, "field 'imgSearch' and method 'onClick'");
        // img_search has no field in the activity; castView still checks that the view is an
        // ImageView and throws otherwise, and its result is dropped.
        Utils.castView(findRequiredView, R.id.img_search, "field 'imgSearch'", ImageView.class);
        this.searchView = findRequiredView;
        // Each listener receives both this binding and the activity.
        findRequiredView.setOnClickListener(new SearchClickListener(this, searchActivity));
        searchActivity.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        searchActivity.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", RelativeLayout.class);
        searchActivity.linearLayoutError = Utils.findRequiredViewAsType(view, R.id.ll_error, "field 'linearLayoutError'", LinearLayout.class);
        searchActivity.imageViewError = Utils.findRequiredViewAsType(view, R.id.iv_error, "field 'imageViewError'", ImageView.class);
        searchActivity.textViewError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'textViewError'", TextView.class);
        // rl_ad is both the rlAd field and a click source, so it is looked up once, cast for the
        // field, and the same view gets the listener.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
        searchActivity.rlAd = Utils.castView(findRequiredView2, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        this.adView = findRequiredView2;
        findRequiredView2.setOnClickListener(new SearchSecondClickListener(this, searchActivity));
        searchActivity.imgAd = Utils.findRequiredViewAsType(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.img_back, "method 'onClick'");
        this.backView = findRequiredView3;
        findRequiredView3.setOnClickListener(new SearchThirdClickListener(this, searchActivity));
        View findRequiredView4 = Utils.findRequiredView(view, R.id.close_ad, "method 'onClick'");
        this.closeAdView = findRequiredView4;
        findRequiredView4.setOnClickListener(new SearchFourthClickListener(this, searchActivity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SearchActivity searchActivity = this.target;
        // A second unbind finds target null and stops here.
        if (searchActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        searchActivity.rlTitle = null;
        searchActivity.etSearch = null;
        searchActivity.mRecyclerView = null;
        searchActivity.loading = null;
        searchActivity.linearLayoutError = null;
        searchActivity.imageViewError = null;
        searchActivity.textViewError = null;
        searchActivity.rlAd = null;
        searchActivity.imgAd = null;
        // Listeners are removed before the view references are dropped, so no view keeps a
        // listener that points back to the activity.
        this.searchView.setOnClickListener(null);
        this.searchView = null;
        this.adView.setOnClickListener(null);
        this.adView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.closeAdView.setOnClickListener(null);
        this.closeAdView = null;
    }
}
