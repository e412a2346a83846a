/*
 * Checks that the quiz and search banners, the About tab's ad panel and ADActivity show an ad,
 * post show and click logs to the server and open the ad's link. setUp wraps the shared OkHttp
 * client in an interceptor that answers the ad list request with adReply while it is set and
 * otherwise passes every call through to the server. tearDown puts the unwrapped client back. The
 * helpers tap About rows, look for one log holding several parts and tell a loaded ad picture from
 * the layout's icon.
 */
package com.zaltanix.flutter.trash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zaltanix.flutter.trash.ui.about.ADActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.module.PrefsHelper;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Banners, the About tab's ad panel and ADActivity, against the server's two ads. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The server's own ad log list, which lives as long as the single server of the run; setUp
     * clears it so each test sees only its own posts.
     */
    private List<String> logs;
    /**
     * The client as it was before the interceptor, kept so tearDown can give later tests the
     * unwrapped client.
     */
    private OkHttpClient serverClient;
    /** When set, the ad list answers this body instead of the server. */
    private volatile String adReply;

    @Before
    public void setUp() throws Exception {
        // Harness.server() has to come first: it starts the server once and, on each new test
        // application, lets earlier calls end and resets the loopers, the click debounce and the
        // default EventBus.
        logs = Harness.server().adLogs;
        logs.clear();
        App.showAd = true;
        serverClient = PrefsHelper.httpClient;
        PrefsHelper.httpClient = serverClient.newBuilder().addInterceptor(chain -> {
            // Read once per request on an OkHttp thread while the test thread writes it, which is
            // why the field is volatile.
            String body = adReply;
            // Only the ad list path is replaced; the log posts and every other call still reach
            // the server, so logs keeps filling even while adReply is set.
            if (body == null || !chain.request().url().encodedPath().equals("/api/ad/list")) {
                return chain.proceed(chain.request());
            }
            // Always HTTP 200, so the failing cases below test how the app reads the body, not the
            // status.
            return Harness.reply(chain.request(), 200, body);
        }).build();
    }

    @After
    public void tearDown() {
        PrefsHelper.httpClient = serverClient;
    }

    @Test
    public void quizBannerLoadsReportsOpensItsLinkAndCloses() throws Exception {
        TestingActivity quiz = Robolectric.buildActivity(TestingActivity.class).setup().get();
        // Glide loads the picture on its own threads, so a plain settle can return before the
        // banner holds the ad's bitmap.
        Harness.settleUntil(() -> adPictureShown(quiz.imgAd));
        assertEquals(View.VISIBLE, quiz.rlAd.getVisibility());
        assertTrue(quiz.rlAd.isClickable());
        assertTrue(adPictureShown(quiz.imgAd));
        // Here status 0 marks the show log and status 1 the click log, as the pairs in this test
        // show.
        assertTrue(logged("\"adContentId\":\"AD1001\"", "\"status\":0", "\"adPosId\":\"06NWDSC104\""));
        // The server keeps two kinds of log: JSON with adContentId and status, and form strings
        // with adNumber and event. Both are checked.
        assertTrue(logs.contains("adNumber=AD1001&event=show"));

        quiz.rlAd.performClick();
        Intent link = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://ad.example/bags", link.getDataString());
        // The click log is sent over the network, so it is only in logs after settle.
        Harness.settle();
        assertTrue(logged("\"adContentId\":\"AD1001\"", "\"status\":1"));
        assertTrue(logs.contains("adNumber=AD1001&event=click"));

        quiz.findViewById(R.id.btn_close_ad).performClick();
        assertEquals(View.GONE, quiz.rlAd.getVisibility());

        // with ads off there is no banner and nothing is asked for
        App.showAd = false;
        // Cleared so that the emptiness check below covers only the screen built with ads off.
        logs.clear();
        TestingActivity plain = Robolectric.buildActivity(TestingActivity.class).setup().get();
        Harness.settle();
        assertEquals(View.GONE, plain.rlAd.getVisibility());
        assertTrue(logs.isEmpty());
    }

    @Test
    public void aboutAdPanelFetchesReportsAndOpensEachAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom bar is the About tab.
        main.mBottomBar.getChildAt(3).performClick();
        Harness.settle();
        assertEquals(View.VISIBLE, main.aboutFragment.rlAdPanel.getVisibility());

        assertEquals("https://ad.example/bags", tapAd(main, R.id.rl_ad_list));
        assertTrue(logged("\"adPosId\":\"06NWDSC101\"", "\"adContentId\":\"AD1001\"", "\"status\":0"));
        assertTrue(logged("\"adPosId\":\"06NWDSC101\"", "\"adContentId\":\"AD1001\"", "\"status\":1"));
        assertTrue(logs.contains("adNumber=AD1001&event=show"));
        assertTrue(logs.contains("adNumber=AD1001&event=click"));

        assertEquals("https://ad.example/bags", tapAd(main, R.id.rl_ad_game));
        // The game row opens the same link as the list row but is logged under its own position.
        assertTrue(logged("\"adPosId\":\"06NWDSC103\"", "\"adClickUrl\":\"https://ad.example/bags\"", "\"status\":1"));

        assertEquals("https://ad.example/clothes", tapAd(main, R.id.rl_ad_story));
        assertTrue(logged("\"adPosId\":\"1\"", "\"adClickUrl\":\"https://ad.example/clothes\"", "\"status\":1"));
    }

    @Test
    public void adActivityShowsTitleAndPageAndPostsItsLog() throws Exception {
        Intent intent = new Intent(App.getInstance(), ADActivity.class)
                .putExtra("title", "旧衣回收").putExtra("url", "https://ad.example/clothes")
                .putExtra("clickType", 1).putExtra("adType", "06NWDSC101");
        ADActivity ad = Robolectric.buildActivity(ADActivity.class, intent).setup().get();
        Harness.settle();
        assertEquals("旧衣回收", ad.txtTitle.getText().toString());
        assertEquals("https://ad.example/clothes", shadowOf(ad.webView).getLastLoadedUrl());
        assertTrue(logged("\"adPosId\":\"06NWDSC101\"", "\"adClickUrl\":\"https://ad.example/clothes\"", "\"status\":1"));

        ad.findViewById(R.id.img_close).performClick();
        Harness.settle();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void adRepliesWithErrorCodeOrBadBodyShowAndOpenNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomBar.getChildAt(3).performClick();
        Harness.settle();
        String[] replies = {
                "{\"code\":5001,\"message\":\"广告服务不可用\"}",
                "<html>502 Bad Gateway</html>",
                "{\"code\":0,\"data\":{\"data\":{\"adList\":[]}}}",
        };
        // logs is not cleared between replies, so one stray log in any round fails, and the
        // message names the reply that caused it.
        for (String reply : replies) {
            adReply = reply;
            TestingActivity quiz = Robolectric.buildActivity(TestingActivity.class).setup().get();
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            Harness.settle();
            for (Activity screen : new Activity[]{quiz, search}) {
                View banner = screen.findViewById(R.id.rl_ad);
                assertFalse(reply, banner.isClickable());
                assertFalse(reply, adPictureShown(screen.findViewById(R.id.img_ad)));
            }
            assertNull(reply, tapAd(main, R.id.rl_ad_list));
            assertTrue(reply + " " + logs, logs.isEmpty());
        }
    }

    /** Taps an About ad row; returns the link it opened, if any. */
    private static String tapAd(MainActivity main, int row) {
        // Uses the fragment's view, so callers must open the About tab first or getView() returns
        // nothing to search.
        main.aboutFragment.getView().findViewById(row).performClick();
        Harness.settle();
        // Takes the latest started intent off the queue; a tap that opened nothing gives null.
        Intent opened = shadowOf(main).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }

    /** Whether one ad log posted to the server holds all the given parts. */
    private boolean logged(String... parts) {
        // Iterates over a copy, so logs the server adds meanwhile do not disturb the loop.
        for (String log : new ArrayList<>(logs)) {
            boolean all = true;
            // Every part must be in the same log: logged("AD1001", "\"status\":1") is false when
            // AD1001 appears only in a show log and status 1 only in another ad's log.
            for (String part : parts) all &= log.contains(part);
            if (all) return true;
        }
        return false;
    }

    /** The ad's own picture fills the banner; the layout's placeholder is a small icon. */
    private static boolean adPictureShown(ImageView image) {
        // The width must equal the view's width: the layout's small icon is narrower than the
        // banner and fails, and the ad bitmap passes once it is laid out to fill the banner.
        return image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth();
    }
}
