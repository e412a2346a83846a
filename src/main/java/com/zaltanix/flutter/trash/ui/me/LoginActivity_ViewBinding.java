package com.zaltanix.flutter.trash.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.mineinfo.ui.LoginFifthClickListener;
import app.mineinfo.ui.LoginFirstClickListener;
import app.mineinfo.ui.LoginFourthClickListener;
import app.mineinfo.ui.LoginSecondClickListener;
import app.mineinfo.ui.LoginThirdClickListener;

/**
 * Binds LoginActivity fields by resource id and routes five clickable views to its onClick through
 * listener classes. Each findRequired call throws if the view is absent from source.
 */
public class LoginActivity_ViewBinding implements Unbinder {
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
        // txtCode is both a bound field and a click target, so one lookup serves both, and
        // castView checks it is a TextView.
        view = Utils.findRequiredView(source, 2131296642, "field 'txtCode' and method 'onClick'");
        target.txtCode = Utils.castView(view, 2131296642, "field 'txtCode'", TextView.class);
        txtCodeView = view;
        view.setOnClickListener(new LoginFirstClickListener(this, target));
        target.etCode = Utils.findRequiredViewAsType(source, 2131296378, "field 'etCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, 2131296379, "field 'etPhone'", EditText.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, 2131296509, "field 'rlContainer'", RelativeLayout.class);
        // Back, login, WeChat and agreement views are kept only here for clicks, not on the
        // target.
        view = Utils.findRequiredView(source, 2131296638, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new LoginSecondClickListener(this, target));
        view = Utils.findRequiredView(source, 2131296313, "method 'onClick'");
        loginView = view;
        view.setOnClickListener(new LoginThirdClickListener(this, target));
        view = Utils.findRequiredView(source, 2131296458, "method 'onClick'");
        wxLoginView = view;
        view.setOnClickListener(new LoginFourthClickListener(this, target));
        view = Utils.findRequiredView(source, 2131296457, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new LoginFifthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding is allowed once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCode = null;
        target.etCode = null;
        target.etPhone = null;
        target.rlContainer = null;

        // Listeners are removed so the views stop referencing this binding and the activity after
        // unbinding.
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
