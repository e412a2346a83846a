/*
 * Drives the about/me screen: it switches between signed-in and signed-out panels and handles taps
 * for city choice, the about page, sharing, privacy, logout, the profile and three ad entries.
 * Each ad tap posts a form request through PrefsHelper.httpClient with an action code handed to
 * AdFetchCallback. The static on…Response helpers pass reply JSON to the matching parse method,
 * which stores the ad fields and posts a Message with the same code to AboutFragmentHandler.
 * EventBus login and profile events refresh the header between registration in onCreate and
 * unregistration in onDestroy.
 */
package com.zaltanix.flutter.trash.ui.about;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseFragment;
import com.zaltanix.flutter.trash.R;
import app.stat.AdClient;
import app.model.LabelPair;
import app.model.StringPair;
import com.zaltanix.flutter.trash.ui.me.LoginActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.module.PrefsHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import ui.about.callbacks.AboutFragmentHandler;
import ui.about.callbacks.AdFetchCallback;
import ui.about.callbacks.CityPickerListener;
import ui.about.callbacks.GarbageTypeFetchCallback;
import lib.city.picker.CityPicker;
import lib.city.picker.model.CityItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 关于模块（城市、关于我们、分享、隐私协议、退出）
 * 该页面主要展示广告，同时展示用户头像，昵称信息
 */
public class AboutFragment extends BaseFragment {
    @BindView(R.id.rl_unsign)
    public RelativeLayout rlUnsign;
    @BindView(R.id.rl_sign)
    public RelativeLayout rlSign;
    @BindView(R.id.rl_exit)
    public RelativeLayout rlExit;
    @BindView(R.id.rl_ad_panel)
    public RelativeLayout rlAdPanel;
    @BindView(R.id.img_header)
    public ImageView imgHeader;
    @BindView(R.id.txt_nickName)
    public TextView txtNickName;

