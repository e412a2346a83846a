package app.splash;

import android.util.Log;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.SplashActivity;

import app.model.TextHolder;
import app.trash.bean.TypesBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页请求当前城市的垃圾类别：the list goes into App's types and the standard into
 * App.standard. No view is touched, so nothing is posted to the splash handler; the city event is
 * posted in case the reply arrives after the main screen has opened.
 */
public class GarbageTypeCallback implements Callback {

    public final SplashActivity activity;

    public GarbageTypeCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are only logged; App keeps its types and standard.
        Log.e("[获取垃圾类型]", e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body().string());
                int code = object.optInt("code");
                if (code == 0) {
                    JSONObject data = object.optJSONObject("data");
                    JSONArray array = data.optJSONArray("list");
                    List<TypesBean> datas = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        datas.add(new TypesBean(array.optJSONObject(i)));
                    }
                    // The standard and the types are stored before the event is posted, so
                    // subscribers read the new values.
                    App.standard = data.optString("standard");
                    App.setTypes(datas);
                    EventBus.getDefault().post(new TextHolder(App.area));
                    Log.d("[获取垃圾类型]", "获取类型列表成功，datas：" + datas.toString()
                            + "/n  standard : " + App.standard);
                } else {
                    Log.e("[获取垃圾类型]", "失败，server error code ：" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[获取垃圾类型]", e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[获取垃圾类型]", e.getMessage());
            }
        }
    }
}
