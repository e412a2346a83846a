/*
 * Shows one quiz question: its number, its title, and four options, each with an image and a
 * label. bindData fills these views from the QuestionBean stored in the fragment's arguments.
 * Tapping an option posts an IndexedLabel on the default EventBus carrying the question number,
 * the option's position from 1 to 4, and the option's text. TestingActivity handles that event,
 * scores it and turns the page.
 */
package com.zaltanix.flutter.trash.ui.testing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaltanix.flutter.trash.BaseFragment;
import com.zaltanix.flutter.trash.R;

import app.trash.bean.QuestionBean;
import app.model.IndexedLabel;

import org.greenrobot.eventbus.EventBus;

public class TestingItemFragment extends BaseFragment {
  @BindView(R.id.txt_number)
  TextView txtNumber;
  @BindView(R.id.txt_content)
  TextView txtContent;
  @BindView(R.id.txt_type_a)
  TextView txtTypeA;
  @BindView(R.id.txt_type_b)
  TextView txtTypeB;
  @BindView(R.id.txt_type_c)
  TextView txtTypeC;
  @BindView(R.id.txt_type_d)
  TextView txtTypeD;
  @BindView(R.id.img_pic_a)
  ImageView imgPicA;
  @BindView(R.id.img_pic_b)
  ImageView imgPicB;
  @BindView(R.id.img_pic_c)
  ImageView imgPicC;
  @BindView(R.id.img_pic_d)
  ImageView imgPicD;

  @BindView(R.id.rl_option_a)
  RelativeLayout rlOptionA;
  @BindView(R.id.rl_option_b)
  RelativeLayout rlOptionB;
  @BindView(R.id.rl_option_c)
  RelativeLayout rlOptionC;
  @BindView(R.id.rl_option_d)
  RelativeLayout rlOptionD;

  /**
   * Set by the constructor and read back from the arguments in onCreate. The same object is put on
   * each option view as its tag.
   */
  private QuestionBean question;

  /**
   * The question also goes into the arguments: Android recreates fragments through the no-arg
   * constructor, and onCreate reads it back from there.
   */
  @SuppressLint("ValidFragment")
  public TestingItemFragment(QuestionBean question) {
    this.question = question;
    Bundle args = new Bundle();
    args.putSerializable("question", question);
    setArguments(args);
  }

  /**
   * Used when Android recreates the fragment. The question then comes only from the restored
   * arguments.
   */
  public TestingItemFragment() {}

  @Override
  public int getLayoutId() {
    return R.layout.fragment_testing_item;
  }

  /**
   * optionList must hold at least four entries. Fewer throws IndexOutOfBoundsException here, and a
   * fifth entry or more is ignored.
   */
  @Override
  public void bindData() {
    txtContent.setText(question.title);
    // rinking is the question's number, shown as text. The same value becomes the event index in
    // onClick.
    txtNumber.setText(String.valueOf(question.rinking));

    // The tag lets onClick get the question from the tapped view instead of from the field.
    rlOptionA.setTag(question);
    rlOptionB.setTag(question);
    rlOptionC.setTag(question);
    rlOptionD.setTag(question);

    // load image
    Glide.with(this).load(question.optionList.get(0).pic).into(imgPicA);
    Glide.with(this).load(question.optionList.get(1).pic).into(imgPicB);
    Glide.with(this).load(question.optionList.get(2).pic).into(imgPicC);
    Glide.with(this).load(question.optionList.get(3).pic).into(imgPicD);

    txtTypeA.setText(question.optionList.get(0).content);
    txtTypeB.setText(question.optionList.get(1).content);
    txtTypeC.setText(question.optionList.get(2).content);
    txtTypeD.setText(question.optionList.get(3).content);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs on every creation, including recreation, so question is restored before bindData needs
    // it.
    question = (QuestionBean) getArguments().getSerializable("question");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  //=====控件事件监听=====//
  @OnClick({R.id.rl_option_a, R.id.rl_option_b, R.id.rl_option_c, R.id.rl_option_d})
  public void onClick(View view) {
    // Every option view carries the same question, so q is that question whichever option was
    // tapped.
    QuestionBean q = (QuestionBean) view.getTag();
    switch (view.getId()) {
      case R.id.rl_option_a:
        // The option's position, 1 for A to 4 for D, is what TestingActivity compares with the
        // parsed correct answer. The content string is what it records as the chosen answer.
        EventBus.getDefault().post(new IndexedLabel(Integer.valueOf(q.rinking), 1, q.optionList.get(0).content));
        break;
      case R.id.rl_option_b:
        EventBus.getDefault().post(new IndexedLabel(Integer.valueOf(q.rinking), 2, q.optionList.get(1).content));
        break;
      case R.id.rl_option_c:
        EventBus.getDefault().post(new IndexedLabel(Integer.valueOf(q.rinking), 3, q.optionList.get(2).content));
        break;
      case R.id.rl_option_d:
        EventBus.getDefault().post(new IndexedLabel(Integer.valueOf(q.rinking), 4, q.optionList.get(3).content));
        break;
    }
  }
}
