/*
 * Single-method callback that receives a position, a source string and a Uri.
 */
package com.garralix.gogosuandroid.util.ClickInterface;

import android.net.Uri;

public interface OnItemPositionClicklistener {
    void onClick(int position, String source, Uri uri);
}
