/*
 * Drives the result screen from message codes sent by the callbacks. 1004 uploads a compressed
 * file, 1001 queries the trash type for an uploaded image URL, 1000 shows the recognised items,
 * 1011 shows the error state and 10020 loads the banner ad. Together these chain compression,
 * upload and recognition, one message at a time on this handler's looper thread.
 */
package app.result.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import app.trash.adapter.TrashAdapter;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;
import com.zaltanix.flutter.trash.R;

import java.io.File;

public class ResultHandler extends Handler {
    public final ResultActivity activity;

    public ResultHandler(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                //识别成功
                activity.linearLayoutError.setVisibility(View.GONE);
                activity.loading.setVisibility(View.GONE);
                activity.mRecyclerView.setVisibility(View.VISIBLE);
                TrashAdapter adapter = ResultActivity.getAdapter(activity);
                // The adapter gets the activity's own mItems list, not a copy, and then redraws
                // everything.
                adapter.items = activity.mItems;
                adapter.notifyDataSetChanged();
                break;
            case 1001:
                ResultActivity.callQueryTrashType(activity, msg.obj.toString());
                break;
            case 1004:
                ResultActivity.callUploadPicture(activity, (File) msg.obj);
                break;
            case 1011:
                ResultActivity.showErrorState(activity);
                break;
            case 10020:
                activity.rlAd.setClickable(true);
                Glide.with(activity).load(msg.obj.toString())
                        .placeholder(R.mipmap.img_ad_default)
                        .into(activity.imgAd);
                // The ad number, link and show URL come from the setters the banner callback ran
                // before it sent 10020.
                activity.adManager.reportAdLog(ResultActivity.getAdNumber(activity), "06NWDSC104", 0, ResultActivity.getAdLink(activity));
                activity.adManager.trackAdStat(ResultActivity.getAdShowStatUrl(activity));
                break;
        }
    }
}
