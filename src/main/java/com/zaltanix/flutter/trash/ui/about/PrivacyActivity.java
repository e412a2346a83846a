/*
 * Shows a titled web page passed in by the caller, used for the privacy terms. onCreate colors the
 * status bar through cContainer, reads the title and url extras, and loads url with JavaScript and
 * built-in zoom enabled. The close button finishes the activity.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;
import d.g.a.a.util.StatusBarUtils;

/**
 * 隐私协议页
 */

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.c_container)
    public ConstraintLayout cContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trash_green), cContainer);

        // AboutFragment's privacy entry supplies both extras.
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        txtTitle.setText(title);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);

        // Unlike WeActivity, no WebViewClient is set here, so links tapped in the page are left to
        // the WebView's default handling.
        webView.loadUrl(url);
    }


    @Override
    public int getLayoutId() {
        // ADActivity uses the same layout, but this binding also requires c_container, so the
        // layout must contain that view.
        return R.layout.layout_about_ad_activity;
    }

    @OnClick({R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }
}
