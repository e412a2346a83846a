/*
 * Lets a ScrollView take over a vertical drag from its children once the finger has moved more
 * than the touch slop from where it went down. This lets the view scroll even when the press
 * started on a child that handles touches itself.
 */
package com.zaltanix.flutter.trash.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class RecyclerScrollView extends ScrollView {
    public int touchSlop;
    public int lastTouchY;

    public RecyclerScrollView(Context context) {
        super(context);
        setSlop(context);
    }

    public RecyclerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSlop(context);
    }


    public RecyclerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSlop(context);
    }

    private void setSlop(Context context){
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates and is recorded only on down, so the slop is
                // measured from the press point; e.g. with a slop of 16, a move of 20 px
                // intercepts.
                lastTouchY = (int)e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(((int)e.getRawY())-lastTouchY) > touchSlop){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

}
