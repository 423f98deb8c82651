/*
 * Draws a full faint circle, then a second arc from the top, clockwise, whose sweep is the share
 * of progress in the total. The setters store the value and call postInvalidate, and onDraw reads
 * the fields on the next draw. mProgress is volatile so the draw sees the latest value written
 * from another thread.
 */
package com.garralix.gogosuandroid.ui.splash;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A countdown ring: a faint circle and an arc over it that grows with the progress. The progress
 * may be set from any thread.
 */
public class TasksCompletedView extends View {
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();
    private int mTotalProgress = 100;
    private volatile int mProgress;

    public TasksCompletedView(Context context) {
        this(context, null);
    }

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2 dp converted to pixels; for example, 6 px at density 3.
        float strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(strokeWidth);
        mCirclePaint.setColor(Color.parseColor("#66FFFFFF"));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke, so a stroke centred on the oval's edge is not clipped at the
        // view bounds.
        float inset = mRingPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, 0, 360, false, mCirclePaint);
        if (mProgress > 0) {
            // Progress above the total is capped at a full ring, and -90 starts the arc at twelve
            // o'clock; for example, 25 of 100 sweeps 90 degrees.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mTotalProgress) / mTotalProgress, false, mRingPaint);
        }
    }

    public void setTotalProgress(int totalProgress) {
        mTotalProgress = totalProgress;
        postInvalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }
}
