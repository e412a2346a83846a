/*
 * Wires AdSplashActivity's ad image and skip text to their views and hooks their clicks to
 * listeners built from this binding and the activity. unbind reverses every step. It clears the
 * activity fields and listeners, and a second unbind call throws.
 */
package com.zaltanix.flutter.trash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltanix.flutter.trash.R;

import app.splash.AdSplashClickListener;
import app.splash.AdSplashTapListener;

public class AdSplashActivity_ViewBinding implements Unbinder {
    public AdSplashActivity target;

    public View viewImgAd;
    public View viewTxtSikp;

    @UiThread
    public AdSplashActivity_ViewBinding(AdSplashActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onClick'");
        target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        viewImgAd = view;
        // Each view gets its own listener class with the same two arguments, so the two taps can
        // be handled apart.
        view.setOnClickListener(new AdSplashClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.txt_sikp, "field 'txtSikp' and method 'onClick'");
        target.txtSikp = Utils.castView(view, R.id.txt_sikp, "field 'txtSikp'", TextView.class);
        viewTxtSikp = view;
        view.setOnClickListener(new AdSplashTapListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AdSplashActivity target = this.target;
        // A null target marks bindings already released; calling unbind twice fails fast instead
        // of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAd = null;
        target.txtSikp = null;

        // Removing the listeners drops their references to this binding and the activity once
        // unbound.
        viewImgAd.setOnClickListener(null);
        viewImgAd = null;
        viewTxtSikp.setOnClickListener(null);
        viewTxtSikp = null;
    }
}
