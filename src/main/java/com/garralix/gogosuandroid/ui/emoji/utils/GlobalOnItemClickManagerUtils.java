package com.garralix.gogosuandroid.ui.emoji.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

import com.garralix.gogosuandroid.ui.emoji.ImageModel;

import java.lang.ref.SoftReference;

/**
 * Sends the clicks of every emoji grid into the one edit text that is attached: an emoji inserts
 * its token at the cursor, the delete cell deletes like the delete key.
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private SoftReference<Context> mContext;
    private EditText mEditText;

    private GlobalOnItemClickManagerUtils(SoftReference<Context> context) {
        mContext = context;
    }

    public static GlobalOnItemClickManagerUtils getInstance(SoftReference<Context> context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils(context);
        }
        return instance;
    }

    public static void setNull() {
        instance = null;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * The grid's adapter holds ImageModel items; an item with no token is the delete cell.
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(final int emotionType) {
        return (parent, view, position, id) -> {
            if (mEditText == null || mContext.get() == null) {
                return;
            }
            ImageModel model = (ImageModel) parent.getAdapter().getItem(position);
            if (model.flag == null) {
                deleteBeforeCursor(emotionType);
                return;
            }
            int start = Math.max(mEditText.getSelectionStart(), 0);
            StringBuilder text = new StringBuilder(mEditText.getText().toString());
            text.insert(start, model.flag);
            mEditText.setText(SpanStringUtils.getEmotionContent(emotionType, mContext.get(), mEditText, text.toString()));
            mEditText.setSelection(start + model.flag.length());
        };
    }

    /**
     * A whole emoji token right before the cursor goes at once; anything else as one key press.
     */
    private void deleteBeforeCursor(int emotionType) {
        int end = mEditText.getSelectionStart();
        String before = mEditText.getText().toString().substring(0, Math.max(end, 0));
        int start = before.lastIndexOf("[:");
        if (before.endsWith(":]") && start >= 0
                && EmotionUtils.getImgByName(emotionType, before.substring(start)) != -1) {
            mEditText.getText().delete(start, end);
        } else {
            mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }
}
