package app.splash;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Glide;

import com.zaltanix.flutter.trash.ui.AdSplashActivity;
import com.zaltanix.flutter.trash.R;

/**
 * 开屏广告 Handler: AdSplashCallback posts 10020 here from the network thread, so the ad image is
 * shown on the main thread.
 */
public class AdSplashHandler extends Handler {

    public final AdSplashActivity activity;

    public AdSplashHandler(AdSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 10020:
                // 广告加载成功：显示图片，允许点击，上报展示；msg.obj 为展示统计地址
                Glide.with(activity).load(activity.adImageUrl).placeholder(R.mipmap.img_ad_default).into(activity.imgAd);
                activity.imgAd.setClickable(true);
                activity.adManager.reportAdLog(activity.adNumber, "06NWDSC102", 0, activity.adLink);
                activity.adManager.trackAdStat(msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
