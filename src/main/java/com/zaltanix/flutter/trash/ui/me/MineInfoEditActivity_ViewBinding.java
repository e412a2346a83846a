/*
 * Binds MineInfoEditActivity's title, Save, nickname input and container views into its fields. It
 * gives the Save, back and clear views each its own app.mineinfo.ui listener, built with this
 * binding and the activity. Those three clickable views are kept here so unbind can remove their
 * listeners. unbind clears the target, nulls the activity's fields and detaches each listener, and
 * a second call throws IllegalStateException.
 */
package com.zaltanix.flutter.trash.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.mineinfo.ui.MineInfoEditClickListener;
import app.mineinfo.ui.MineInfoEditSecondClickListener;
import app.mineinfo.ui.MineInfoEditThirdClickListener;

public class MineInfoEditActivity_ViewBinding implements Unbinder {
    public MineInfoEditActivity target;

    public View txtRightView;
    public View backView;
    public View clearView;

    @UiThread
    public MineInfoEditActivity_ViewBinding(final MineInfoEditActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_topbar, "field 'txtTitle'", TextView.class);
        // txt_right is both a field and a click target, so the one looked-up view is cast into
        // txtRight and also gets the listener.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
        target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
        txtRightView = view;
        view.setOnClickListener(new MineInfoEditClickListener(this, target));
        // The nickname field is bound from the et_search id.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etNickname'", EditText.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new MineInfoEditSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.txt_clear, "method 'onClick'");
        clearView = view;
        view.setOnClickListener(new MineInfoEditThirdClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MineInfoEditActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtRight = null;
        target.etNickname = null;
        target.rlContainer = null;

        txtRightView.setOnClickListener(null);
        txtRightView = null;
        backView.setOnClickListener(null);
        backView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
