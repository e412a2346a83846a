/*
 * Parses the garbage-type list sent by the server and publishes it to the whole app. The types and
 * the standard string go into static App state, and then a TextHolder carrying the current
 * App.area is posted on the default EventBus so that subscribers can refresh. Transport and parse
 * failures are only logged, and a non-2xx reply is closed without a log.
 */
package ui.about.callbacks;

import android.util.Log;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.about.AboutFragment;

import app.trash.bean.TypesBean;
import app.model.TextHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarbageTypeFetchCallback implements Callback {

    public GarbageTypeFetchCallback(AboutFragment fragment)
    {}

    @Override
    public void onFailure(Call call, IOException e)
    {
        Log.e("[获取垃圾类型]", e.getMessage());

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        if (response.isSuccessful()) {
            try {

                // The reply must contain a data object holding a list array; if either is missing,
                // opt returns null, the next dereference throws, and the generic catch below logs
                // it.
                JSONObject json = new JSONObject(response.body().string()).optJSONObject("data");
                JSONArray array = json.optJSONArray("list");

                ArrayList<TypesBean> datas = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    TypesBean typesBean = new TypesBean(array.optJSONObject(i));
                    datas.add(typesBean);
                }

                App.standard = json.optString("standard");
                App.setTypes(datas);
                EventBus.getDefault().post(new TextHolder(App.area));
                Log.d("[获取垃圾类型]", "获取类型列表成功，datas：" + datas.toString() + "/n  standard : " + App.standard);

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[获取垃圾类型]", e.getMessage());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[获取垃圾类型]", e.getMessage());

            }
        } else {
            response.close();
        }
    }

}
