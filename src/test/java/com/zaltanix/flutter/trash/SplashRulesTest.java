/*
 * Checks the rules the launch rests on, with the clock moved by Harness.advance. launch builds a
 * SplashActivity and pins where its two-second wait must end. The guide test moves the pager and
 * reads the red dot's position through LaunchTest.redDotLeft. The ad test checks that the
 * countdown, the skip text and a tap on the ad each lead to MainActivity exactly once. The last
 * test sends bad replies straight to AdFlagCallback and GarbageTypeCallback with no activity, and
 * App's ad flag, standard and type list must keep their values.
 */
package com.zaltanix.flutter.trash;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.View;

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

import java.util.ArrayList;
import java.util.List;

import app.module.PrefsHelper;
import app.splash.AdFlagCallback;
import app.splash.GarbageTypeCallback;
import app.trash.bean.TypesBean;
import d.g.a.a.widget.CountDownHelper;

import static com.zaltanix.flutter.trash.LaunchTest.redDotLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the launch rests on: next screen choice, guide page state, ad countdown, bad replies. */
@RunWith(RobolectricTestRunner.class)
public class SplashRulesTest {
    @Before
    public void reset() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Harness.server().adsOn = true;
        App.showAd = false;
        App.standard = "";
        // Cleared before each test, and again before each new AdSplashActivity below, so every
        // countdown starts from the same state.
        CountDownHelper.firstRun = false;
    }

    static String nextScreen(Activity from) {
        // Consumes the next started activity; throws NullPointerException if none was started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static String launch() {
        // Read before build, because setup() may already move the clock.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the 2 s count from onCreate; drawing the first frames may already have moved the clock
        Harness.advance(created + 1900 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 2000 ms the splash must have finished and started its next screen.
        Harness.advance(100);
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void firstUseGoesToGuideElseTheAdFlagChooses() throws Exception {
        Harness.server().adsOn = false;
        // With no isFirstUse preference stored yet, the guide comes first even though ads are off.
        assertEquals(GuideActivity.class.getName(), launch());
        PrefsHelper.put("isFirstUse", false);
        assertEquals(MainActivity.class.getName(), launch());
        // The reply with ads off also cleared App.showAd.
        assertFalse(App.showAd);
        // the flag is taken from each launch's reply, not kept from the last one
        Harness.server().adsOn = true;
        assertEquals(AdSplashActivity.class.getName(), launch());
        Harness.server().adsOn = false;
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void guideStartButtonOnlyOnLastPageAndRedDotFollowsPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The distance between neighbouring dots; it must be positive for the position checks to
        // tell pages apart.
        int step = guide.llContainer.getChildAt(1).getLeft() - guide.llContainer.getChildAt(0).getLeft();
        assertTrue(step > 0);
        // Pages 0 to 3: the dot sits on each page's own dot, and the start button shows only on
        // page 3.
        for (int page = 0; page < 4; page++) {
            guide.mViewPager.setCurrentItem(page, false);
            assertEquals(guide.llContainer.getChildAt(page).getLeft(), redDotLeft(guide));
            assertEquals(page == 3 ? View.VISIBLE : View.GONE, guide.start_btn.getVisibility());
        }
        // dragging back half a page from the last: the dot is half way, the button goes at page 2
        guide.mViewPager.beginFakeDrag();
        // Dragging right by half the pager width moves back towards page 2, putting the dot at 2.5
        // steps. With a step of 40 that is 100, computed as step * 5 / 2 in integer arithmetic.
        guide.mViewPager.fakeDragBy(guide.mViewPager.getWidth() / 2f);
        assertEquals(step * 5 / 2, redDotLeft(guide));
        guide.mViewPager.endFakeDrag();
        guide.mViewPager.setCurrentItem(2, false);
        assertEquals(View.GONE, guide.start_btn.getVisibility());
        assertEquals(2 * step, redDotLeft(guide));
    }

    @Test
    public void adCountdownEndsInMainUnlessSkippedOrClicked() {
        AdSplashActivity waits = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        // Nothing has started at 4000 ms but MainActivity has by 5100 ms, so the countdown ends in
        // between.
        Harness.advance(4000);
        assertNull(shadowOf(waits).getNextStartedActivity());
        Harness.advance(1100);
        assertEquals(MainActivity.class.getName(), nextScreen(waits));
        assertTrue(waits.isFinishing());

        CountDownHelper.firstRun = false;
        AdSplashActivity skipped = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        Harness.settle();
        // Skipping opens MainActivity at once, and the countdown must not open it a second time 6
        // s later.
        skipped.txtSikp.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(skipped));
        assertTrue(skipped.isFinishing());
        Harness.advance(6000);
        assertNull(shadowOf(skipped).getNextStartedActivity());

        CountDownHelper.firstRun = false;
        AdSplashActivity clicked = Robolectric.buildActivity(AdSplashActivity.class).setup().get();
        Harness.settle();
        clicked.imgAd.performClick();
        // A tap on the ad first starts another screen, dropped here, and then MainActivity.
        shadowOf(clicked).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), nextScreen(clicked));
        Harness.advance(6000);
        assertNull(shadowOf(clicked).getNextStartedActivity());
    }

    @Test
    public void errorCodesAndMalformedRepliesLeaveStateUnchanged() throws Exception {
        App.showAd = true;
        App.standard = "旧标准";
        List<TypesBean> types = new ArrayList<>();
        App.setTypes(types);
        // Each row is status and body. The first is a well-formed reply with status 500, so the
        // status alone must reject it; the rest carry status 200 with an error code, HTML, no data
        // or data of the wrong type.
        String[][] bad = {
                {"500", "{\"code\":0,\"data\":{\"show\":false,\"standard\":\"新\",\"list\":[]}}"},
                {"200", "{\"code\":4001,\"msg\":\"暂无该城市的分类数据\"}"},
                {"200", "<html>502 Bad Gateway</html>"},
                {"200", "{\"code\":0}"},
                {"200", "{\"code\":0,\"data\":\"x\"}"},
        };
        for (String[] r : bad) {
            // Both callbacks get a null activity and must still handle the reply without one.
            new AdFlagCallback(null).onResponse(null, Harness.reply(null, Integer.parseInt(r[0]), r[1]));
            new GarbageTypeCallback(null).onResponse(null, Harness.reply(null, Integer.parseInt(r[0]), r[1]));
            assertTrue(r[1], App.showAd);
            assertEquals(r[1], "旧标准", App.standard);
            // The list object itself must stay, not just an equal one.
            assertSame(r[1], types, App.trashTypes);
        }
        // a list with a broken entry stores nothing
        new GarbageTypeCallback(null).onResponse(null, Harness.reply(null, 200, "{\"code\":0,\"data\":{\"standard\":\"新\",\"list\":[1]}}"));
        assertEquals("旧标准", App.standard);
        assertSame(types, App.trashTypes);
        // a good reply does change them
        String good = "{\"code\":0,\"data\":{\"show\":false,\"standard\":\"新\",\"list\":[{\"name\":\"湿垃圾\"}]}}";
        new AdFlagCallback(null).onResponse(null, Harness.reply(null, 200, good));
        new GarbageTypeCallback(null).onResponse(null, Harness.reply(null, 200, good));
        assertFalse(App.showAd);
        assertEquals("新", App.standard);
        assertEquals("湿垃圾", App.trashTypes.get(0).name);
    }
}
