package app.result.ui;

import android.util.Log;

import app.trash.bean.TrashBean;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索结果回调
 */
public class SearchResultCallback implements Callback {

    public final SearchActivity activity;

    public SearchResultCallback(final SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[按关键字搜索]", e.getMessage());
        SearchActivity.getHandler(activity).sendEmptyMessage(10);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Non-2xx responses send nothing to the handler, and the "code" field is not checked here.
        if (response.isSuccessful()) {
            try {
                final String resp = response.body().string();
                final JSONObject object = new JSONObject(resp);
                final JSONArray data = object.optJSONArray("data");
                // An empty "data" array shows the error state and keeps the previous items; a
                // missing array throws and ends in the same state.
                if (data.length() == 0) {
                    SearchActivity.getHandler(activity).sendEmptyMessage(10);
                    return;
                }
                // Clearing happens only once the new data is known to be non-empty, so each search
                // replaces the old list.
                activity.mItems.clear();
                for (int i = 0; i < data.length(); i++) {
                    activity.mItems.add(new TrashBean(data.optJSONObject(i)));
                }
                Log.d("[按关键字搜索]", "识别成功，resp：" + resp);
                SearchActivity.getHandler(activity).sendEmptyMessage(2);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[按关键字搜索]", e.getMessage());
                SearchActivity.getHandler(activity).sendEmptyMessage(10);
            }
        }
    }
}
