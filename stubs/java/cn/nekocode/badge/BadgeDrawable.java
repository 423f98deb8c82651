// Replacement for the Badge library: a rounded badge with a number or a text, usable as a span in a TextView.
package cn.nekocode.badge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class BadgeDrawable extends Drawable {

    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_ONLY_ONE_TEXT = 2;

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final float padding;

    private BadgeDrawable(Builder b) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Every type other than TYPE_NUMBER shows text1 alone, so the library's two-text badge
        // types have no second text here.
        text = b.type == TYPE_NUMBER ? String.valueOf(b.number) : b.text1;
        background.setColor(b.badgeColor);
        // Text colour is always white, text size 12 × density and padding 4 × density here, while
        // the library's builder lets callers set them.
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        padding = 4 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int height = (int) (fm.descent - fm.ascent + padding);
        setBounds(0, 0, Math.max(height, (int) (textPaint.measureText(text) + 2 * padding)), height);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float radius = r.height() / 2f;
        canvas.drawRoundRect(new RectF(r), radius, radius, background);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    /** The badge as a one-character span, to set as (part of) a TextView's text. */
    public SpannableString toSpannable() {
        SpannableString s = new SpannableString(" ");
        s.setSpan(new ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public int getIntrinsicWidth() {
        return getBounds().width();
    }

    @Override
    public int getIntrinsicHeight() {
        return getBounds().height();
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        background.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        private int type = TYPE_NUMBER;
        private int number;
        private int badgeColor = 0xffCC3333;
        private String text1 = "";

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public Builder badgeColor(int color) {
            badgeColor = color;
            return this;
        }

        public Builder text1(String text) {
            text1 = text;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }
}
