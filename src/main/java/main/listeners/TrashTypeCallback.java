/*
 * Loads the waste type list and the local standard for the main screen. On a successful status
 * with "code" 0, it turns each entry of data.list into a TypesBean and stores the standard and the
 * list in App. It then sends 1001 so MainFragmentHandler shows the standard, and posts App.area on
 * EventBus as a TextHolder. Failures are only logged and no handler message is sent, so the screen
 * keeps what it showed before.
 */
package main.listeners;

import android.util.Log;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.main.MainFragment;

import app.trash.bean.TypesBean;
import app.model.TextHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashTypeCallback implements Callback {
    public final MainFragment fragment;

    public TrashTypeCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[获取垃圾类型]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-successful HTTP status is closed unread, without any log.
        if (response.isSuccessful()){
            try {
                JSONObject object = new JSONObject(response.body().string());
                // data is read before code is checked but used only on the success path, where a
                // missing "data" or "list" throws NullPointerException, logged by the generic
                // catch.
                JSONObject data = object.optJSONObject("data");
                int ret = object.optInt("code");

                if (ret == 0){
                    JSONArray array = data.optJSONArray("list");
                    List<TypesBean> datas = new ArrayList<>();
                    // Entries keep their order: a list of three objects gives three beans at
                    // indices 0 to 2. A non-object entry makes optJSONObject return null, which is
                    // passed to TypesBean as it is.
                    for (int i = 0; i < array.length(); i++) {
                        TypesBean bean = new TypesBean(array.optJSONObject(i));
                        datas.add(bean);
                    }
                    // The standard must be set before message 1001 is sent, because the handler
                    // reads App.standard when it runs.
                    App.standard = data.optString("standard");
                    App.setTypes(datas);
                    MainFragment.getHandler(fragment).sendEmptyMessage(1001);
                    EventBus.getDefault().post(new TextHolder(App.area));
                    Log.d("[获取垃圾类型]", "获取类型列表成功，datas：" + datas.toString()
                    + "/n" + "  standard : " + App.standard);
                }else {
                    Log.e("[获取垃圾类型]", "失败，server error code ：" + ret);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[获取垃圾类型]", e.getMessage());
            } catch (Exception e){
                e.printStackTrace();
                Log.e("[获取垃圾类型]", e.getMessage());
            }
        } else {
            response.close();
        }
    }
}
