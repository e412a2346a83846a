/*
 * Shows the quiz result that TestingActivity passes in its extras: the score, and a list of the
 * answered questions rendered by QuestionAdapter. Three buttons close the screen, start a new quiz
 * and finish this one, or share. Sharing needs App.isLoggedIn. Without it the button opens
 * LoginActivity. With it, shareToWeChat checks that WeChat is installed and then
 * sendWebpageToWeChat sends a webpage card to a chat.
 */
package com.zaltanix.flutter.trash.ui.testing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;
import com.zaltanix.flutter.trash.widget.FullyLinearLayoutManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.trash.adapter.QuestionAdapter;
import app.trash.bean.QuestionBean;
import app.testing.listeners.TestingResultHandler;
import d.g.a.a.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TestingResultActivity extends AppCompatActivity {
  @BindView(R.id.txt_title)
  TextView txtTitle;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.txt_score)
  TextView txtScore;

  @BindView(R.id.rl_container)
  RelativeLayout rlContainer;

  private QuestionAdapter resultAdapter;
  private List<QuestionBean> questions = new ArrayList<>();

  private int score;
  /**
   * Created lazily by shareToWeChat when null. sendWebpageToWeChat replaces it with a fresh,
   * registered instance.
   */
  private IWXAPI wxApi;

  public TestingResultActivity() {
    // instance is created but not kept
    new TestingResultHandler(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    // Defaults to 0 if the extra is absent.
    score = getIntent().getIntExtra("testing_result_score", 0);
    // The key must match the one TestingActivity uses. If the extra is missing, addAll receives
    // null and throws NullPointerException.
    questions.addAll((Collection<? extends QuestionBean>) getIntent().getSerializableExtra("testing_result_data"));
    initViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public void initViews() {
    StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.trash_green), rlContainer);
    txtTitle.setText("垃圾分类小测试");
    // The score is shown with a unit suffix, so 70 becomes "70分".
    txtScore.setText(score + "分");

    resultAdapter = new QuestionAdapter(questions);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    // A fixed size and disabled nested scrolling fit the list inside the page's scrolling layout.
    FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(resultAdapter);
  }

  public void sendWebpageToWeChat() {
    // A new API object is created and registered on every share, replacing the one shareToWeChat
    // checked.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");

    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = "https://api.example/api/picture/download";
    WXMediaMessage msg = new WXMediaMessage(webpage);
    msg.title = "最智能的垃圾分类app";
    msg.description = "什么垃圾 ?有我就够了";
    // Any failure while building the thumbnail is caught and printed, so the message is still
    // sent, just without an icon.
    try {
      // 设置分享图标
      Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
      // The logo is scaled to 150 by 150 for the card thumbnail, and the decoded original is
      // recycled once the scaled copy exists.
      Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
      thumb.recycle();
      msg.setThumbImage(thumbBmp);
    } catch (Exception e) {
      e.printStackTrace();
    }

    SendMessageToWX.Req req = new SendMessageToWX.Req();
    // The current time in milliseconds serves as the request's transaction tag.
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    // WXSceneSession targets a chat conversation rather than a shared feed.
    req.scene = SendMessageToWX.Req.WXSceneSession;
    wxApi.sendReq(req);
  }

  public boolean shareToWeChat() {
    if (wxApi == null) {
      wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }
    // Returns false after a toast when WeChat is missing. Otherwise it sends and returns true.
    // onClick ignores the result.
    if (!wxApi.isWXAppInstalled()) {
      Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show();
      return false;
    }
    sendWebpageToWeChat();
    return true;
  }

  @OnClick({R.id.btn_close, R.id.btn_retry, R.id.btn_share})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_close:
        finish();
        break;
      case R.id.btn_retry:
        // Retry starts a new quiz activity and finishes this one, so the result screen does not
        // remain behind it.
        startActivity(new Intent(this, TestingActivity.class));
        finish();
        break;
      case R.id.btn_share:
        if (App.isLoggedIn) {
          shareToWeChat();
        } else {
          startActivity(new Intent(this, LoginActivity.class));
        }
        break;
    }
  }

  public int getLayoutId() {
    return R.layout.activity_testing_result;
  }
}
