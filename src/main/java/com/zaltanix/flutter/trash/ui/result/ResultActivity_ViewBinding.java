/*
 * Connects the ResultActivity views to its fields and click handling. The constructor looks up
 * each required view by id in the given root, assigns it to the matching activity field and
 * attaches a listener object to rl_ad, img_back and close_ad. It keeps those three views so that
 * unbind can detach them later. unbind clears every field and listener it set and may run only
 * once.
 */
package com.zaltanix.flutter.trash.ui.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.result.ui.ResultClickListener;
import app.result.ui.ResultSecondClickListener;
import app.result.ui.ResultThirdClickListener;

public class ResultActivity_ViewBinding implements Unbinder {
    /**
     * target is null after unbind and acts as the flag that stops a second unbind.
     */
    public ResultActivity target;
    public View adView;
    public View backView;
    public View closeAdView;

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity resultActivity, View view) {
        this.target = resultActivity;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from the
        // layout, naming the field with the quoted text; it also throws if the view has another
        // type.
        resultActivity.mFrameLayout = Utils.findRequiredViewAsType(view, R.id.bannerContainer, "field 'mFrameLayout'", FrameLayout.class);
        resultActivity.mCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mCover'", ImageView.class);
        resultActivity.imgResult = Utils.findRequiredViewAsType(view, R.id.img_result, "field 'imgResult'", ImageView.class);
        resultActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        resultActivity.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", RelativeLayout.class);
        resultActivity.linearLayoutError = Utils.findRequiredViewAsType(view, R.id.ll_error, "field 'linearLayoutError'", LinearLayout.class);
        resultActivity.imageViewError = Utils.findRequiredViewAsType(view, R.id.iv_error, "field 'imageViewError'", ImageView.class);
        resultActivity.textViewError = Utils.findRequiredViewAsType(view, R.id.tv_error, "field 'textViewError'", TextView.class);
        // rl_ad is both the rlAd field and a click source, so it is looked up once, cast for the
        // field, and the same view gets the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_ad, "field 'rlAd' and method 'onClick'");
        resultActivity.rlAd = Utils.castView(findRequiredView, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        this.adView = findRequiredView;
        // Each listener receives both this binding and the activity.
        findRequiredView.setOnClickListener(new ResultClickListener(this, resultActivity));
        resultActivity.imgAd = Utils.findRequiredViewAsType(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.img_back, "method 'onClick'");
        this.backView = findRequiredView2;
        findRequiredView2.setOnClickListener(new ResultSecondClickListener(this, resultActivity));
        View findRequiredView3 = Utils.findRequiredView(view, R.id.close_ad, "method 'onClick'");
        this.closeAdView = findRequiredView3;
        findRequiredView3.setOnClickListener(new ResultThirdClickListener(this, resultActivity));
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ResultActivity resultActivity = this.target;
        if (resultActivity == null) {
            // A second unbind finds target null and stops here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        resultActivity.mFrameLayout = null;
        resultActivity.mCover = null;
        resultActivity.imgResult = null;
        resultActivity.mRecyclerView = null;
        resultActivity.loading = null;
        resultActivity.linearLayoutError = null;
        resultActivity.imageViewError = null;
        resultActivity.textViewError = null;
        resultActivity.rlAd = null;
        resultActivity.imgAd = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // hold listener objects that point back to the activity.
        this.adView.setOnClickListener(null);
        this.adView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.closeAdView.setOnClickListener(null);
        this.closeAdView = null;
    }
}
