/*
 * Draws a row of itemCount equal dots plus a selected dot painted over them in a second color,
 * sized from the dot radius and the padding between dots. The setters change colors, count,
 * padding or radius and ask for a redraw, adding a layout request when the size changes.
 */
package com.zaltanix.flutter.trash.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class IndicatorView extends View {

    public int itemCount = 0;
    public float radius;
    public float selectedRadius;
    public float padding;
    public int color = 0xffffffff;
    public int indicatorColor = 0xff888888;

    public Paint paint = new Paint();
    public Paint indicatorPaint;

    public int currentPosition;
    /**
     * A fractional shift added to currentPosition so the selected dot can sit between slots; e.g.
     * position 1 with offset 0.5 draws it midway between the second and third dots.
     */
    public float animOffset;

    public IndicatorView(Context context) {
        this(context, null, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(color);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(indicatorColor);

        // Radius, selected radius and padding all start at 3 dp converted to pixels.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        selectedRadius = radius;
        padding = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < itemCount; i++) {
            // Dot centers are one diameter plus the padding apart; e.g. radius 6 and padding 6 put
            // them at x = 12, 30, 48, with y = 12.
            canvas.drawCircle(padding + radius + i * (2 * radius + padding), padding + radius, radius, paint);
        }
        canvas.drawCircle(padding + radius + (currentPosition + animOffset) * (2 * radius + padding), padding + radius, selectedRadius, indicatorPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are overridden: with the numbers above and three items, the width is
        // 3 * 18 + 6 = 60 and the height is 24.
        int width = (int) (itemCount * (2 * radius + padding) + padding);
        int height = (int) ((padding + radius) * 2);
        setMeasuredDimension(width, height);
    }

    /**
     * A color change leaves the size alone, so only a redraw is requested.
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorPaint.setColor(indicatorColor);
        invalidate();
    }

    /**
     * Changing the count alters the measured size, so a new layout is requested with the redraw.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        requestLayout();
        invalidate();
    }

    /**
     * The padding is part of the measured size, so a new layout is requested with the redraw.
     */
    public void setPadding(float padding) {
        this.padding = padding;
        requestLayout();
        invalidate();
    }

    public void setPosition(int position) {
        // The position wraps, e.g. 7 with 5 items becomes 2; with itemCount 0 the integer modulo
        // throws ArithmeticException.
        this.currentPosition = position % itemCount;
        invalidate();
    }

    public void setRadius(int dip) {
        // The selected dot is reset to the same size as the others.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
        selectedRadius = radius;
        requestLayout();
        invalidate();
    }
}
