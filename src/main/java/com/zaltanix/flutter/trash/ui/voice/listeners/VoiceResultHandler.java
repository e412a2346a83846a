/*
 * Carries out the voice result screen's steps on the handler's thread. VoiceUploadCallback posts 1
 * with the audio URL, VoiceRecognizeCallback posts 2, 3 or 4, and BannerAdCallback posts 10020
 * after storing the ad fields this handler reads. Each case relies only on msg.obj or on fields
 * the posting callback filled before it sent the message.
 */
package com.zaltanix.flutter.trash.ui.voice.listeners;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.trash.adapter.TrashAdapter;
import com.bumptech.glide.Glide;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;
import com.zaltanix.flutter.trash.R;

/**
 * Sequence: 1 starts recognition with the uploaded audio URL, 2 shows the keyword (msg.obj) and
 * results, 3 and 4 show errors, 10020 shows the banner.
 */
public class VoiceResultHandler extends Handler {

    public final VoiceResultActivity activity;

    public VoiceResultHandler(VoiceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // msg.obj is the full audio URL built by VoiceUploadCallback, the sender of 1,
                // which always sets it, so toString() has a value here.
                VoiceResultActivity.requestRecognize(activity, msg.obj.toString());
                break;
            case 2:
                ////识别成功
                activity.txtResult.setText(msg.obj.toString());
                activity.loading.setVisibility(View.GONE);
                activity.mRecyclerView.setVisibility(View.VISIBLE);
                // resultItems was filled on the callback thread before 2 was posted; binding it
                // here and notifying redraws the list with all of its rows.
                TrashAdapter adapter = VoiceResultActivity.getResultAdapter(activity);
                adapter.items = activity.resultItems;
                adapter.notifyDataSetChanged();
                break;
            case 3:
                ////结果不清晰
                activity.loading.setVisibility(View.GONE);
                activity.linearLayoutError.setVisibility(View.VISIBLE);
                activity.textViewError.setText("语音不清晰!请调高手机音量再试");
                activity.txtResult.setText("没有结果");
                activity.imageViewError.setImageResource(R.mipmap.img_voice_error);
                break;
            case 4:
                // Same error view as 3, but with the no-match, check-network text; both
                // VoiceRecognizeCallback and VoiceUploadCallback post it.
                activity.loading.setVisibility(View.GONE);
                activity.linearLayoutError.setVisibility(View.VISIBLE);
                activity.textViewError.setText("未匹配到合适的结果!请检查网络");
                activity.txtResult.setText("没有结果");
                activity.imageViewError.setImageResource(R.mipmap.img_voice_error);
                break;
            case 10020:
                // The banner is made clickable here, once an ad image URL has arrived.
                activity.rlAd.setClickable(true);
                // Glide shows img_ad_default until the image at msg.obj has loaded.
                Glide.with(activity).load(msg.obj.toString()).placeholder(R.mipmap.img_ad_default).into(activity.imgAd);
                // Reports the show with the ad number and link that BannerAdCallback stored, then
                // sends the first show tracking URL; both come from the activity's fields, not
                // from msg.
                VoiceResultActivity.getReporter(activity).reportAdLog(VoiceResultActivity.getAdNumber(activity), "06NWDSC104", 0, VoiceResultActivity.getAdLink(activity));
                VoiceResultActivity.getReporter(activity).trackAdStat(VoiceResultActivity.getAdShowStatUrl(activity));
                break;
        }
    }
}
