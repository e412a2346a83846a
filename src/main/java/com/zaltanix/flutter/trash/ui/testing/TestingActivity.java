/*
 * Runs a garbage-sorting quiz. onCreate binds the views, registers on the EventBus, builds an
 * empty pager, shows or hides the banner ad, and posts a request for the question list whose
 * response goes to TestingListCallback. Each answer arrives as an IndexedLabel event on the main
 * thread. The handler records the choice and its correctness, adds points, and moves the pager one
 * page forward. After the last page it opens TestingResultActivity with the score and the question
 * list, then finishes. The static methods at the end let code outside the class read or set this
 * activity's private state through a passed instance.
 */
package com.zaltanix.flutter.trash.ui.testing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.adapter.TestingPagerAdapter;
import com.zaltanix.flutter.trash.widget.NoScrollHorizontalViewPager;

import app.module.PrefsHelper;
import app.trash.bean.QuestionBean;
import app.model.IndexedLabel;
import app.stat.AdClient;
import app.testing.listeners.BannerAdCallback;
import app.testing.listeners.TestingActivityHandler;
import app.testing.listeners.TestingListCallback;
import d.g.a.a.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

public class TestingActivity extends AppCompatActivity {
  @BindView(R.id.rl_ad)
  public RelativeLayout rlAd;
  @BindView(R.id.img_ad)
  public ImageView imgAd;
  /**
   * The ad fields are written only by the static setters below. onClick reads adNumber, adLink and
   * adClickStatUrl when the banner is tapped.
   */
  private String adNumber;
  private String adLink;
  private String adShowStatUrl;
  private String adClickStatUrl;
  /**
   * Loads the banner and reports ad shows and clicks. getTracker exposes it to code outside the
   * class.
   */
  private AdClient tracker = new AdClient();

  @BindView(R.id.txt_title)
  TextView txtTitle;

  @BindView(R.id.rl_loading)
  public RelativeLayout rlLoading;

  @BindView(R.id.rl_error)
  public RelativeLayout rlError;

  @BindView(R.id.rl_container)
  RelativeLayout rlContainer;

  @BindView(R.id.viewPager)
  NoScrollHorizontalViewPager viewPager;

  private TestingPagerAdapter pagerAdapter;

  public int getLayoutId() {
    return R.layout.activity_testing_home;
  }

  /**
   * Holds the quiz questions. An event with index k reads element k-1, so a question's 1-based
   * number must match its position in this list.
   */
  private List<QuestionBean> questions = new ArrayList<>();
  /**
   * Returned by getFragments. Nothing in this class adds to it.
   */
  private List<Fragment> mFragments = new ArrayList<>();

  /**
   * Starts at 0 and gains 10 per correct answer, so 7 correct out of 10 gives 70.
   */
  private int score = 0;
  /**
   * Set once the result screen has been started, so later answer events cannot start it a second
   * time.
   */
  private boolean finished = false;

  /**
   * Built with this activity. getHandler gives outside code access to it.
   */
  private Handler mHandler = new TestingActivityHandler(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    // 注册事件总线
    EventBus.getDefault().register(this);
    initViews();

    // The POST carries an empty form body. The list arrives asynchronously on OkHttp's thread, not
    // in this method.
    FormBody body = new FormBody.Builder().build();
    Request request = new Request.Builder().url("https://api.example/api/questionnaire/list").post(body).build();
    // shared OkHttp client
    PrefsHelper.httpClient.newCall(request)
        .enqueue(new TestingListCallback(this));
  }

