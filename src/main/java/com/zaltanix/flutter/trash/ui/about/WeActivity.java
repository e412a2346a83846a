/*
 * Shows a fixed about page in a WebView under a fixed title, after coloring the status bar through
 * cContainer. InAppWebViewClient keeps followed links inside the same WebView, and the close
 * button finishes the activity.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;
import d.g.a.a.util.StatusBarUtils;

/**
 * 关于我们页
 */

public class WeActivity extends BaseActivity {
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

        txtTitle.setText("关于我们");
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);

        webView.loadUrl("https://trash-app.example/about.html");
        // loadUrl only starts the load, so this client, set right afterwards, also governs link
        // taps on the first page.
        webView.setWebViewClient(new InAppWebViewClient());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_we_activity;
    }

    @OnClick({R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
        }
    }

    //在当前WebView内打开链接
    private class InAppWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }
}
