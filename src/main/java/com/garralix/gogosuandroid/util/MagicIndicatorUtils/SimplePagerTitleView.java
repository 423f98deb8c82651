/*
 * Shows a tab title centred on one ellipsized line and switches its text colour between the two
 * set colours on selection. It also reports the bounds of its text. The navigator stores these as
 * content bounds for indicators such as LinePagerIndicator's text-wide mode.
 */
package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab title in one colour when selected and another otherwise.
 */
public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {
    private int mSelectedColor;
    private int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Takes effect at the next onSelected; setNormalColor, by contrast, recolours at once, so a
     * new title starts in the normal colour.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private int textWidth() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        // Capped at the view width, since ellipsized text never shows wider than the view.
        return Math.min(bound.width(), getWidth());
    }

    @Override
    public int getContentLeft() {
        // Horizontal bounds are in the parent's coordinates: a left of 200, a width of 100 and
        // text 40 wide give 230 to 270.
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Vertical bounds use only the view's own height and font metrics, so they are measured
        // from the view's top.
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }
}
