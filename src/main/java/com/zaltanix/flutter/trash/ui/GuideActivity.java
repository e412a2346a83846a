/*
 * Runs a first-launch guide as a swipeable pager of full-screen images with a row of indicator
 * dots. onCreate marks the guide as seen, builds one page and one dot for each background id, and
 * attaches GuidePagerAdapter. It then gives the layout and page-change listeners a reference to
 * the activity. The start button leaves for MainActivity.
 */
package com.zaltanix.flutter.trash.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaltanix.flutter.trash.BaseActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.R;

import app.module.PrefsHelper;
import app.splash.GuideLayoutListener;
import app.splash.GuidePageListener;

import java.util.ArrayList;

/**
 * 引导页Activity
 */
public class GuideActivity extends BaseActivity{
    @BindView(R.id.vp_guide)
    public ViewPager mViewPager;
    @BindView(R.id.iv_red)
    public ImageView ivRedPoint;
    @BindView(R.id.start_btn)
    public TextView start_btn;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    public ArrayList<ImageView> pageViews;
    /**
     * Four guide images, so four pages and four dots. Adding an id adds both a page and a dot.
     */
    public int[] guideBackgroundIds = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};
    /**
     * Not set in this class; the listeners given the activity can use it to track the current
     * page.
     */
    public int pageIndex;

    @OnClick({ R.id.start_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_btn:
                Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                startActivity(intent);
                GuideActivity.this.finish();
                break;

            default:
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written before any page is shown, so SplashActivity reads false here next launch even if
        // this guide is left early.
        PrefsHelper.put("isFirstUse", false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initPageViews();
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        // The listener needs the red point measured, so it waits for layout rather than reading
        // sizes in onCreate.
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(
                new GuideLayoutListener(this));
        /*do interactions while scrolling*/
        mViewPager.setOnPageChangeListener(new GuidePageListener(this));
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }


    /**
     * set pageViews and dots
     */
    public void initPageViews() {
        pageViews = new ArrayList<>();
        for (int index = 0; index < guideBackgroundIds.length; index++) {
            ImageView view = new ImageView(this);
            view.setBackgroundResource(guideBackgroundIds[index]);
            pageViews.add(view);

            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.shape_point1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot after the first gets a 20 px left margin. For four dots that gives three
            // gaps of 20 px.
            if (index > 0) {
                layoutParams.leftMargin = 20;
            }
            dot.setLayoutParams(layoutParams);
            llContainer.addView(dot);
        }
    }

    /**
     * Serves the ImageViews built in initPageViews instead of creating new ones. getCount follows
     * pageViews, so initPageViews must run before setAdapter.
     */
    class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // The same ImageView is re-added each time its position is instantiated. destroyItem
            // removes it first, so it never has two parents.
            ImageView imageView = pageViews.get(position);
            viewGroup.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned from instantiateItem is the view itself, so identity
            // comparison suffices.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object view) {
            viewGroup.removeView((View) view);
        }
    }
}
