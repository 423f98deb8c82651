/*
 * Must be set up in order. with takes the input method service from the activity, the set and bind
 * methods store views and attach listeners, and build hides the soft keyboard. The emoji view must
 * be set before the edit text is touched or the button clicked, because both listeners and
 * interceptBackPress call isShown on it. Each switch locks the content view's height at its
 * current pixels, then toggles the panel or the keyboard, and restores its weight 200 ms later.
 */
package com.garralix.gogosuandroid.ui.emoji.emotionkeyboardview;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches between the soft keyboard and the emoji panel of a chat screen: the emoji button opens
 * or closes the panel, a touch on the edit text brings the keyboard back, and Back closes an open
 * panel. While switching, the content above keeps its height so the list does not jump.
 */
public class EmotionKeyboard {
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private View mContentView;
    private EditText mEditText;

    /**
     * Private, so instances come only from with, which sets the input manager that the other
     * methods need.
     */
    private EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return emotionKeyboard;
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener((v, event) -> {
            // Acts only on finger-up and only while the panel is open. Returning false still lets
            // the edit text handle the touch itself, for example to place the cursor.
            if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            }
            return false;
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> {
            if (mEmotionLayout.isShown()) {
                lockContentHeight();
                hideEmotionLayout(true);
                unlockContentHeightDelayed();
            } else {
                lockContentHeight();
                showEmotionLayout();
                unlockContentHeightDelayed();
            }
        });
        return this;
    }

    public EmotionKeyboard build() {
        // Starts with the keyboard hidden; bindToEditText must come first, because hideSoftInput
        // does nothing without an edit text.
        hideSoftInput();
        return this;
    }

    /**
     * Closes an open emoji panel; true when it did, so Back goes no further.
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.isShown()) {
            // Back closes the panel without bringing up the keyboard.
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    private void showEmotionLayout() {
        // Hides the keyboard before showing the panel, so the two are never on screen together.
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        // isShown also requires every parent to be visible, so a panel inside a hidden parent
        // counts as closed and nothing happens.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void lockContentHeight() {
        // The lock applies only when the content view sits in a LinearLayout; in any other parent,
        // switching runs without it.
        if (mContentView != null && mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mContentView.getLayoutParams();
            // Pins the height to the current pixels and drops the weight to 0, so the content
            // keeps its size while the keyboard or panel appears.
            params.height = mContentView.getHeight();
            params.weight = 0.0f;
        }
    }

    private void unlockContentHeightDelayed() {
        if (mEditText == null) {
            return;
        }
        // Posted on the edit text, so without one nothing is restored. After 200 ms, weight 1 and
        // a new layout let the content take the free space again.
        mEditText.postDelayed(() -> {
            if (mContentView != null && mContentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) mContentView.getLayoutParams()).weight = 1.0f;
                mContentView.requestLayout();
            }
        }, 200L);
    }

    private void showSoftInput() {
        if (mEditText != null) {
            mEditText.requestFocus();
            // Posted, so the keyboard request runs after the focus change has been handled.
            mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
        }
    }

    private void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
