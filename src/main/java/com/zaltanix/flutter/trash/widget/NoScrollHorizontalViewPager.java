/*
 * Gives a ViewPager whose swipe paging is off while scrollEnabled is false and works as usual when
 * it is true.
 */
package com.zaltanix.flutter.trash.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滚动的横向滚动
 */
public class NoScrollHorizontalViewPager extends ViewPager {

    // 默认禁止滚动
    public boolean scrollEnabled = false;

    public NoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the super call is skipped by short-circuit, so the event is neither
        // intercepted nor consumed here.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }
}