  public void initViews() {
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trash_green), rlContainer);
    txtTitle.setText("垃圾分类小测试");

    // The adapter starts empty. Its getCount is the total that onAnswerSelectedEvent uses to
    // detect the last question.
    pagerAdapter = new TestingPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);

    // With ads on, the banner is shown at once but made non-clickable while the load runs.
    // BannerAdCallback receives the result.
    if (App.showAd) {
      tracker.loadBannerAd(new BannerAdCallback(this));
      rlAd.setVisibility(View.VISIBLE);
      rlAd.setClickable(false);
    } else {
      rlAd.setVisibility(View.GONE);
    }

  }

  @Override
  public void onDestroy() {
    // Unregistering before super.onDestroy stops answer events from reaching an activity that is
    // being torn down.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  //=====事件总线接收=====//
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAnswerSelectedEvent(IndexedLabel label) {
    Log.d("[event]", new StringBuilder("答案选择:").append(label.label).append(",题号：").append(label.index).toString());
    // label.index is 1-based. An index of 0 or one larger than the list size throws
    // IndexOutOfBoundsException.
    QuestionBean question = questions.get(label.index - 1);
    question.chosenAnswer = label.label;

    // The stored answer is parsed as an integer and compared with the tapped option, 1 to 4. A
    // non-numeric answer throws NumberFormatException.
    if (Integer.parseInt(question.answer) == label.option) {
      question.correct = true;
      // Each correct answer adds 10.
      score += 10;
    } else {
      question.correct = false;
    }
    // Pages are 0-based and indices are 1-based, so setCurrentItem(index) shows the next question.
    // With 10 pages, answering question 3 shows page 3, which is question 4. Answering question 10
    // falls to the else branch.
    if (label.index < pagerAdapter.getCount()) {
      viewPager.setCurrentItem(label.index);
    } else {
      if (!finished) {
        Log.d("[测试结果]", new StringBuilder("你的分数为：").append(score).toString());

        Intent intent = new Intent(this, TestingResultActivity.class);
        intent.putExtra("testing_result_score", score);
        // The cast works because questions is an ArrayList, and the result screen reads it back
        // under the same key.
        intent.putExtra("testing_result_data", (Serializable) questions);
        startActivity(intent);
        finish();

        finished = true;
      }
    }
  }

  @OnClick({R.id.btn_close, R.id.rl_ad, R.id.btn_close_ad})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_close:
        finish();
        break;
      case R.id.rl_ad:
        // A banner tap first reports the click, then opens adLink in whatever app handles
        // ACTION_VIEW for that URI.
        tracker.reportAdLog(adNumber, "06NWDSC104", 1, adLink);
        tracker.trackAdStat(adClickStatUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
        startActivity(intent);
        break;
      case R.id.btn_close_ad:
        // Closing the ad only hides it. No state changes.
        rlAd.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * These static accessors and setters take the activity explicitly and touch one private field
   * each. Each setter returns the value it stored.
   */
  public static AdClient getTracker(TestingActivity activity) {
    return activity.tracker;
  }

  public static Handler getHandler(TestingActivity activity) {
    return activity.mHandler;
  }

  public static String setAdClickStatUrl(TestingActivity activity, String adClickStatUrl) {
    activity.adClickStatUrl = adClickStatUrl;
    return adClickStatUrl;
  }

  public static String getAdLink(TestingActivity activity) {
    return activity.adLink;
  }

  public static String setAdLink(TestingActivity activity, String adLink) {
    activity.adLink = adLink;
    return adLink;
  }

  public static String getAdShowStatUrl(TestingActivity activity) {
    return activity.adShowStatUrl;
  }

  public static String getAdNumber(TestingActivity activity) {
    return activity.adNumber;
  }

  public static String setAdNumber(TestingActivity activity, String adNumber) {
    activity.adNumber = adNumber;
    return adNumber;
  }

  public static String setAdShowStatUrl(TestingActivity activity, String adShowStatUrl) {
    activity.adShowStatUrl = adShowStatUrl;
    return adShowStatUrl;
  }

  public static List getFragments(TestingActivity activity) {
    return activity.mFragments;
  }

  public static List getQuestions(TestingActivity activity) {
    return activity.questions;
  }

  public static TestingPagerAdapter getPagerAdapter(TestingActivity activity) {
    return activity.pagerAdapter;
  }
}
