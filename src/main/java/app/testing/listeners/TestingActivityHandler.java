/*
 * Applies posted network results to TestingActivity's views and shared lists on the handler's
 * looper. For 1001 it hides the loading and error layouts and rebuilds the fragment and question
 * lists from the posted questions, one fragment per question in the same order. It then gives the
 * fragments to the pager adapter. For 1003 it shows the error layout. For 10020 it enables the ad
 * area, loads the image, and reports the show using the values the ad callback stored. Any other
 * code is ignored.
 */
package app.testing.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;

import com.zaltanix.flutter.trash.ui.testing.TestingActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingItemFragment;
import com.zaltanix.flutter.trash.R;

import app.trash.bean.QuestionBean;

import java.util.List;

/**
 * 测试 Handler 回调
 */
public class TestingActivityHandler extends Handler {

    public final TestingActivity activity;

    public TestingActivityHandler(TestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message codes are shared with TestingListCallback (1001 questions, 1003 failure) and
        // BannerAdCallback (10020), which post here from network threads so that view changes
        // happen on this handler's looper.
        switch (msg.what) {
            case 1001:
                // 题目列表加载成功
                activity.rlLoading.setVisibility(View.GONE);
                activity.rlError.setVisibility(View.GONE);
                // 生成列表: msg.obj holds the parsed questions, in order
                List<QuestionBean> questions = (List<QuestionBean>) msg.obj;
                // Both lists are cleared before refilling, so a reload replaces the old contents
                // instead of appending. This keeps fragment i paired with question i.
                TestingActivity.getFragments(activity).clear();
                TestingActivity.getQuestions(activity).clear();
                // 按照题目顺序创建 fragment
                for (QuestionBean questionBean : questions) {
                    TestingActivity.getFragments(activity).add(new TestingItemFragment(questionBean));
                }
                TestingActivity.getQuestions(activity).addAll(questions);
                // 刷新 ViewPager
                TestingActivity.getPagerAdapter(activity).setFragments(TestingActivity.getFragments(activity));
                // Without this notify, the pager keeps showing its old pages after setFragments.
                TestingActivity.getPagerAdapter(activity).notifyDataSetChanged();
                break;
            case 1003:
                // 题目列表加载失败
                activity.rlLoading.setVisibility(View.GONE);
                activity.rlError.setVisibility(View.VISIBLE);
                break;
            case 10020:
                // banner 广告加载成功，msg.obj 为图片地址
                activity.rlAd.setClickable(true);
                // The default image shows while the remote image loads.
                Glide.with(activity).load(msg.obj.toString()).placeholder(R.mipmap.img_ad_default).into(activity.imgAd);
                TestingActivity.getTracker(activity).reportAdLog(TestingActivity.getAdNumber(activity), "06NWDSC104", 0, TestingActivity.getAdLink(activity));
                // The show is reported to the first upload URL saved by the ad callback.
                TestingActivity.getTracker(activity).trackAdStat(TestingActivity.getAdShowStatUrl(activity));
                break;
            default:
                break;
        }
    }
}
