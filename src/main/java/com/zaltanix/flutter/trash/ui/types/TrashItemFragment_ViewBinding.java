/*
 * Binds TrashItemFragment's views from its inflated layout and sends fab clicks to a
 * TrashItemClickListener built with this binding and the fragment; unbind reverses the work once.
 */
package com.zaltanix.flutter.trash.ui.types;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.ui.types.listeners.TrashItemClickListener;

import com.zaltanix.flutter.trash.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TrashItemFragment_ViewBinding implements Unbinder {
    public TrashItemFragment target;

    /**
     * Kept so unbind can remove the click listener after target.fab has already been set to null.
     */
    public View fabView;

    @UiThread
    public TrashItemFragment_ViewBinding(final TrashItemFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViews, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
        // The fab is looked up once as a plain View so the same reference serves as the typed
        // field and as the click source; a missing id makes findRequiredView throw.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
        fabView = view;
        view.setOnClickListener(new TrashItemClickListener(this, target));
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrashItemFragment target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.fab = null;
        target.rlLoading = null;
        target.rlError = null;

        // The listener was built with this binding and the fragment; removing it lets go of both.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
