/*
 * Binds MineInfoActivity's title, nickname, avatar and container views from the source view into
 * its fields. It attaches a separate app.mineinfo.ui listener, built with this binding and the
 * activity, to each of the back, nickname and avatar rows. Those three rows are kept here so
 * unbind can remove their listeners. unbind clears the target first, then the activity's fields
 * and the listeners, and throws IllegalStateException if called again.
 */
package com.zaltanix.flutter.trash.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.mineinfo.ui.MineInfoFirstClickListener;
import app.mineinfo.ui.MineInfoSecondClickListener;
import app.mineinfo.ui.MineInfoThirdClickListener;

public class MineInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it also serves as the marker that the bindings are
     * live.
     */
    public MineInfoActivity target;

    public View backView;
    public View editView;
    public View headerView;

    @UiThread
    public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is absent, so the layout must
        // contain all seven ids used here.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_topbar, "field 'txtTitle'", TextView.class);
        target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickName'", TextView.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new MineInfoFirstClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onClick'");
        editView = view;
        view.setOnClickListener(new MineInfoSecondClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.rl_header, "method 'onClick'");
        headerView = view;
        view.setOnClickListener(new MineInfoThirdClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MineInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtNickName = null;
        target.imgHeader = null;
        target.rlContainer = null;

        backView.setOnClickListener(null);
        backView = null;
        editView.setOnClickListener(null);
        editView = null;
        headerView.setOnClickListener(null);
        headerView = null;
    }
}
