package app.splash;

import android.view.ViewTreeObserver;

import com.zaltanix.flutter.trash.ui.GuideActivity;

/**
 * Runs once, after the first layout, when the dots have their positions: puts the red dot and the
 * start button in the state of the current page. It removes itself at once, so the red dot
 * positions set while scrolling are not reset by later layouts.
 */
public class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final GuideActivity activity;

    public GuideLayoutListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.ivRedPoint.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        GuidePageListener.moveRedPoint(activity, activity.pageIndex);
        GuidePageListener.showStartButton(activity, activity.pageIndex);
    }
}
