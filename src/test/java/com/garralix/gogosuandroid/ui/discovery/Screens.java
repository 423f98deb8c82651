package com.garralix.gogosuandroid.ui.discovery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.home.HomeData;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

/** What the content tests share: a signed-in player of game 1 and taps by text. */
public final class Screens {
    private Screens() {
    }

    /** Also lets ButterKnife take taps again, which a tap of an earlier test may have held back. */
    public static void signIn(Context context) {
        try {
            HomeData.enableBoundClicks();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferenceUtil.mPreference = null;
        User user = new User();
        user.setId(9);
        user.setGame_id(1);
        SharedPreferenceUtil.saveUserToSharedPreference(user, context);
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing the text, or the nearest parent that takes taps. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable() && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }
}
