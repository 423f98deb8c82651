/*
 * Builds its view in code: a white bar holding a text field, which takes the spare width, and a
 * send button. onStart then stretches the window to the screen width, pins it to the bottom and
 * asks for the keyboard. Sending trims the text and hands it to the callback only when the text is
 * non-empty and a callback is set. The dialog stays open after sending, so closing it is left to
 * the caller.
 */
package com.garralix.gogosuandroid.ui.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A bar at the bottom of the screen to type a comment; sending hands the text to the callback.
 */
public class ReplyDialog extends DialogFragment {

    public interface OnTextChangeCallBack {
        void afterTextChanges(String comment);
    }

    /**
     * Null until setTextChangeCallBack is called, so sends made before then are ignored.
     */
    private OnTextChangeCallBack mCallBack;

    public static ReplyDialog newInstance() {
        return new ReplyDialog();
    }

    public void setTextChangeCallBack(OnTextChangeCallBack callBack) {
        mCallBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 8dp to pixels; at a density of 3.0 this gives 24.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);
        final EditText editText = new EditText(getContext());
        editText.setHint("写评论...");
        editText.setMaxLines(4);
        // A width of 0 with weight 1 gives the field all the width the button leaves.
        layout.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String comment = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(comment) && mCallBack != null) {
                mCallBack.afterTextChanges(comment);
            }
        });
        layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Focuses the field so typing can start at once, alongside the keyboard request made in
        // onStart.
        editText.requestFocus();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent window background lets only the white bar show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
