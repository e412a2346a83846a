/*
 * Edits the nickname: the field starts with the stored nickName, the Save button starts disabled,
 * and a MineInfoEditTextWatcher watches later edits. Saving a non-empty name shows progress and
 * posts a JSON profile update with the stored session id and avatar, handing the reply and the new
 * name to NicknameUpdateCallback. The clear button empties the field, and the static getHandler
 * forwarder exposes the handler created with this activity.
 */
package com.zaltanix.flutter.trash.ui.me;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;

import app.mineinfo.ui.MineInfoEditHandler;
import app.mineinfo.ui.MineInfoEditTextWatcher;
import app.mineinfo.ui.NicknameUpdateCallback;
import d.g.a.a.util.StatusBarUtils;
import app.module.PrefsHelper;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MineInfoEditActivity extends BaseActivity {

    @BindView(R.id.txt_title_topbar)
    public TextView txtTitle;
    @BindView(R.id.txt_right)
    public TextView txtRight;
    @BindView(R.id.et_search)
    public EditText etNickname;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info_edit;
    }

    public Handler handler = new MineInfoEditHandler(this);

    /**
     * Static forwarder that only returns the activity's handler, which is created at construction.
     */
    public static Handler getHandler(MineInfoEditActivity mineInfoEditActivity) {
        return mineInfoEditActivity.handler;
    }

    @OnClick({R.id.rl_back, R.id.txt_right, R.id.txt_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.txt_right:
                // Checked here as well as through the disabled start state, so an empty field
                // never sends a request.
                if (etNickname.getText().length() != 0) {
                    showProgress();

                    String sessionIdFromSp = PrefsHelper.get("sessionId", "").toString();
                    String avatarFromSp = PrefsHelper.get("avatar", "").toString();
                    final String nickName = etNickname.getText().toString();

                    MediaType jsonType = MediaType.parse("application/json");
                    // JSONObject.quote wraps and escapes each value, so a nickname such as a"b
                    // goes out as "a\"b" and the JSON stays valid; the other profile fields are
                    // sent as empty strings.
                    String json = "{\"avatar\":" + JSONObject.quote(avatarFromSp) + ",\"nickName\":" + JSONObject.quote(nickName) + ",\"gender\":\"\",\"country\":\"\",\"province\":\"\",\"city\":\"\",\"sign\":\"\"}";
                    RequestBody body = RequestBody.create(jsonType, json);

                    Request request = new Request.Builder()
                            .url("https://app.example/api/user/updateInfo")
                            .addHeader("sessionid", sessionIdFromSp)
                            .post(body)
                            .build();
                    // The callback gets the name that was sent, read before the request runs.
                    PrefsHelper.httpClient.newCall(request)
                            .enqueue(new NicknameUpdateCallback(this, nickName));
                }
                break;
            case R.id.txt_clear:
                // Clearing the Editable in place fires the text watcher the same way typing does.
                etNickname.getText().clear();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar), rlContainer);

        txtTitle.setText("修改昵称");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("保存");
        // Save starts both disabled and unclickable.
        txtRight.setEnabled(false);
        txtRight.setClickable(false);


        String nickname = PrefsHelper.get("nickName", "").toString();
        etNickname.setText(nickname);

        // Added after setText, so filling in the stored nickname does not trigger the watcher;
        // only later edits do.
        etNickname.addTextChangedListener(new MineInfoEditTextWatcher(this));
    }

}
