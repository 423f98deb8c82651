/*
 * Lets script in a web page open a native image viewer: openImage copies the given URL array into
 * a list and starts MultiplePhotoViewActivity with that list and the starting index as extras. The
 * img argument is not read.
 */
package com.garralix.gogosuandroid.ui.documents.tools;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.garralix.gogosuandroid.ui.util.MultiplePhotoViewActivity;

import java.util.ArrayList;

public class MJavascriptInterface {

    private Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img, String[] imageUrls, int position) {
        Intent mIntent = new Intent(context, MultiplePhotoViewActivity.class);
        ArrayList<String> strings = new ArrayList<>();
        // A null imageUrls makes this loop throw, so callers must pass an array.
        for (String imageUrl : imageUrls) {
            strings.add(imageUrl);
        }
        mIntent.putStringArrayListExtra("MULTIPLE_PHOTO_URI", strings);
        mIntent.putExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", position);
        context.startActivity(mIntent);
    }
}
