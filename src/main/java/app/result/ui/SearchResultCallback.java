package app.result.ui;

import android.util.Log;

import app.trash.bean.TrashBean;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
        // The "code" field is not checked here.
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
                // The items go with message 2 to the main thread, where they replace the old list
                // only once the new data is known to be non-empty.
                List<TrashBean> items = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    items.add(new TrashBean(data.optJSONObject(i)));
                }
                Log.d("[按关键字搜索]", "识别成功，resp：" + resp);
                SearchActivity.getHandler(activity).obtainMessage(2, items).sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[按关键字搜索]", e.getMessage());
                SearchActivity.getHandler(activity).sendEmptyMessage(10);
            }
        } else {
            // A non-2xx response shows the error state; its body is closed unread.
            response.close();
            SearchActivity.getHandler(activity).sendEmptyMessage(10);
        }
    }
}
