/*
 * Robolectric tests of the login, nickname-edit and trash-type screens against bad input and bad
 * replies. Replies go straight into the app's callback objects through Harness.answer, either as a
 * body or as an HTTP status, so each failure path is chosen by the test. Checks are on visible
 * state: the latest toast, the progress dialog, stored prefs and the static App fields. The
 * countdown test sets CountDownHelper's static fields to simulate a code sent earlier.
 */
package com.zaltanix.flutter.trash;


import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import app.mineinfo.ui.LoginCallback;
import app.mineinfo.ui.NicknameUpdateCallback;
import app.mineinfo.ui.UserInfoCallback;
import app.mineinfo.ui.VerifyCodeCallback;
import app.module.PrefsHelper;
import app.trash.bean.TypesBean;
import d.g.a.a.widget.CountDownHelper;
import main.listeners.TrashTypeCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules the account and city screens rest on: input checks, the code countdown, error replies. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /** A server error code, a reply that is no JSON, and a success code without its data. */
    private static final String[] BAD_REPLIES = {"{\"code\":1002,\"message\":\"错误\"}", "<html>502</html>", "{\"code\":0}"};

    @Before
    public void setUp() throws Exception {
        // Each test starts from the same static state, including no countdown recorded.
        AccountSteps.reset();
    }

    @Test
    public void shortPhoneOrCodeShowsToastAndSendsNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty phone and a ten-digit one are both rejected, by the code button and by login.
        String[] shortPhones = {"", "1390000123"};
        for (String phone : shortPhones) {
            login.etPhone.setText(phone);
            AccountSteps.click(login.txtCode);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            // No code request reached the test server, so its code map has no entry for this
            // phone.
            assertFalse(Harness.server().codes.containsKey(phone));
            assertEquals("获取验证码", login.txtCode.getText().toString());
            login.etCode.setText("123456");
            AccountSteps.click(login.findViewById(R.id.btn_login));
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        login.etPhone.setText("13900001235");
        // A valid eleven-digit phone with a five-digit code must be rejected before sending.
        login.etCode.setText("12345");
        AccountSteps.click(login.findViewById(R.id.btn_login));
        // a sent login would come back as "登录失败" and show the loading dialog
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(App.isLoggedIn);
    }

    @Test
    public void loginResumesCountdownOnlyWithinOneMinuteOfTheLastSend() throws Exception {
        // a code was sent 20 s ago: the reopened screen counts the 40 s that are left
        CountDownHelper.firstRun = true;
        // Sent 20 s ago, so 40 s of the 60 s remain; one second later the text should be in the
        // thirties, and the pattern allows for rounding.
        CountDownHelper.startTime = System.currentTimeMillis() - 20000;
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        Harness.advance(1000);
        assertTrue(login.txtCode.getText().toString().matches("3[0-9]s"));
        assertFalse(login.txtCode.isEnabled());
        // 40 more seconds run past the end of the resumed countdown, so the button is idle again.
        Harness.advance(40000);
        assertEquals("获取验证码", login.txtCode.getText().toString());
        assertTrue(login.txtCode.isEnabled());
        // the next send counts a full minute again
        login.etPhone.setText("13900001236");
        AccountSteps.click(login.txtCode);
        Harness.advance(1000);
        // One second after a fresh send the text is 60 s minus one.
        assertEquals("59s", login.txtCode.getText().toString());
        // leaving the screen stops its countdown (a reopened screen resumes it, as above)
        screen.pause().stop().destroy();
        // Three more seconds would show 56s if the destroyed screen's timer still ticked.
        Harness.advance(3000);
        assertEquals("59s", login.txtCode.getText().toString());

        // sent 61 s ago, or never sent this run: no countdown
        long[][] cases = {{1, 61000}, {0, 20000}};
        for (long[] c : cases) {
            CountDownHelper.firstRun = c[0] == 1;
            CountDownHelper.startTime = System.currentTimeMillis() - c[1];
            LoginActivity late = Robolectric.buildActivity(LoginActivity.class).setup().get();
            Harness.advance(1000);
            assertEquals("获取验证码", late.txtCode.getText().toString());
            assertTrue(late.txtCode.isEnabled());
        }
    }

    @Test
    public void nicknameSaveIsEnabledOnlyWhileThereIsText() throws Exception {
        PrefsHelper.put("nickName", "阿绿");
        MineInfoEditActivity edit = Robolectric.buildActivity(MineInfoEditActivity.class).setup().get();
        assertEquals("阿绿", edit.etNickname.getText().toString());
        // Save is disabled on load while the stored name is shown; only the edits below toggle it.
        assertFalse(edit.txtRight.isEnabled());
        edit.etNickname.getText().append(" ");
        assertTrue(edit.txtRight.isEnabled());
        // Deleting 0 to 3 removes all three characters of "阿绿 ", which leaves the field empty.
        edit.etNickname.getText().delete(0, 3);
        assertFalse(edit.txtRight.isEnabled());
        assertFalse(edit.txtRight.isClickable());
        // A lone space counts as text, so save is enabled with no trimming.
        edit.etNickname.setText(" ");
        assertTrue(edit.txtRight.isEnabled());
        // The clear button empties the field, which disables save again.
        AccountSteps.click(edit.findViewById(R.id.txt_clear));
        assertFalse(edit.txtRight.isEnabled());
        // a click that still reaches save with the field empty sends nothing
        AccountSteps.click(edit.txtRight);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void loginRepliesWithErrorsOrBadShapeShowTheirToast() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (String reply : BAD_REPLIES) {
            // The progress dialog is shown first, so the test can check that each failure reply
            // hides it.
            login.showProgress();
            Harness.answer(new LoginCallback(login), reply);
            // The reply is the assertion message, so a failure names the body that broke it.
            assertEquals(reply, "登录失败", ShadowToast.getTextOfLatestToast());
            assertFalse(login.progressDialog.isShowing());
            assertFalse(App.isLoggedIn);
            assertEquals("", PrefsHelper.get("sessionId", ""));

            Harness.answer(new VerifyCodeCallback(login), reply);
            assertEquals(reply, "发送验证码失败", ShadowToast.getTextOfLatestToast());

            login.showProgress();
            Harness.answer(new UserInfoCallback(login), reply);
            assertEquals(reply, "用户信息更新失败", ShadowToast.getTextOfLatestToast());
            assertFalse(login.progressDialog.isShowing());
            // A failed info fetch stores no nickname and keeps the login screen open.
            assertEquals("", PrefsHelper.get("nickName", ""));
            assertFalse(login.isFinishing());
        }
        // an HTTP error status at each step ends the same way
        ShadowToast.reset();
        login.showProgress();
        // A status with an empty body covers HTTP errors; 500, 502 and 503 each must end like the
        // bad bodies above.
        Harness.answer(new LoginCallback(login), 500, "");
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
        Harness.answer(new VerifyCodeCallback(login), 502, "");
        assertEquals("发送验证码失败", ShadowToast.getTextOfLatestToast());
        login.showProgress();
        Harness.answer(new UserInfoCallback(login), 503, "");
        assertEquals("用户信息更新失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void nicknameUpdateErrorsKeepTheOldName() throws Exception {
        PrefsHelper.put("nickName", "阿绿");
        MineInfoEditActivity edit = Robolectric.buildActivity(MineInfoEditActivity.class).setup().get();
        // with no valid session the server answers an error code
        PrefsHelper.put("sessionId", "expired");
        edit.etNickname.setText("小绿");
        AccountSteps.click(edit.txtRight);
        assertEquals("用户信息更新失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.progressDialog.isShowing());
        for (int i = 0; i < 2; i++) { // the error code and the reply that is no JSON ({"code":0} is success here)
            ShadowToast.reset();
            Harness.answer(new NicknameUpdateCallback(edit, "小绿"), BAD_REPLIES[i]);
            assertEquals(BAD_REPLIES[i], "用户信息更新失败", ShadowToast.getTextOfLatestToast());
        }
        // no network, or an HTTP error status: the same toast
        ShadowToast.reset();
        // onFailure is called directly with a null call and an IOException, as when offline;
        // settle runs the pending work before the toast is read.
        new NicknameUpdateCallback(edit, "小绿").onFailure(null, new IOException("offline"));
        Harness.settle();
        assertEquals("用户信息更新失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Harness.answer(new NicknameUpdateCallback(edit, "小绿"), 500, "");
        assertEquals("用户信息更新失败", ShadowToast.getTextOfLatestToast());
        // After every failure the stored name is still the one from before the edit.
        assertEquals("阿绿", PrefsHelper.get("nickName", ""));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void trashTypeErrorsKeepTheStandardAndTypes() throws Exception {
        MainActivity main = AccountSteps.startMain();
        // A normal launch loads a standard and four trash types; both are kept to compare after
        // the bad replies.
        String standard = main.mainFragment.txtStand.getText().toString();
        List<TypesBean> types = App.trashTypes;
        assertEquals(4, types.size());
        // a stored city the server has no data for: the next launch shows its name, the standard and types stay
        PrefsHelper.put("last_location", "火星");
        main = AccountSteps.startMain();
        assertEquals("火星", main.mainFragment.txtCity.getText().toString());
        // Each bad reply goes to the home fragment's type callback in turn; none of them may
        // replace the standard text or the type list.
        for (String reply : BAD_REPLIES) {
            Harness.answer(new TrashTypeCallback(main.mainFragment), reply);
        }
        assertEquals(standard, main.mainFragment.txtStand.getText().toString());
        // assertSame requires the very same list object, so no reply swapped in a new list, even
        // an equal one.
        assertSame(types, App.trashTypes);
        // The types tab still shows the earlier titles, with 干垃圾 as the fourth.
        assertEquals("干垃圾", main.typesFragment.tabLayout.getTabAt(3).getText().toString());
    }
}
