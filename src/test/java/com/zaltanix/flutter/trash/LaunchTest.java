/*
 * Launches SplashActivity twice and follows each screen it opens. The first launch, with a stored
 * city, goes through the four-page guide to MainActivity, whose tabs are switched. The second
 * launch, with ads on, goes to AdSplashActivity, where the ad's picture, its skip countdown, its
 * click and its logs are checked. The @Before method turns the server's ads on, clears its logs
 * and resets the App fields that the splash is expected to set.
 */
package com.zaltanix.flutter.trash;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zaltanix.flutter.trash.ui.AdSplashActivity;
import com.zaltanix.flutter.trash.ui.GuideActivity;
import com.zaltanix.flutter.trash.ui.SplashActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.module.PrefsHelper;
import d.g.a.a.widget.CountDownHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First launch through the guide to the tabs, next launch through the ad splash. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void reset() throws Exception {
        // Harness.server() is first called only after this, so the grant lands on the current test
        // application.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Harness.server().adsOn = true;
        Harness.server().adLogs.clear();
        // Both are cleared so the checks after the splash show that the splash itself set them.
        App.showAd = false;
        App.standard = "";
        CountDownHelper.firstRun = false;
    }

    static int redDotLeft(GuideActivity guide) {
        // The red dot's left margin; it is compared with an indicator dot's left edge to see which
        // page the dot marks.
        return ((ViewGroup.MarginLayoutParams) guide.ivRedPoint.getLayoutParams()).leftMargin;
    }

    static int seconds(AdSplashActivity ad) {
        String text = ad.txtSikp.getText().toString();
        // Requires exactly one digit, so charAt(3) is the count: in "跳过 5s" the characters are 跳,
        // 过, space, 5, and '5' - '0' gives 5.
        assertTrue(text, text.matches("跳过 \\ds"));
        return text.charAt(3) - '0';
    }

    @Test
    public void firstLaunchShowsGuideThenTabsAndNextLaunchShowsAd() throws Exception {
        // The stored city decides which standard the splash loads, checked below against the
        // Beijing prefix.
        PrefsHelper.put("last_location", "北京");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's timer and its calls for 2 s before reading what it set.
        Harness.advance(2000);
        assertTrue(App.standard.startsWith("《北京市"));
        assertEquals(4, App.trashTypes.size());
        assertTrue(App.showAd);

        // first use: the guide, even with ads on
        GuideActivity guide = Harness.follow(splash);
        // Four pages give four indicator dots.
        assertEquals(4, guide.llContainer.getChildCount());
        assertEquals(View.GONE, guide.start_btn.getVisibility());
        // Without smooth scrolling the pager lands on page 3 at once, so the start button and the
        // red dot can be checked without running the looper.
        guide.mViewPager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, guide.start_btn.getVisibility());
        assertEquals(guide.llContainer.getChildAt(3).getLeft(), redDotLeft(guide));
        // The flag is already false before start is pressed, so the next launch below skips the
        // guide.
        assertFalse((Boolean) PrefsHelper.get("isFirstUse", true));
        guide.start_btn.performClick();
        assertTrue(guide.isFinishing());

        MainActivity main = Harness.follow(guide);
        String[] titles = main.getResources().getStringArray(R.array.tab_titles);
        assertEquals(Arrays.asList("首页", "语音", "分类", "关于"), Arrays.asList(titles));
        assertEquals(4, main.mBottomBar.getChildCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], main.mBottomBar.titles.get(i).getText().toString());
        assertTrue(main.mainFragment.isVisible());
        // Child 3 is About and child 1 is voice; settle runs the tab switch before visibility is
        // checked.
        main.mBottomBar.getChildAt(3).performClick();
        Harness.settle();
        assertTrue(main.aboutFragment.isVisible());
        assertFalse(main.mainFragment.isVisible());
        main.mBottomBar.getChildAt(1).performClick();
        Harness.settle();
        assertTrue(main.voiceFragment.isVisible());
        assertFalse(main.aboutFragment.isVisible());

        // next launch: no guide; ads on gives the ad splash
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.advance(2000);
        AdSplashActivity ad = Harness.follow(again);
        // The placeholder's height is the marker: until the ad picture replaces it, the image
        // keeps this height.
        int placeholder = ContextCompat.getDrawable(ad, R.mipmap.img_ad_default).getIntrinsicHeight();
        // Glide loads on its own threads: give it up to a few seconds
        for (int i = 0; i < 100 && ad.imgAd.getDrawable().getIntrinsicHeight() == placeholder; i++) Harness.settle();
        assertNotEquals(placeholder, ad.imgAd.getDrawable().getIntrinsicHeight());
        assertTrue(ad.imgAd.isClickable());
        assertTrue(Harness.server().adLogs.contains("adNumber=AD1001&event=show"));
        int left = seconds(ad);
        Harness.advance(2000);
        // Two seconds of clock must take two off the count, for example 5 to 3; since seconds()
        // reads one digit, this also needs the count to start at 2 or more.
        assertEquals(left - 2, seconds(ad));

        ad.imgAd.performClick();
        Harness.settle();
        // The ad's link is started first and MainActivity second, so the two
        // getNextStartedActivity calls are checked in that order.
        Intent link = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://ad.example/bags", link.getDataString());
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
        assertTrue(Harness.server().adLogs.contains("adNumber=AD1001&event=click"));
        // All logs are joined into one string, so here the two parts may come from different logs,
        // unlike AdsTest's logged().
        String logs = Harness.server().adLogs.toString();
        assertTrue(logs, logs.contains("\"adContentId\":\"AD1001\"") && logs.contains("\"status\":1"));
    }
}
