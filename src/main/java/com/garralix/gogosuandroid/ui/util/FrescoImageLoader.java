package com.garralix.gogosuandroid.ui.util;

import android.content.Context;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The Fresco image loader handed to the photo picker's configuration.
 */
public class FrescoImageLoader extends com.garralix.gogosuandroid.util.FrescoImageLoader implements ImageLoader {

    public FrescoImageLoader(Context context) {
    }
}
