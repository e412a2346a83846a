/*
 * Measures a vertical RecyclerView list so that its size wraps every item instead of only a
 * visible window. onMeasure fetches each position's view from the recycler, measures it with its
 * margins and recycles it. It sums the heights, or the widths when the orientation is horizontal,
 * into the size passed to setMeasuredDimension. sizeCache serves as the scratch array for every
 * position.
 */
package com.zaltanix.flutter.trash.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    public static final String TAG = FullyLinearLayoutManager.class.getSimpleName();
    /**
     * Holds the width and height, margins included, of the last item measured; it is not cleared
     * between positions.
     */
    public int[] sizeCache = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        Log.d(TAG, "onMeasure called. "
                + "\nwidthMode " + widthMode
                + " \nheightMode " + heightMode
                + " \nwidthSize " + widthSize
                + " \nheightSize " + heightSize
                + " \ngetItemCount() " + getItemCount());

        int width = 0;
        int height = 0;
        // Each pass measures the view for its own position, so rows of different sizes add up.
        for (int i = 0; i < getItemCount(); i++) {
            int iWidthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);
            int iHeightSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED);

            int[] dimensions = sizeCache;

            try {
                View view = recycler.getViewForPosition(i);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(iWidthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(iHeightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first item sets the cross-axis size; e.g. vertical rows 40, 50 and 60
            // pixels high give a height of 150 and the first row's width.
            if (getOrientation() == HORIZONTAL) {
                width += dimensions[0];
                if (i == 0) {
                    height = dimensions[1];
                }
            } else {
                height += dimensions[1];
                if (i == 0) {
                    width = dimensions[0];
                }
            }
        }

        // An EXACTLY spec wins; for AT_MOST or UNSPECIFIED the summed size is used without
        // clamping it to the spec size.
        int measuredWidth = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        int measuredHeight = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Vertical scrolling is turned off, so the list shows its full measured height and any
     * scrolling is left to a parent.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
