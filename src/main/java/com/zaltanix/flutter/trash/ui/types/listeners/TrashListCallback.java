/*
 * Parses one page of the trash list reply and hands its rows to TrashItemFragment's handler as
 * message 1010, or posts 10012 on failure so the fragment shows its error view. The reply is read
 * as data.list.list for the rows, data.list.pages for the page count and data.pic.pic for a
 * picture URL. The fragment's page counter, which TrashItemLoadMoreListener sets before calling
 * reload, decides whether that picture is put first. totalPages is written here before the rows
 * are posted, and onLoadMore compares against it.
 */
package com.zaltanix.flutter.trash.ui.types.listeners;

import android.util.Log;

import app.trash.bean.TrashBean;
import com.zaltanix.flutter.trash.ui.types.TrashItemFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrashListCallback implements Callback {

    public final TrashItemFragment fragment;

    public TrashListCallback(TrashItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("[获取垃圾列表]", e.getMessage());
        TrashItemFragment.getHandler(fragment).sendEmptyMessage(10012);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONObject respJsonObj = new JSONObject(response.body().string());
                // optInt gives 0 when "code" is missing, so a reply without it takes the success
                // branch.
                int code = respJsonObj.optInt("code");
                if (code == 0) {
                    JSONObject dataJsonObj = respJsonObj.optJSONObject("data");
                    // optJSONObject returns null for a missing key; the next chained call then
                    // throws NullPointerException, which the Exception branch below turns into
                    // 10012.
                    JSONObject listJsonObj = dataJsonObj.optJSONObject("list");
                    JSONObject picJsonObj = dataJsonObj.optJSONObject("pic");
                    JSONArray jsonArray = listJsonObj.optJSONArray("list");
                    int totalPages = listJsonObj.optInt("pages");
                    // Stored before posting, so onLoadMore uses this reply's count: with pages 3,
                    // load-more still fetches pages 2 and 3, and once page 3 is reached it posts
                    // 10011.
                    TrashItemFragment.setTotalPages(fragment, totalPages);
                    List<TrashBean> datas = new ArrayList<>();
                    // Page 1 gets a leading entry with id -1 that carries the picture URL, so a
                    // first page of 10 rows posts 11 items while later pages post only their rows.
                    if (TrashItemFragment.getPage(fragment) == 1) {
                        TrashBean trashBean = new TrashBean();
                        trashBean.pic = picJsonObj.optString("pic");
                        trashBean.id = -1;
                        datas.add(trashBean);
                    }
                    // jsonArray is null when list.list is missing, so length() throws here and the
                    // reply ends in 10012.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TrashBean trashBean = new TrashBean(jsonArray.optJSONObject(i));
                        datas.add(trashBean);
                    }
                    // The page's rows go with 1010 to the main thread, where they are appended:
                    // items accumulate across pages until the fragment clears the list itself.
                    TrashItemFragment.getHandler(fragment).obtainMessage(1010, datas).sendToTarget();
                    Log.d("[获取垃圾列表]", "成功，datas：" + datas.toString());
                } else {
                    Log.e("[获取垃圾列表]", "失败，server error code：" + code);
                    TrashItemFragment.getHandler(fragment).sendEmptyMessage(10012);
                }
            } catch (JSONException e) {
                // A parse error and any other exception, including the nulls above, are logged and
                // answered with 10012, which swaps the loading view for the error view.
                e.printStackTrace();
                Log.e("[获取垃圾列表]", e.getMessage());
                TrashItemFragment.getHandler(fragment).sendEmptyMessage(10012);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[获取垃圾列表]", e.getMessage());
                TrashItemFragment.getHandler(fragment).sendEmptyMessage(10012);
            }
        } else {
            // A non-2xx response shows the error view; its body is closed unread.
            response.close();
            TrashItemFragment.getHandler(fragment).sendEmptyMessage(10012);
        }
    }
}
