// Replacement for the SimpleRatingBar library: a row of stars, filled up to the rating, that the user can set by touch.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    // Sorted, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.numStars, android.R.attr.rating,
            android.R.attr.stepSize, android.R.attr.isIndicator};

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int numberOfStars;
    private final boolean indicator;
    private float rating;
    private float stepSize;
    private float separation;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the platform's numStars, rating, stepSize and isIndicator attributes, not the
        // library's srb_ attributes, so srb_ values in a layout have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        numberOfStars = a.getInt(0, 5);
        rating = a.getFloat(1, 0);
        stepSize = a.getFloat(2, 1);
        indicator = a.getBoolean(3, false);
        a.recycle();
        separation = dp(4);
        fill.setColor(0xFFFFB300);
        border.setColor(0xFFFFB300);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(dp(1));
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    public float getRating() {
        return rating;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    /** Space between two stars, in dp. */
    public void setStarsSeparation(float dp) {
        separation = dp(dp);
        requestLayout();
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void setRating(float value, boolean fromUser) {
        value = Math.max(0, Math.min(numberOfStars, value));
        if (value == rating) return;
        rating = value;
        invalidate();
        if (listener != null) listener.onRatingChanged(this, rating, fromUser);
    }

    private float starSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightSpec) : (int) dp(16) + getPaddingTop() + getPaddingBottom();
        float size = height - getPaddingTop() - getPaddingBottom();
        int width = (int) (numberOfStars * size + (numberOfStars - 1) * separation) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float r = size / 2;
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + separation);
            star.reset();
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float radius = k % 2 == 0 ? r : r * 0.4f;
                float x = left + r + (float) (radius * Math.cos(angle));
                float y = getPaddingTop() + r + (float) (radius * Math.sin(angle));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + size * part, getHeight());
                canvas.drawPath(star, fill);
                canvas.restore();
            }
            canvas.drawPath(star, border);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) return false;
        float x = Math.max(0, event.getX() - getPaddingLeft());
        int index = (int) (x / (starSize() + separation));
        float stars = index + Math.min(1, (x - index * (starSize() + separation)) / starSize());
        if (event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            float steps = (float) Math.ceil(stars / stepSize);
            setRating(Math.min(numberOfStars, steps * stepSize), true);
        }
        return true;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
