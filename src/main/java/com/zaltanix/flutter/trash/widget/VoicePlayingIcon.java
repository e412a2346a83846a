/*
 * Draws barCount filled bars standing on the bottom padding line. Their heights are chosen at
 * random on every layout pass, and the gaps are sized so the bars span the width inside the
 * padding. The constructors read color, count and width from XML attributes and then call
 * initPaint(). initPaint() copies barColor into the paint and creates the bar list that onLayout()
 * fills and onDraw() walks.
 */
package com.zaltanix.flutter.trash.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zaltanix.flutter.trash.R;

import d.g.a.a.widget.VoicePlayingHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoicePlayingIcon extends View{
    public class Bar{
        /**
         * Height in pixels, measured upward from baseY.
         */
        public float height;

        public Bar(float height) {
            this.height = height;
        }
    }
    public int barColor = Color.RED;
    // 条数
    public int barCount;
    public float barWidth;
    public float barGap;
    public float barX;
    public float baseY;


    public List<Bar> bars;
    public Paint paint;

    /**
     * Must run after barColor is read, since the paint takes the color only here; it also creates
     * bars, which onLayout() needs to be non-null.
     */
    public final void initPaint(){
        paint = new Paint();
        paint.setAntiAlias( true );
        paint.setColor(barColor);
        bars = new ArrayList<Bar>();
    }

    public VoicePlayingIcon(Context context) {
        // Without attributes, barCount and barWidth stay 0, so onLayout() adds no bars and nothing
        // is drawn.
        super(context);
        new VoicePlayingHandler(this);
        initPaint();
    }

    public VoicePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new VoicePlayingHandler(this);
        // The attributes color, count and width (in dp) are kept; the speed is read but
        // its value is dropped.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        barColor = typedArray.getColor(R.styleable.voisePlayingIconAttr_pointer_color, Color.RED);
        barCount = typedArray.getInt(R.styleable.voisePlayingIconAttr_pointer_num, 4);
        // The dp value is converted to pixels and truncated to a whole number; e.g. the default 5
        // dp at density 1.5 gives 7.
        barWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                typedArray.getFloat(R.styleable.voisePlayingIconAttr_pointer_width, 5), getContext().getResources().getDisplayMetrics());
        typedArray.getInt(R.styleable.voisePlayingIconAttr_pointer_speed, 40);
        typedArray.recycle();


        initPaint();
    }

    public VoicePlayingIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new VoicePlayingHandler(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        barColor = typedArray.getColor(R.styleable.voisePlayingIconAttr_pointer_color, Color.RED);
        barCount = typedArray.getInt(R.styleable.voisePlayingIconAttr_pointer_num, 4);
        barWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                typedArray.getFloat(R.styleable.voisePlayingIconAttr_pointer_width, 5), getContext().getResources().getDisplayMetrics());
        typedArray.getInt(R.styleable.voisePlayingIconAttr_pointer_speed, 40);
        typedArray.recycle();
        initPaint();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // barX restarts at the left padding on each draw and moves right by one bar plus one gap
        // per bar.
        barX = getPaddingLeft();
        for (int i = 0;i < bars.size(); i ++){
            canvas.drawRect(
                    barX, baseY-bars.get(i).height, barX + barWidth, baseY, paint
            );
            barX += barWidth + barGap;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The gap spreads the leftover width over barCount - 1 spaces; e.g. 100 px of content and
        // 4 bars of 10 px give (100 - 40) / 3 = 20 px, so the last bar ends at the right padding.
        super.onLayout(changed, left, top, right, bottom);

//        以底下为基线
        baseY = getHeight() - getPaddingBottom();

        Random random = new Random();
        if (bars != null){
            bars.clear();
        }
        // Each height is 1 to 10 tenths of the content height; e.g. with 40 px between the
        // paddings, heights are multiples of 4 from 4 to 40.
        for (int i = 0; i < barCount; i ++){
            bars.add(
//                    bar 随机高度
                    new Bar(
                            (float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop()))
                    )
            );
        }
//            按比例计算出 barGap
        barGap = ((float) (getWidth() - getPaddingLeft() - getPaddingRight()) - barWidth * barCount) / (barCount - 1);
    }
}
