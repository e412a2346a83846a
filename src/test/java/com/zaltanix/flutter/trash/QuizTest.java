/*
 * Runs the five-question quiz through its screens. It is opened from the voice tab's result view
 * and from the home tab's test button, answered page by page with a chosen pattern of right and
 * wrong taps, and scored on the result screen. answer reads each page's correct option from the
 * QuestionBean tagged on option A, page finds the fragment of the current item, and rows turns the
 * result list into text with the answer colour named. The last test feeds TestingListCallback
 * directly: the list must be swapped only on the main thread, a recreated pager must still show
 * its question, and failures must show the error layout.
 */
package com.zaltanix.flutter.trash;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingItemFragment;
import com.zaltanix.flutter.trash.ui.testing.TestingResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.testing.listeners.TestingListCallback;
import app.trash.adapter.QuestionAdapter;
import app.trash.bean.QuestionBean;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz, its score and the result list. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Option views in answer order: an answer value n from 1 to 4 taps OPTIONS[n - 1].
     */
    private static final int[] OPTIONS = {R.id.rl_option_a, R.id.rl_option_b, R.id.rl_option_c, R.id.rl_option_d};

    @Before
    public void setUp() throws Exception {
        Harness.server();
        App.showAd = false;
        App.isLoggedIn = false;
    }

    @Test
    public void quizFromHomeButtonToResultRetryAndShare() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the voice tab's result view must open the quiz; that start is only checked and
        // drained, and the quiz is then opened from the home tab.
        main.voiceFragment.getView().findViewById(R.id.resultView).performClick();
        assertEquals(TestingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Harness.settle();
        main.mainFragment.getView().findViewById(R.id.test_button).performClick();
        TestingActivity quiz = Harness.follow(main);

        ViewPager pager = quiz.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        View first = page(quiz).getView();
        assertEquals("1", text(first, R.id.txt_number));
        assertEquals("废电池属于哪类垃圾？", text(first, R.id.txt_content));
        assertEquals(Arrays.asList("干垃圾", "湿垃圾", "可回收垃圾", "有害垃圾"), Arrays.asList(text(first, R.id.txt_type_a),
                text(first, R.id.txt_type_b), text(first, R.id.txt_type_c), text(first, R.id.txt_type_d)));

        // question 2 (吃剩的饭菜) answered 干垃圾, the others right
        TestingResultActivity result = answer(quiz, true, false, true, true, true);
        assertEquals("40分", text(result.getWindow().getDecorView(), R.id.txt_score));
        List<String> rows = rows(result);
        // A chosen answer is shown in answer_green when right and answer_red when wrong, next to
        // the correct category.
        assertEquals("废电池属于哪类垃圾？ | 有害垃圾 green | 有害垃圾", rows.get(0));
        assertEquals("吃剩的饭菜属于哪类垃圾？ | 干垃圾 red | 湿垃圾", rows.get(1));
        // rows counts only attached rows, so all five must be laid out on the result screen for
        // this to hold.
        assertEquals(5, rows.size());

        // logged out, share asks for login; logged in, it finds no WeChat here
        result.findViewById(R.id.btn_share).performClick();
        Harness.settle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        App.isLoggedIn = true;
        result.findViewById(R.id.btn_share).performClick();
        Harness.settle();
        // Logged in, sharing stops with a toast because the needed messaging app is not installed
        // under Robolectric.
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        result.findViewById(R.id.btn_retry).performClick();
        TestingActivity again = Harness.follow(result);
        // Retry opens a new quiz and finishes the result screen; the new pager starts at page 0
        // with five pages.
        assertTrue(result.isFinishing());
        assertEquals(0, ((ViewPager) again.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(5, ((ViewPager) again.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void everyAnswerCountsTheLastOneToo() throws Exception {
        TestingActivity quiz = Robolectric.buildActivity(TestingActivity.class).setup().get();
        Harness.settle();
        TestingResultActivity result = answer(quiz, true, true, true, true, true);
        assertEquals("50分", text(result.getWindow().getDecorView(), R.id.txt_score));
        assertEquals(Arrays.asList(
                "废电池属于哪类垃圾？ | 有害垃圾 green | 有害垃圾",
                "吃剩的饭菜属于哪类垃圾？ | 湿垃圾 green | 湿垃圾",
                "旧报纸属于哪类垃圾？ | 可回收垃圾 green | 可回收垃圾",
                "用过的纸巾属于哪类垃圾？ | 干垃圾 green | 干垃圾",
                "过期药品属于哪类垃圾？ | 有害垃圾 green | 有害垃圾"), rows(result));

        quiz = Robolectric.buildActivity(TestingActivity.class).setup().get();
        Harness.settle();
        // Only the last answer is wrong, so 40分 shows the final tap is counted before the result
        // screen opens.
        result = answer(quiz, true, true, true, true, false);
        assertEquals("40分", text(result.getWindow().getDecorView(), R.id.txt_score));
        assertEquals("过期药品属于哪类垃圾？ | 干垃圾 red | 有害垃圾", rows(result).get(4));
    }

    @Test
    public void questionListFillsOnTheMainThreadSurvivesRecreationAndShowsFailures() throws Exception {
        ActivityController<TestingActivity> screen = Robolectric.buildActivity(TestingActivity.class).setup();
        TestingActivity quiz = screen.get();
        Harness.settle();
        // a list that comes (on OkHttp's thread) while the pages show: the questions change only
        // when the main thread takes them
        QuestionBean first = (QuestionBean) TestingActivity.getQuestions(quiz).get(0);
        // Fetches the real list reply from the harness server synchronously on the test thread.
        String list = new OkHttpClient().newCall(new Request.Builder().url(Harness.server().baseUrl() + "/api/questionnaire/list")
                .post(new FormBody.Builder().build()).build()).execute().body().string();
        // onResponse is called off the main thread, as OkHttp would call it; the callback must
        // leave the list alone until the main looper runs.
        new TestingListCallback(quiz).onResponse(null, Harness.reply(null, 200, list));
        // Still the same object right after onResponse; only after settle has the main thread
        // taken the new list.
        assertSame(first, TestingActivity.getQuestions(quiz).get(0));
        Harness.settle();
        assertNotSame(first, TestingActivity.getQuestions(quiz).get(0));
        assertEquals(5, ((ViewPager) quiz.findViewById(R.id.viewPager)).getAdapter().getCount());

        // the system recreates the screen: the page it restores still shows its question
        screen.recreate();
        quiz = screen.get();
        Harness.settle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the restored first page rather than a fresh one.
        View shown = quiz.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        assertEquals(5, ((ViewPager) quiz.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("废电池属于哪类垃圾？", text(shown, R.id.txt_content));

        // no network, or an HTTP error status: the error layout replaces the loading one
        quiz.rlLoading.setVisibility(View.VISIBLE);
        // A null Call and an IOException act as a network failure.
        new TestingListCallback(quiz).onFailure(null, new IOException("offline"));
        Harness.settle();
        assertEquals(View.VISIBLE, quiz.rlError.getVisibility());
        assertEquals(View.GONE, quiz.rlLoading.getVisibility());
        quiz.rlLoading.setVisibility(View.VISIBLE);
        quiz.rlError.setVisibility(View.GONE);
        // Status 500 with an empty body must take the same error path as the IOException.
        Harness.answer(new TestingListCallback(quiz), 500, "");
        assertEquals(View.VISIBLE, quiz.rlError.getVisibility());
        assertEquals(View.GONE, quiz.rlLoading.getVisibility());
    }

    /** Taps, on each page, the right option or (false) the first wrong one; returns the result screen. */
    private static TestingResultActivity answer(TestingActivity quiz, boolean... right) throws Exception {
        // One tap per boolean. The pager has to move on after each tap, and after the last one the
        // quiz must finish.
        for (boolean r : right) {
            View view = page(quiz).getView();
            // Each page tags option A with its QuestionBean, whose answer is a numeric string such
            // as "4".
            int answer = Integer.parseInt(((QuestionBean) view.findViewById(R.id.rl_option_a).getTag()).answer);
            // A wrong tap picks the first option that is not the answer: index 1 when the answer
            // is 1, else index 0. For the first question, whose right option is the fourth (有害垃圾),
            // right taps OPTIONS[3] and wrong would tap OPTIONS[0] (干垃圾).
            view.findViewById(OPTIONS[r ? answer - 1 : (answer == 1 ? 1 : 0)]).performClick();
            Harness.settle();
        }
        assertTrue(quiz.isFinishing());
        return Harness.follow(quiz);
    }

    private static TestingItemFragment page(TestingActivity quiz) {
        ViewPager pager = quiz.findViewById(R.id.viewPager);
        // getFragments gives the page fragments in pager order, so indexing by getCurrentItem
        // picks the page shown.
        return (TestingItemFragment) TestingActivity.getFragments(quiz).get(pager.getCurrentItem());
    }

    /** Each result row as "question | chosen answer colour | right category". */
    private static List<String> rows(TestingResultActivity result) {
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Colours are resolved from resources so the check follows the palette; any other colour
        // appears as hex.
        int green = result.getResources().getColor(R.color.answer_green);
        int red = result.getResources().getColor(R.color.answer_red);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads through the view holder's fields, not by view id.
            QuestionAdapter.QuestionViewHolder row = (QuestionAdapter.QuestionViewHolder) list.getChildViewHolder(list.getChildAt(i));
            int colour = row.answerView.getCurrentTextColor();
            rows.add(row.titleView.getText() + " | " + row.answerView.getText() + " "
                    + (colour == green ? "green" : colour == red ? "red" : Integer.toHexString(colour)) + " | " + row.categoryView.getText());
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
