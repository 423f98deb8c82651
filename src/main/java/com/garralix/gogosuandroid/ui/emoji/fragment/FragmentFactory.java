package com.garralix.gogosuandroid.ui.emoji.fragment;

import android.support.v4.app.Fragment;

import com.garralix.gogosuandroid.ui.emoji.utils.EmotionUtils;

/**
 * Makes the pages of the emoji panel; page 1 is the classic emoji grid.
 */
public class FragmentFactory {
    private static FragmentFactory factory;

    public static FragmentFactory getSingleFactoryInstance() {
        if (factory == null) {
            factory = new FragmentFactory();
        }
        return factory;
    }

    public Fragment getFragment(int type) {
        if (type == 1) {
            return EmotiomComplateFragment.newInstance(EmotionUtils.EMOTION_CLASSIC_TYPE);
        }
        return null;
    }
}
