package app.testing.listeners;

import android.util.Log;

import app.trash.bean.QuestionBean;

import com.zaltanix.flutter.trash.ui.testing.TestingActivity;
import com.zaltanix.flutter.trash.ui.testing.TestingItemFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "获取测试题目列表" 回调类
 */
public class TestingListCallback implements Callback {

    public final TestingActivity activity;

    public TestingListCallback(TestingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // This only logs. A network failure does not show the error layout.
        Log.e("[获取测试题目列表]", e.getMessage());
    }

    /**
     * This runs on an OkHttp background thread, so the layout is changed only through the handler.
     * A non-success HTTP status sends neither 1001 nor 1003, and the loading layout stays as it
     * was.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // optJSONArray returns null when "data" is missing or is not an array. The length
                // call then throws, and the general catch shows the error layout.
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // 生成列表
                TestingActivity.getFragments(activity).clear();
                TestingActivity.getQuestions(activity).clear();
                // 按照题目顺序创建 fragment
                List<QuestionBean> tmp = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    QuestionBean questionBean = new QuestionBean(jsonArray.optJSONObject(i));
                    tmp.add(questionBean);
                    TestingActivity.getFragments(activity).add(new TestingItemFragment(questionBean));
                }
                // Questions are added in one step after the loop. A failure partway through leaves
                // fragments added while the question list is still empty.
                TestingActivity.getQuestions(activity).addAll(tmp);
                // 刷新 ViewPager
                TestingActivity.getPagerAdapter(activity).setFragments(TestingActivity.getFragments(activity));
                // 刷新布局
                TestingActivity.getHandler(activity).sendEmptyMessage(1001);
                Log.d("[获取测试题目列表]", "获取测试题目列表成功，datas：" + tmp.toString());
            } catch (JSONException je) {
                je.printStackTrace();
                Log.e("[获取测试题目列表]", je.getMessage());
                // 显示错误布局
                TestingActivity.getHandler(activity).sendEmptyMessage(1003);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[获取测试题目列表]", e.getMessage());
                // 显示错误布局
                TestingActivity.getHandler(activity).sendEmptyMessage(1003);
            }
        }
    }
}
