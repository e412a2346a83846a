package com.zaltanix.flutter.trash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cazaea.sweetalert.SweetAlertDialog;

import app.trash.listener.BackKeyListener;

/**
 * Base of the app's activities: sets the layout from getLayoutId, binds the views, and shows or
 * closes a loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public SweetAlertDialog progressDialog;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /**
     * Shows a progress dialog that neither the back key nor a touch outside can close.
     */
    public void showProgress() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("加载中");
        progressDialog.setCancelable(false);
        progressDialog.setOnKeyListener(new BackKeyListener(this));
        progressDialog.show();
    }

    /**
     * Closes the progress dialog; nothing happens when none was shown.
     */
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
