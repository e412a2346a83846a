/*
 * Applies search outcomes and ad arrivals to the search screen on this handler's looper thread.
 * Message 2 carries a list of TrashBean items that replaces mItems and is shown through the
 * adapter, and message 10 shows the error state. Message 10020 loads the banner image from
 * msg.obj, makes the ad area clickable and reports the show using the ad details stored earlier.
 */
package app.result.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import app.trash.adapter.TrashAdapter;
import app.trash.bean.TrashBean;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.R;

import java.util.List;

public class SearchHandler extends Handler {
    public final SearchActivity activity;

    public SearchHandler(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2:
                activity.loading.setVisibility(View.GONE);
                activity.linearLayoutError.setVisibility(View.GONE);
                activity.mRecyclerView.setVisibility(View.VISIBLE);
                // The search's items (msg.obj) replace the old ones here, on the main thread.
                activity.mItems.clear();
                // msg.obj must be a List<TrashBean>, and SearchResultCallback sends one only when
                // it is non-empty.
                activity.mItems.addAll((List<TrashBean>) msg.obj);
                TrashAdapter adapter = SearchActivity.getAdapter(activity);
                adapter.items = activity.mItems;
                adapter.notifyDataSetChanged();
                break;
            case 10:
                SearchActivity.showErrorState(activity);
                break;
            case 10020:
                activity.rlAd.setClickable(true);
                Glide.with(activity).load(msg.obj.toString())
                        .placeholder(R.mipmap.img_ad_default)
                        .into(activity.imgAd);
                // The show report and the tracking hit use the number, link and show URL that
                // SearchBannerAdCallback stored before sending 10020.
                SearchActivity.getAdManager(activity).reportAdLog(SearchActivity.getAdNumber(activity), "06NWDSC104", 0, SearchActivity.getAdLink(activity));
                SearchActivity.getAdManager(activity).trackAdStat(SearchActivity.getAdShowStatUrl(activity));
                break;
        }
    }
}
