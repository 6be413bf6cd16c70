/*
 * Draws a solid bar from the left edge across `progress` percent of the view's width, at full
 * height, in the paint's color. The size comes from `onSizeChanged`, and `setProgress` triggers a
 * redraw. For example, a width of 400 and progress 25 draw 0–100 px. Values are not clamped, so
 * anything above 100 would reach past the right edge.
 */
package com.exam.self.xfive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义ProgressBar
 */

public class ProgressView extends View {
    /**
     * 当前进度
     */
    private int progress;

    /**
     * 控件的宽度
     */
    private int mWidth;

    /**
     * 控件的高度
     */
    private int mHeight;

    private Paint mPaint;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(80 / 8);
        mPaint.setColor(0xffff0000);
    }

    /**
     * The bar width is computed in float, so `mWidth * progress` is not truncated by integer
     * division before scaling.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 进度
         */
        canvas.drawRect(0, 0, mWidth * progress / 100.0F, this.mHeight, mPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        /**
         * 宽高
         */
        this.mWidth = w;
        // The view keeps the latest size for `onDraw`, which reads these fields instead of
        // querying the view.
        this.mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }



    /**
     * 设置进度条的颜色
     */
    public void setColor(int color) {
        mPaint.setColor(color);

    }


    /**
     * @param progress 加载的进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // `invalidate()` schedules a redraw so the new value shows on the next frame.
        invalidate();
    }
}
