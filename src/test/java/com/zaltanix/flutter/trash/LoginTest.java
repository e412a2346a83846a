/*
 * Walks a login by SMS code from the About tab: the mine row opens LoginActivity, whose agreement
 * link and WeChat button are checked first. A code is then requested for a phone number and read
 * from the server. A wrong code fails and leaves the screen open; the server's code logs in,
 * stores the session and nickname and switches the About tab to its signed-in rows. Finally the
 * code button's 60 s countdown runs out.
 */
package com.zaltanix.flutter.trash;

import android.content.Intent;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;
import com.zaltanix.flutter.trash.ui.about.PrivacyActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.module.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login with the SMS code from the About tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        AccountSteps.reset();
    }

    @Test
    public void codeLoginStoresSessionAndShowsNickname() throws Exception {
        MainActivity main = AccountSteps.startMain();
        AccountSteps.click(main.mBottomBar.getChildAt(3));
        AboutFragment about = main.aboutFragment;
        AccountSteps.click(main.findViewById(R.id.rl_mine));
        // Builds and resumes the LoginActivity that the mine row started.
        LoginActivity login = Harness.follow(main);

        // the agreement link and the WeChat button
        AccountSteps.click(login.findViewById(R.id.ll_protocl));
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户服务协议", agreement.getStringExtra("title"));
        assertEquals("https://app.example/proticol.html", agreement.getStringExtra("url"));
        AccountSteps.click(login.findViewById(R.id.ll_wechat_login));
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        String phone = "13900001234";
        login.etPhone.setText(phone);
        AccountSteps.click(login.txtCode);
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // The server keeps the code it issued for each phone number, so the test logs in with the
        // real one.
        String code = Harness.server().codes.get(phone);
        Harness.advance(1000);
        // One second into the countdown the button reads 59s and stays disabled until the
        // countdown ends.
        assertEquals("59s", login.txtCode.getText().toString());
        assertFalse(login.txtCode.isEnabled());

        // Always differs from the issued code: 654321 when the issued code is 123456, otherwise
        // 123456.
        login.etCode.setText(code.equals("123456") ? "654321" : "123456");
        AccountSteps.click(login.findViewById(R.id.btn_login));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A failed login only toasts: the screen stays open and the app is still not logged in.
        assertFalse(App.isLoggedIn);

        login.etCode.setText(code);
        AccountSteps.click(login.findViewById(R.id.btn_login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(App.isLoggedIn);
        assertNotEquals("", PrefsHelper.get("sessionId", ""));
        // The nickname here is 用户 plus the phone's last four digits: 13900001234 gives 用户1234.
        assertEquals("用户1234", PrefsHelper.get("nickName", ""));
        // The About fragment fetched before login shows the new nickname and its signed-in row
        // without being rebuilt.
        assertEquals("用户1234", about.txtNickName.getText().toString());
        assertTrue(about.rlSign.isShown());
        assertFalse(about.rlUnsign.isShown());

        // the countdown runs out and the code button is free again
        Harness.advance(60000);
        assertEquals("获取验证码", login.txtCode.getText().toString());
        assertTrue(login.txtCode.isEnabled());
    }
}
