// Replacement for the PhotoDraweeView library: told where the photo view was tapped.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
