package app.testing.listeners;

import android.util.Log;

import app.trash.bean.QuestionBean;

import com.zaltanix.flutter.trash.ui.testing.TestingActivity;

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
        Log.e("[获取测试题目列表]", e.getMessage());
        // 显示错误布局
        TestingActivity.getHandler(activity).sendEmptyMessage(1003);
    }

    /**
     * This runs on an OkHttp background thread, so it only parses: the questions go with 1001 to
     * the handler, which fills the lists and the pager on the main thread. A non-success HTTP
     * status sends 1003.
     */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // optJSONArray returns null when "data" is missing or is not an array. The length
                // call then throws, and the general catch shows the error layout.
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                List<QuestionBean> questions = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    QuestionBean questionBean = new QuestionBean(jsonArray.optJSONObject(i));
                    questions.add(questionBean);
                }
                // 刷新布局; a failure partway through sends 1003 and leaves the lists as they were
                TestingActivity.getHandler(activity).obtainMessage(1001, questions).sendToTarget();
                Log.d("[获取测试题目列表]", "获取测试题目列表成功，datas：" + questions.toString());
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
        } else {
            response.close();
            // 显示错误布局
            TestingActivity.getHandler(activity).sendEmptyMessage(1003);
        }
    }
}
