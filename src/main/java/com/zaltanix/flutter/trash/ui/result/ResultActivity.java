/*
 * Shows the result screen for one photo, whose path arrives as the photoPath intent extra. The
 * screen holds the photo, a blurred logo as cover, a list of TrashBean items and, when App.showAd
 * is set, a banner area. onCreate wires the views, starts the banner load, then hands the photo to
 * a compression builder that is given listener objects built on this activity. uploadPicture and
 * queryTrashType send their POST requests through the shared PrefsHelper.httpClient, each with a
 * callback that also holds this activity. Static accessors give outside objects read and write
 * access to the ad fields, the handler and the adapter.
 */
package com.zaltanix.flutter.trash.ui.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import app.module.PrefsHelper;
import app.trash.adapter.TrashAdapter;
import app.trash.bean.TrashBean;
import app.stat.AdClient;
import app.result.ui.ResultHandler;
import app.result.ui.ImageUploadCallback;
import app.result.ui.ImageCompressListener;
import app.result.ui.CompressionFilter;
import app.result.ui.RecognitionCallback;
import app.result.ui.BannerAdCallback;
import d.g.a.a.util.StatusBarUtils;
import d.g.a.a.widget.ItemSpacingDecoration;
import app.util.TextUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import l.a.a.g_2;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ResultActivity extends BaseActivity {
    /**
     * The four ad strings (adNumber, adLink, adClickStatUrl, adShowStatUrl) start null and change
     * only through the static setters below; onClick reads three of them.
     */
    public String adNumber;
    public TrashAdapter mAdapter;
    @BindView(R.id.bannerContainer)
    public FrameLayout mFrameLayout;
    @BindView(R.id.img_cover)
    public ImageView mCover;
    @BindView(R.id.img_result)
    public ImageView imgResult;
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    public String path;
    public String adLink;
    public AdClient adManager = new AdClient();
    public String adClickStatUrl;
    public String adShowStatUrl;
    public List<TrashBean> mItems = new ArrayList<>();
    /**
     * Built at field initialization, before onCreate, so the handler holds the activity before any
     * view is bound.
     */
    public Handler handler = new ResultHandler(this);
    @BindView(R.id.loading)
    public RelativeLayout loading;
    @BindView(R.id.ll_error)
    public LinearLayout linearLayoutError;
    @BindView(R.id.iv_error)
    public ImageView imageViewError;
    @BindView(R.id.tv_error)
    public TextView textViewError;
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;
    @BindView(R.id.img_ad)
    public ImageView imgAd;

    @OnClick({R.id.rl_ad, R.id.img_back, R.id.close_ad})
    public void onClick(View view) {
        // Dispatches on the clicked view's id; rl_ad, img_back and close_ad are the ids wired
        // here, and any other id falls into the empty branch and does nothing.
        int id = view.getId();
        if (id == R.id.close_ad) {
            // GONE also frees the layout space, and nothing in this class shows the ad area again
            // after that.
            this.rlAd.setVisibility(View.GONE);
        } else if (id == R.id.img_back) {
            finish();
        } else if (id != R.id.rl_ad) {
        } else {
            // The click is logged with the ad number and link first, then the click statistics URL is
            // tracked, and only then does the browser open. Reordering could lose the stat if the
            // activity is left.
            this.adManager.reportAdLog(this.adNumber, "YOUR_AD_POSITION_ID", 1, this.adLink);
            this.adManager.trackAdStat(this.adClickStatUrl);
            // Uri.parse does not reject a null string, so a click before the ad callback sets
            // adLink can fail here. That is why onCreate keeps rlAd unclickable at first.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.adLink)));
        }
    }

    @Override // com.zaltanix.flutter.trash.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_result;
    }

    @Override // com.zaltanix.flutter.trash.BaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        // Every bound view used below is null until the ButterKnife binding for this activity has
        // run, so this code relies on it having run inside super.onCreate.
        super.onCreate(bundle);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), this.mFrameLayout);
        // App.showAd is read once here; with it off, the ad area is GONE and no banner load
        // starts.
        if (App.showAd) {
            this.adManager.loadBannerAd(new BannerAdCallback(this));
            this.rlAd.setVisibility(View.VISIBLE);
            this.rlAd.setClickable(false);
        } else {
            this.rlAd.setVisibility(View.GONE);
        }
        // The same path feeds both the visible image and the compression input.
        this.path = getIntent().getStringExtra("photoPath");
        // Blurred logo used as the cover image
        d.l.a.a_2 blur = d.l.a.a_2.a(this);
        blur.b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        blur.c = 25;
        blur.d_4 = 1.0F / 6;
        blur.f = d.l.a.a_2.a_3.FAST_BLUR;
        // These checks throw RuntimeException if the logo decodes to null or if c is 0;
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded.
        if (blur.b == null) {
            throw new RuntimeException("Bitmap can not be null");
        }
        if (blur.c == 0) {
            throw new RuntimeException("radius must > 0");
        }
        int sdkInt = Build.VERSION.SDK_INT;
        Bitmap bitmap;
        if (blur.f == d.l.a.a_2.a_3.FAST_BLUR) {
            Log.d("EasyBlur", "blur fast algorithm");
            bitmap = d.l.a.a_2.a(blur.b, blur.d_4, blur.c);
        } else {
            Log.d("EasyBlur", "blur render script  algorithm");
            bitmap = d.l.a.a_2.a(blur.e, blur.b, blur.c, blur.d_4);
        }
        // DISABLE_ANIMATION makes Glide decode an animated GIF as a still image, so the photo
        // always shows as one frame.
        Glide.with(this).load(this.path).set(GifOptions.DISABLE_ANIMATION, Boolean.valueOf(true)).into(this.imgResult);
        RequestBuilder<Drawable> coverRequest = Glide.with(this).asDrawable();
        // The cover is loaded from the already blurred bitmap, not from a path, and skips the
        // disk cache.
        coverRequest.load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.mCover);
        // The list is set up before compression starts, so the adapter already exists when
        // getAdapter is called from a callback.
        this.mAdapter = new TrashAdapter();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mRecyclerView.addItemDecoration(new ItemSpacingDecoration(40));
        this.mRecyclerView.setAdapter(this.mAdapter);
        // Compress the photo, the callbacks continue with the upload
        g_2.a_2 compressBuilder = g_2.b(this);
        compressBuilder.f.add(new l.a.a.f_2(compressBuilder, this.path));
        compressBuilder.c = 100;
        compressBuilder.e = new CompressionFilter(this);
        compressBuilder.d = new ImageCompressListener(this);
        // a() runs last, after the input path, the value 100 and both activity-bound objects have
        // been set on the builder.
        compressBuilder.a();
    }

    /**
     * Swaps both the spinner and the list for the error block, whose text says no matching result
     * was found and asks the user to check the network. Being static, it can be called from
     * outside the class with the activity as argument.
     */
    public static void showErrorState(ResultActivity activity) {
        activity.loading.setVisibility(View.GONE);
        activity.mRecyclerView.setVisibility(View.GONE);
        activity.linearLayoutError.setVisibility(View.VISIBLE);
        activity.textViewError.setText("未匹配到合适的结果!请检查网络");
        activity.imageViewError.setImageResource(R.mipmap.img_null);
    }

    public final void uploadPicture(File file) {
        // The file goes in one multipart form part named file with the fixed file name test.jpg,
        // so the local file name is never sent.
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "test.jpg", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file)).build();
        Request request = TextUtils2.buildPostRequest("https://api.sorting.example/api/picture/uploadFile", requestBody);
        // enqueue returns at once; OkHttp runs ImageUploadCallback later on one of its own
        // threads, not the main thread.
        PrefsHelper.httpClient.newCall(request).enqueue(new ImageUploadCallback(this));
    }

    public final void queryTrashType(String url) {
        // The form carries the region from App.area and the url argument as given, so the lookup
        // works from that address and sends no image bytes.
        RequestBody requestBody = new FormBody.Builder().add("area", App.area).add("url", url).build();
        Request request = TextUtils2.buildPostRequest("https://api.sorting.example/api/trashType/v2/reader", requestBody);
        PrefsHelper.httpClient.newCall(request).enqueue(new RecognitionCallback(this));
    }

    /**
     * Static bridges let an outside object start either request when it holds only the activity.
     */
    public static void callQueryTrashType(ResultActivity resultActivity, String url) {
        resultActivity.queryTrashType(url);
    }

    public static void callUploadPicture(ResultActivity resultActivity, File file) {
        resultActivity.uploadPicture(file);
    }

    /**
     * Each static setter stores its value on the given activity and returns that same value, so it
     * can be used inside an expression.
     */
    public static String setAdNumber(ResultActivity resultActivity, String adNumber) {
        resultActivity.adNumber = adNumber;
        return adNumber;
    }

    public static String getAdNumber(ResultActivity resultActivity) {
        return resultActivity.adNumber;
    }

    public static String setAdLink(ResultActivity resultActivity, String adLink) {
        resultActivity.adLink = adLink;
        return adLink;
    }

    public static String getAdLink(ResultActivity resultActivity) {
        return resultActivity.adLink;
    }

    public static String setAdShowStatUrl(ResultActivity resultActivity, String adShowStatUrl) {
        resultActivity.adShowStatUrl = adShowStatUrl;
        return adShowStatUrl;
    }

    public static String getAdShowStatUrl(ResultActivity resultActivity) {
        return resultActivity.adShowStatUrl;
    }

    public static String setAdClickStatUrl(ResultActivity resultActivity, String adClickStatUrl) {
        resultActivity.adClickStatUrl = adClickStatUrl;
        return adClickStatUrl;
    }

    public static Handler getHandler(ResultActivity resultActivity) {
        return resultActivity.handler;
    }

    public static TrashAdapter getAdapter(ResultActivity resultActivity) {
        return resultActivity.mAdapter;
    }
}
