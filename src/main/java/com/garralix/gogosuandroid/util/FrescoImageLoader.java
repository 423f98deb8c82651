/*
 * Adapts the banner library's ImageLoader to Fresco, so banner pages load through Fresco's
 * pipeline instead of a plain ImageView.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner images with Fresco: each page is a SimpleDraweeView.
 */
public class FrescoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A Uri is used as is and anything else becomes text first; the cast below relies on
        // createImageView having made the view.
        Uri uri = path instanceof Uri ? (Uri) path : Uri.parse(String.valueOf(path));
        ((SimpleDraweeView) imageView).setImageURI(uri);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
