/*
 * Folds long text by rebuilding the text it shows rather than by limiting its lines. setText
 * stores the full text and marks the fold stale. onDraw then measures the full text with a
 * StaticLayout of the content width, builds a folded or unfolded copy that ends in a clickable
 * link, and shows it through an internal setText that leaves the stored text alone. Tapping the
 * link flips the fold and marks it stale again, so the next draw rebuilds the text.
 */
package com.garralix.gogosuandroid.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that shows long text folded to a number of lines, ending in a link that unfolds it;
 * unfolded text ends in a link that folds it again.
 */
public class FolderTextView extends TextView {
    private static final String ELLIPSIS = "…";
    private static final String UNFOLD_TEXT = "展开";
    /**
     * The leading space separates the fold link from the full text, while the unfold link follows
     * the ellipsis directly.
     */
    private static final String FOLD_TEXT = " 收起";

    private CharSequence mFullText;
    private int mFoldLine = 2;
    private boolean mFolded = true;
    /**
     * True once the shown text matches mFullText, mFoldLine and mFolded; changing any of them
     * clears it.
     */
    private boolean mApplied;
    /**
     * Set while applyFold calls setText, so the built copy neither replaces mFullText nor resets
     * the fold.
     */
    private boolean mInternal;

    public FolderTextView(Context context) {
        super(context);
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setFoldLine(int foldLine) {
        mFoldLine = foldLine;
        mApplied = false;
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInternal) {
            mFullText = text;
            mFolded = true;
            mApplied = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // applyFold returns false until the view has a width, so the fold is tried again on the
        // next draw.
        if (!mApplied && applyFold()) {
            mApplied = true;
        }
        super.onDraw(canvas);
    }

    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    private boolean applyFold() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || mFullText == null) {
            return false;
        }
        SpannableStringBuilder builder;
        // Text that fits within mFoldLine lines is shown whole with no link, whatever mFolded
        // says.
        if (makeLayout(mFullText, width).getLineCount() <= mFoldLine) {
            builder = new SpannableStringBuilder(mFullText);
        } else if (mFolded) {
            // End offset of the last allowed line; with mFoldLine 2 this is the end of line index
            // 1.
            int end = makeLayout(mFullText, width).getLineEnd(mFoldLine - 1);
            builder = new SpannableStringBuilder(mFullText.subSequence(0, end)).append(ELLIPSIS);
            // Drops one character at a time until the cut text, the ellipsis and UNFOLD_TEXT
            // together fit. For example, if the first two lines end at offset 40 and adding the
            // link pushes the result onto a third line, end tries 39, then 38, and so on. The
            // string concatenation is used only for measuring.
            while (end > 0 && makeLayout(builder + UNFOLD_TEXT, width).getLineCount() > mFoldLine) {
                end--;
                builder = new SpannableStringBuilder(mFullText.subSequence(0, end)).append(ELLIPSIS);
            }
            appendLink(builder, UNFOLD_TEXT);
        } else {
            builder = new SpannableStringBuilder(mFullText);
            appendLink(builder, FOLD_TEXT);
        }
        mInternal = true;
        setText(builder);
        mInternal = false;
        return true;
    }

    private void appendLink(SpannableStringBuilder builder, String link) {
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Flips the fold and forces the next draw to rebuild the text.
                mFolded = !mFolded;
                mApplied = false;
                invalidate();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super keeps the default link colour and underline off; the link is
                // drawn in the text colour and in bold.
                ds.setColor(getCurrentTextColor());
                ds.setFakeBoldText(true);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