    /**
     * Created on demand in shareIfWeChatInstalled and created again in sendWebpageToWeChat before
     * each send.
     */
    public IWXAPI wxApi;
    public AdClient adClient = new AdClient();
    /**
     * Receives the Messages posted by the parse methods. what is 10011, 10012 or 10013, matching
     * the ad entry that was tapped, and obj holds the URL to show.
     */
    public Handler handler = new AboutFragmentHandler(this);
    /**
     * adNumber, actionUrl, showUrl and clickUrl hold only the latest ad reply. They are written by
     * the parse methods and read by other classes through the static getters.
     */
    public String adNumber;
    public String actionUrl;
    public String showUrl;
    public String clickUrl;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_me;
    }

    /**
     * 依据sp中存储的---个人信息，更新UI
     */
    @Override
    public void refreshUserState() {
        // App.isLoggedIn alone decides which panel is shown. In the signed-in branch, avatar and
        // nickname come from prefs, and Glide shows img_default_head while loading and if the
        // avatar fails to load.
        if (App.isLoggedIn) {
            rlSign.setVisibility(View.VISIBLE);
            rlExit.setVisibility(View.VISIBLE);
            rlUnsign.setVisibility(View.GONE);
            String photoUrl = PrefsHelper.get("avatar", "").toString();
            String nickName = PrefsHelper.get("nickName", "").toString();

            Glide
                    .with(getContext())
                    .load(photoUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.img_default_head)
                    .error(R.mipmap.img_default_head)
                    .into(imgHeader);

            txtNickName.setText(nickName);
        } else {
            rlExit.setVisibility(View.GONE);
            rlSign.setVisibility(View.GONE);
            rlUnsign.setVisibility(View.VISIBLE);
        }


        //广告显示控制
        if (App.showAd) {
            rlAdPanel.setVisibility(View.VISIBLE);
        } else {
            rlAdPanel.setVisibility(View.GONE);
        }

    }

    //获取城市垃圾种类[各城市垃圾分类有规定]
    public final void fetchTrashTypes() {
        // App.area is read when the request is built, so the area must be set before this is
        // called. GarbageTypeFetchCallback handles the reply off the UI thread.
        Request request = new Request.Builder()
                .url("https://trash-app.example/api/trashType/typeByArea")
                .post(new FormBody.Builder().add("area", App.area).build())
                .build();
        Call mCall = PrefsHelper.httpClient.newCall(request);
        mCall.enqueue(new GarbageTypeFetchCallback(this));
    }

    //微信分享
    public boolean shareIfWeChatInstalled() {
        // Returns true when a share was sent. When the client is not installed, it shows a toast
        // and returns false without sending anything.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        }
        if (wxApi.isWXAppInstalled()) {
            sendWebpageToWeChat();
            return true;
        } else {
            Toast.makeText(getContext(), "没有安装微信", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void sendWebpageToWeChat() {
        // Re-creates the API object without signature checking and registers the app id before
        // building the request, so sendReq below goes out under that id.
        wxApi = WXAPIFactory.createWXAPI(this.getContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        String url="https://trash-app.example/api/picture/download";

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = url;

        WXMediaMessage message = new WXMediaMessage(object);
        message.title = "最智能的垃圾分类app";
        message.description = "什么垃圾 ?有我就够了";
        // The thumbnail is share_pic scaled to 150x150 with filtering, and the full-size source is
        // recycled because only the scaled copy is kept. Any failure is printed and the message is
        // sent without a thumbnail.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_pic);
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            message.setThumbImage(thumbBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id. WXSceneSession sends the
        // page to a chat rather than to the timeline.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }



    @OnClick({R.id.rl_city, R.id.rl_we, R.id.rl_share, R.id.rl_privacy, R.id.rl_exit,R.id.rl_mine, R.id.rl_ad_story, R.id.rl_ad_list, R.id.rl_ad_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_city: {
                // Hot cities are built as name, province and code entries. The picker is given no
                // located city, and the chosen city is delivered to CityPickerListener.
                List<CityItem> cityItemList = new ArrayList<>();
                cityItemList.add(new CityItem("北京", "北京", "101010100"));
                cityItemList.add(new CityItem("上海", "上海", "101020100"));
                cityItemList.add(new CityItem("广州", "广东", "101280101"));
                cityItemList.add(new CityItem("深圳", "广东", "101280601"));
                cityItemList.add(new CityItem("杭州", "浙江", "101210101"));

                CityPicker cityPicker = new CityPicker(this);
                cityPicker.setAnimationEnabled(true);
                cityPicker.setLocatedCity(null);
                cityPicker.setHotCities(cityItemList);
                cityPicker.setOnPickListener(new CityPickerListener(this));
                cityPicker.show();
            }
            break;
            case R.id.rl_mine: {
                if (App.isLoggedIn) {
                    startActivity(new Intent(getContext(), MineInfoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
            break;

            case R.id.rl_we: {
                startActivity(new Intent(getContext(), WeActivity.class));
            }
            break;
            case R.id.rl_share: {
                shareIfWeChatInstalled();
            }
            break;
            case R.id.rl_privacy: {
                Intent intent = new Intent(getContext(), PrivacyActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("url", "https://trash-app.example/privacy.html");
                startActivity(intent);
            }
            break;
            case R.id.rl_exit: {
                // Logout clears the flag and the four prefs keys, then sets the same panel
                // visibility as the signed-out branch of refreshUserState. The ad panel is left as
                // it was.
                App.isLoggedIn = false;
                PrefsHelper.remove("sessionId");
                PrefsHelper.remove("userId");
                PrefsHelper.remove("nickName");
                PrefsHelper.remove("avatar");

                rlExit.setVisibility(View.GONE);
                rlSign.setVisibility(View.GONE);
                rlUnsign.setVisibility(View.VISIBLE);

                Toast.makeText(getContext(), "账号已登出", Toast.LENGTH_SHORT).show();
            }
            break;
            case R.id.rl_ad_list: {
                // Each ad entry pairs an action code with an endpoint and an adClient request
                // string. The same code comes back through AdFetchCallback and is reused as the
                // Message what: 10011 for the list, 10012 for games and 10013 for stories.
                postAdRequest(10011, "https://trash-app.example/api/ad/list",
                        adClient.buildAdRequest("06NWDSC101", 9));
            }
            break;
            case R.id.rl_ad_game: {
                postAdRequest(10012, "https://trash-app.example/api/ad/gameAdlist",
                        adClient.buildAdRequest("06NWDSC103", 10));
            }
            break;
            case R.id.rl_ad_story: {
                postAdRequest(10013, "https://trash-app.example/api/ad/storylist",
                        adClient.buildAdRequest("", 10));

            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from here until onDestroy, and the two @Subscribe methods receive
        // events only in that window. ThreadMode.MAIN delivers them on the main thread, which they
        // need because they touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(StringPair pair) {
        Log.d("[event]", new StringBuilder("个人信息更新成功,昵称：")
                .append(pair.nickname).append(",头像地址：").append(pair.avatarUrl)
                .toString());

        rlSign.setVisibility(View.VISIBLE);
        rlExit.setVisibility(View.VISIBLE);
        rlUnsign.setVisibility(View.GONE);

        Glide
                .with(getContext())
                .load(pair.avatarUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.img_default_head)
                .error(R.mipmap.img_default_head)
                .into(imgHeader);

        txtNickName.setText(pair.nickname);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdateEvent(LabelPair pair) {
        Log.d("[event]", new StringBuilder("个人信息更新成功,昵称：")
                .append(pair.nickname).append(",头像地址：").append(pair.avatarUrl)
                .toString());

        rlSign.setVisibility(View.VISIBLE);
        rlExit.setVisibility(View.VISIBLE);
        rlUnsign.setVisibility(View.GONE);

        txtNickName.setText(pair.nickname);

    }

    /**
     * These static helpers take the fragment as an argument so classes outside it can hand it
     * reply JSON or read its fields.
     */
    public static void onAdListResponse(AboutFragment fragment, JSONObject data) {
        fragment.parseAdList(data);
    }

    /**
     * Posts the string from adClient as form field "info". action travels with the callback so the
     * response reaches the matching parse method.
     */
    public final void postAdRequest(int action, String url, String requestJson) {
        Request request = new Request.Builder()
                .url(url)
                .post(new FormBody.Builder().add("info", requestJson).build())
                .build();
        Call mCall = PrefsHelper.httpClient.newCall(request);
        // The call runs on OkHttp's dispatcher. AdFetchCallback gets the reply off the UI thread
        // together with the action code it was built with.
        mCall.enqueue(new AdFetchCallback(this, action));
    }

    //获取故事广告url并加载展示：
    public static void onStoryAdResponse(AboutFragment fragment, JSONObject data) {
        fragment.parseStoryAd(data);
    }
    //获取游戏广告url并加载展示：
    public static void onGameAdResponse(AboutFragment fragment, JSONObject data) {
        fragment.parseGameAd(data);
    }

    public final void parseStoryAd(JSONObject data){
        // A story reply carries its URL in data.url. It is posted with what 10013, and adNumber is
        // set to "2".
        JSONObject storyObj = data.optJSONObject("data");
        String storyUrl=storyObj.optString("url");

        adNumber="2";

        Message msg = new Message();
        msg.what = 10013;
        msg.obj = storyUrl;
        handler.sendMessage(msg);
        Log.d("[获取广告]","成功，story url："+storyUrl);
    }

    public final void parseAdList(JSONObject data) {
        // The list reply is nested twice, and only the first ad is used. For example,
        // {"data":{"data":{"adList":[{"adNumber":n,"actionUrl":a,"uploadShowUrlList":[s],"uploadClickUrlList":[c]}]}}}
        // gives adNumber n, actionUrl a, showUrl s and clickUrl c.
        JSONObject dataObj = data.optJSONObject("data");
        dataObj=dataObj.optJSONObject("data");

        adNumber=dataObj.optJSONArray("adList").optJSONObject(0).optString("adNumber");
        actionUrl=dataObj.optJSONArray("adList").optJSONObject(0).optString("actionUrl");
        showUrl=dataObj.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadShowUrlList").optString(0);
        clickUrl=dataObj.optJSONArray("adList").optJSONObject(0).optJSONArray("uploadClickUrlList").optString(0);

        //跳转actionUrl:
        Message msg = new Message();
        // actionUrl is the URL handed to the handler under 10011. showUrl and clickUrl are only
        // stored for the getters.
        msg.what = 10011;
        msg.obj = actionUrl;
        handler.sendMessage(msg);
        Log.d("[获取广告]","成功，actionURL："+actionUrl);
    }

    public final void parseGameAd(JSONObject data){
        JSONObject gameObj = data.optJSONObject("data");
        // Same reply shape as the story reply: the URL is read from data.url and posted with what
        // 10012.
        String gameUrl=gameObj.optString("url");

        // Game ads use adNumber "1". parseStoryAd uses "2", and parseAdList uses the ad's adNumber.
        adNumber="1";

        Message msg = new Message();
        msg.what = 10012;
        msg.obj = gameUrl;
        handler.sendMessage(msg);
        Log.d("[获取广告]","成功，game url："+gameUrl);
    }


    /**
     * Each getter returns whatever the latest parse call stored, or null if no ad reply has been
     * parsed yet.
     */
    public static String getAdNumber(AboutFragment fragment){
        return fragment.adNumber;
    }

    public static String getActionUrl(AboutFragment fragment){
        return fragment.actionUrl;
    }
    public static String getClickUrl(AboutFragment fragment){
        return fragment.clickUrl;
    }
    public static String getShowUrl(AboutFragment fragment){
        return fragment.showUrl;
    }

    public static AdClient getAdClient(AboutFragment fragment){
        return fragment.adClient;
    }

    /**
     * Lets code outside the fragment start the trash-type request for the current App.area.
     */
    public static void startTrashTypeFetch(AboutFragment fragment){
        fragment.fetchTrashTypes();
    }
}
