/*
 * Shows the stored profile: on creation it reads the avatar URL and nickname from PrefsHelper,
 * loads the avatar into a circular image with Glide and puts the nickname in its text view.
 * Tapping the nickname row opens MineInfoEditActivity. While the screen exists it listens on the
 * default EventBus for LabelPair events, which replace the displayed nickname.
 */
package com.zaltanix.flutter.trash.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;

import app.model.LabelPair;
import d.g.a.a.util.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.module.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.txt_title_topbar)
    public TextView txtTitle;
    @BindView(R.id.txt_nickname)
    public TextView txtNickName;
    @BindView(R.id.img_header)
    public ImageView imgHeader;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @OnClick({R.id.rl_back, R.id.rl_nickname, R.id.rl_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_nickname:
                startActivity(new Intent(this, MineInfoEditActivity.class));
                break;
            case R.id.rl_header:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the activity and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar), rlContainer);
        txtTitle.setText("个人信息");

        // Both keys fall back to an empty string when unset.
        String headerImg = PrefsHelper.get("avatar", "").toString();
        String nickname = PrefsHelper.get("nickName", "").toString();

        // CircleCrop clips the image to a circle, and the default head is shown while loading and
        // when the load fails.
        Glide.with(this)
                .load(headerImg)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.img_default_head)
                .error(R.mipmap.img_default_head)
                .into(imgHeader);
        txtNickName.setText(nickname);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so setting the text here is allowed; only the nickname is
     * applied, the avatar URL is just logged, and the stored prefs are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdateEvent(LabelPair event) {
        Log.d("[event]", new StringBuilder("个人信息更新成功")
                .append(",昵称：")
                .append(event.nickname)
                .append(",头像地址：")
                .append(event.avatarUrl)
                .toString());
        txtNickName.setText(event.nickname);
    }
}
