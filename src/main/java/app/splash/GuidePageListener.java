package app.splash;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zaltanix.flutter.trash.ui.GuideActivity;

/**
 * 引导页滑动监听：the red dot follows the page while it scrolls, and the start button shows only
 * on the last page.
 */
public class GuidePageListener implements ViewPager.OnPageChangeListener {

    public final GuideActivity activity;

    public GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        moveRedPoint(activity, position + positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        showStartButton(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Puts the red dot over the grey dot of the given (possibly fractional) page. The distance
     * between two dots is read from the laid-out dot row, so it includes the dots' left margin.
     */
    static void moveRedPoint(GuideActivity activity, float page) {
        int pointDistance = activity.llContainer.getChildAt(1).getLeft()
                - activity.llContainer.getChildAt(0).getLeft();
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) activity.ivRedPoint.getLayoutParams();
        params.leftMargin = (int) (pointDistance * page);
        activity.ivRedPoint.setLayoutParams(params);
    }

    /**
     * 最后一页显示“开始”按钮，其余页隐藏。
     */
    static void showStartButton(GuideActivity activity, int position) {
        if (position == activity.pageViews.size() - 1) {
            activity.start_btn.setVisibility(View.VISIBLE);
        } else {
            activity.start_btn.setVisibility(View.GONE);
        }
    }
}
