/*
 * Runs the login screen: a phone number plus a verification code, or a WeChat authorization
 * request. The get-code button validates the number, starts the resend countdown and posts the
 * number to the send-code endpoint. The login button validates both fields and issues a GET whose
 * reply goes to LoginCallback. Replies arrive in callback objects from app.mineinfo.ui, and the
 * static getHandler, requestUserInfo and newCountDownTimer forwarders give outside code a way back
 * into this activity. Countdown state sits in CountDownHelper's static fields, so it outlives one
 * instance of the screen, and any StringPair posted on the default EventBus closes the screen.
 */
package com.zaltanix.flutter.trash.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.ui.about.PrivacyActivity;
import com.zaltanix.flutter.trash.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.model.StringPair;
import app.mineinfo.ui.LoginCallback;
import app.mineinfo.ui.LoginCountDownTimer;
import app.mineinfo.ui.LoginHandler;
import app.mineinfo.ui.UserInfoCallback;
import app.mineinfo.ui.VerifyCodeCallback;
import d.g.a.a.util.StatusBarUtils;
import d.g.a.a.widget.CountDownHelper;
import app.module.PrefsHelper;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.txt_code)
    public TextView txtCode;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    /**
     * Replaced on every newCountDownTimer call and nulled in onDestroy, so it is only usable
     * between onCreate and onDestroy.
     */
    public CountDownHelper countDownTimer;
    /**
     * Created in onCreate; checkWeChatInstalled creates it again if it is still null.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Built with this activity when the instance is constructed, before onCreate runs.
     */
    public Handler handler = new LoginHandler(this);

    /**
     * Static forwarder that only returns the given activity's handler.
     */
    public static Handler getHandler(LoginActivity loginActivity) {
        return loginActivity.handler;
    }

    /**
     * Static forwarder that only calls fetchUserInfo on the given activity.
     */
    public static void requestUserInfo(LoginActivity loginActivity) {
        loginActivity.fetchUserInfo();
    }

    public final void fetchUserInfo() {
        // The stored userId is unboxed with an int cast, so it has to be stored as an Integer;
        // when nothing is stored the request sends id 0.
        int userIdFromSp = (int) PrefsHelper.get(
                "userId", 0);
        String sessionIdFromSp = PrefsHelper.get(
                "sessionId", "").toString();

        Log.d("[DEBUG]","sp获取的id："+userIdFromSp);

        RequestBody body = new FormBody.Builder()
                .add("id", String.valueOf(userIdFromSp))
                .build();
        Request userInfoRequest = new Request.Builder()
                .url("https://app.example/api/user/info")
                .addHeader("sessionid",sessionIdFromSp)
                .post(body)
                .build();
        // enqueue runs the call off the main thread, so UserInfoCallback receives the reply on an
        // OkHttp thread rather than the UI thread.
        PrefsHelper.httpClient.newCall(userInfoRequest)
                .enqueue(new UserInfoCallback(this));
    }

    @OnClick({R.id.txt_cancel, R.id.btn_login, R.id.ll_wechat_login, R.id.txt_code, R.id.ll_protocl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_code:
                // The countdown and the toast come before the request is enqueued, so they appear
                // as soon as the number passes validation; VerifyCodeCallback handles the server's
                // reply.
                if (validatePhone()) {
                    countDownTimer.startCountDown(true);
                    Toast.makeText(this, "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();

                    String phone = etPhone.getText().toString();

                    RequestBody body = new FormBody.Builder()
                            .add("phoneNumber", phone)
                            .build();

                    Request request = new Request.Builder()
                            .url("https://app.example/api/user/sendCode")
                            .post(body)
                            .build();

                    PrefsHelper.httpClient.newCall(request)
                            .enqueue(new VerifyCodeCallback(this));
                }
                break;
            case R.id.btn_login:
                // && short-circuits, so an invalid phone shows only the phone toast and the code
                // is not checked.
                boolean isCheck = validatePhone() && validateCode();
                if (!isCheck) {
                    return;
                }

                // The progress indicator is shown before the call is enqueued; the reply is handed
                // to LoginCallback.
                showProgress();

                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();

                // Login is a GET with phone and code as query parameters. HttpUrl percent-encodes
                // them, and App.smsToken goes in the "token" header.
                Request request = new Request.Builder()
                        .url(HttpUrl.parse("https://app.example/api/user/logins").newBuilder()
                                .addQueryParameter("phoneNum", phone)
                                .addQueryParameter("code", code)
                                .build())
                        .addHeader("token",App.smsToken)
                        .get()
                        .build();
                PrefsHelper.httpClient.newCall(request)
                        .enqueue(new LoginCallback(this));

                break;
            case R.id.ll_wechat_login:
                // Runs only when WeChat is installed, since otherwise checkWeChatInstalled has
                // already shown a toast; the request asks for the snsapi_userinfo scope and the
                // WeChat SDK passes it to the WeChat app.
                if (checkWeChatInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxApi.sendReq(req);
                }
                break;

            case R.id.ll_protocl:
                // Opens PrivacyActivity with a title and a page URL as extras; the intent is
                // copied before it is started.
                Intent intent = new Intent(this, PrivacyActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "https://app.example/proticol.html");
                startActivity(new Intent(intent));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar), rlContainer);

        // Pairs with the unregister in onDestroy; onLoginEvent only receives events while this
        // registration holds.
        EventBus.getDefault().register(this);

        // Resume a countdown that started less than a minute ago
        if (CountDownHelper.firstRun) {
            // Example: a startTime 20 s ago leaves 60000 - 20000 = 40000 ms, and that timer is
            // started at once; once 60 s have passed, a full 60000 ms timer is created but not
            // started.
            if (CountDownHelper.startTime + 60 * 1000 > System.currentTimeMillis()) {
                newCountDownTimer(CountDownHelper.startTime + 60 * 1000 - System.currentTimeMillis());
                countDownTimer.startCountDown(false);
            } else {
                newCountDownTimer(60 * 1000);
            }
        } else newCountDownTimer(60 * 1000);

        // The third argument, false, is the SDK's signature-check flag.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event reaches onLoginEvent while the screen tears down.
        EventBus.getDefault().unregister(this);
        // The countdown stops with the screen; a reopened screen resumes it from startTime.
        countDownTimer.cancel();
        countDownTimer = null;
        super.onDestroy();
    }

    /**
     * Any StringPair posted to the default bus closes the screen, whatever its content;
     * ThreadMode.MAIN delivers it on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(StringPair stringPair) {
        finish();
    }

    /**
     * Only creates the timer; callers start it with startCountDown.
     */
    public final void newCountDownTimer(long millisInFuture) {
        countDownTimer = new LoginCountDownTimer(this, millisInFuture, 1000, millisInFuture);
    }

    /**
     * Static forwarder for the instance newCountDownTimer.
     */
    public static void newCountDownTimer(LoginActivity loginActivity, long millisInFuture) {
        loginActivity.newCountDownTimer(millisInFuture);
    }

    /**
     * Returns true when WeChat is installed; otherwise it shows a toast and returns false. The
     * null branch uses the two-argument factory, unlike onCreate.
     */
    public boolean checkWeChatInstalled() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
        if (wxApi.isWXAppInstalled()) {
            return true;
        }
        Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Only the length is checked: fewer than six characters is rejected with a toast, and six or
     * more is accepted, letters included.
     */
    private boolean validateCode() {
        String code = etCode.getText().toString();
        if (code == null || code.length() == 0 || code.length() < 6) {
            Log.e("[validate]", "请输入正确验证码");
            Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Only the length is checked: a 10-character number is rejected, and any input of 11 or more
     * characters passes, digits or not.
     */
    public final boolean validatePhone() {
        String number = etPhone.getText().toString();
        if (number == null || number.length() == 0 || number.length() < 11) {
            Log.e("[validate]", "请输入正确的手机号");
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
