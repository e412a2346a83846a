/*
 * Robolectric test that walks the fourth bottom-bar tab of MainActivity as a logged-in user. It
 * covers the two web-page rows, the share row, the city picker (one cancel and two picks) and
 * logout. It then leaves a second activity while its city lookup is pending and runs the timers.
 */
package com.zaltanix.flutter.trash;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;
import com.zaltanix.flutter.trash.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.module.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The About tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Before
    public void setUp() throws Exception {
        // Clears static app state so that login and city from other tests do not leak in.
        AccountSteps.reset();
    }

    @Test
    public void rowsOpenPagesShareSwitchCityAndLogOut() throws Exception {
        // A session is stored before launch so the tab opens in its logged-in form, which the
        // rlSign check below relies on.
        AccountSteps.storeLogin("13600009999");
        MainActivity main = AccountSteps.startMain();
        // Index 3 is the fourth tab; the test then works on main.aboutFragment.
        AccountSteps.click(main.mBottomBar.getChildAt(3));
        AboutFragment about = main.aboutFragment;

        assertPage(main, R.id.rl_we, "关于我们", "https://trash-app.example/about.html");
        assertPage(main, R.id.rl_privacy, "隐私协议", "https://trash-app.example/privacy.html");

        AccountSteps.click(main.findViewById(R.id.rl_share));
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        AccountSteps.click(main.findViewById(R.id.rl_city));
        AccountSteps.cancelPicker(about);
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
        String[][] picks = {{"深圳", "《深圳市", "可回收物 有害垃圾 厨余垃圾 其他垃圾"},
                {"杭州", "《杭州市", "可回收物 有害垃圾 易腐垃圾 其他垃圾"}};
        // Each pick checks the stored city, the home tab's name and standard prefix, and the types
        // tab's titles; the two cities' title lists differ only in the third title.
        for (String[] pick : picks) AccountSteps.switchCity(main, R.id.rl_city, about, pick);

        assertTrue(about.rlSign.isShown());
        AccountSteps.click(main.findViewById(R.id.rl_exit));
        assertEquals("账号已登出", ShadowToast.getTextOfLatestToast());
        assertFalse(App.isLoggedIn);
        assertEquals("", PrefsHelper.get("sessionId", ""));
        assertEquals("", PrefsHelper.get("nickName", ""));
        assertTrue(about.rlUnsign.isShown());
        assertFalse(about.rlSign.isShown());
        assertFalse(about.rlExit.isShown());

        // the screen is left before the located city comes: nothing is handed over, nothing fails
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        AccountSteps.click(left.get().mBottomBar.getChildAt(3));
        AccountSteps.click(left.get().findViewById(R.id.rl_city));
        left.pause().stop().destroy();
        // Runs 3 s of pending timers after destroy. The test passes only if nothing throws and the
        // fragment is no longer added.
        Harness.advance(3000);
        assertFalse(left.get().aboutFragment.isAdded());
    }

    /**
     * Clicks a row and follows the activity it starts. It checks the title and the URL the WebView
     * loaded, then checks that the close button finishes the activity.
     */
    private static void assertPage(MainActivity main, int row, String title, String url) throws Exception {
        AccountSteps.click(main.findViewById(row));
        Activity page = Harness.follow(main);
        assertEquals(title, ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        AccountSteps.click(page.findViewById(R.id.img_close));
        assertTrue(page.isFinishing());
    }
}
