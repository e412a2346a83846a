/*
 * Wires LoginActivity's views: it looks up each required view by id in the source view, stores the
 * input and container views in the activity's fields, and gives each of the five clickable views
 * its own listener object built with this binding and the activity. The clickable views are also
 * kept in this binding's own fields so unbind can detach their listeners later. unbind clears the
 * target, nulls the activity's view fields and removes every listener, and a second call throws
 * IllegalStateException.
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

import app.mineinfo.ui.LoginFifthClickListener;
import app.mineinfo.ui.LoginFirstClickListener;
import app.mineinfo.ui.LoginFourthClickListener;
import app.mineinfo.ui.LoginSecondClickListener;
import app.mineinfo.ui.LoginThirdClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    public LoginActivity target;

    public View txtCodeView;
    public View backView;
    public View loginView;
    public View wxLoginView;
    public View privacyView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // txt_code is both a field and a click target, so the one looked-up view is cast for the
        // field and also gets a listener; the description strings only appear in the error thrown
        // when a required view is missing.
        view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'onClick'");
        target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", TextView.class);
        txtCodeView = view;
        view.setOnClickListener(new LoginFirstClickListener(this, target));
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new LoginSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new LoginThirdClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_wechat_login, "method 'onClick'");
        wxLoginView = view;
        view.setOnClickListener(new LoginFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_protocl, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new LoginFifthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Reading and clearing target first makes a repeat call fail here, before it touches the
        // view fields that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCode = null;
        target.etCode = null;
        target.etPhone = null;
        target.rlContainer = null;

        txtCodeView.setOnClickListener(null);
        txtCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
