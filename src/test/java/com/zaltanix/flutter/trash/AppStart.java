package com.zaltanix.flutter.trash;

import android.app.Activity;

import com.zaltanix.flutter.trash.ui.GuideActivity;
import com.zaltanix.flutter.trash.ui.SplashActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (not one of the tests): launches SplashActivity against the server stand-in,
 * follows each screen the app opens until MainActivity and prints what the home tab shows.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("server stand-in: " + Harness.server().baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        while (!(screen instanceof MainActivity)) {
            if (screen instanceof GuideActivity) {
                // the guide waits for the user: go to its last page and press start
                GuideActivity guide = (GuideActivity) screen;
                guide.mViewPager.setCurrentItem(guide.pageViews.size() - 1);
                guide.start_btn.performClick();
            }
            Harness.advance(6000);
            Activity next = Harness.follow(screen);
            if (next == null) throw new IllegalStateException("stopped at " + screen.getClass().getSimpleName());
            screen = next;
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        MainActivity main = (MainActivity) screen;
        Harness.settle();
        System.out.println("city: " + main.mainFragment.txtCity.getText());
        System.out.println("standard: " + main.mainFragment.txtStand.getText());
        System.out.println("tabs: " + String.join(", ", main.tabTitles));
    }
}
