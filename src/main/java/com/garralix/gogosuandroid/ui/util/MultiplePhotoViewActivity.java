/*
 * Shows a list of photo URI strings from the intent in a ViewPager, one zoomable PhotoDraweeView
 * per page. Each page view is created when the pager asks for it and removed when the pager lets
 * it go. A missing list becomes an empty one, so the pager then shows no pages.
 */
package com.garralix.gogosuandroid.ui.util;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.garralix.gogosuandroid.R;

import java.util.ArrayList;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Pages through the photos given in MULTIPLE_PHOTO_URI, starting at
 * MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION. Tapping a photo closes the viewer.
 */
public class MultiplePhotoViewActivity extends AppCompatActivity {

    ViewPager mViewPager;
    ArrayList<String> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_photo_view);
        mViewPager = (ViewPager) findViewById(R.id.view_pager_multiple_photo);
        photos = getIntent().getStringArrayListExtra("MULTIPLE_PHOTO_URI");
        // Without this fallback, getCount would fail when the extra is missing.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoDraweeView photo = new PhotoDraweeView(container.getContext());
                // Each string is parsed as a URI and handed to the view to load.
                photo.setImageURI(Uri.parse(photos.get(position)));
                photo.setOnViewTapListener((view, x, y) -> finish());
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view so that pages the pager lets go do not pile up in the
                // container.
                container.removeView((View) object);
            }
        });
        // Defaults to the first photo when no position was given.
        mViewPager.setCurrentItem(getIntent().getIntExtra("MULTIPLE_PHOTO_VIEW_PAGER_CURRENT_POSITION", 0));
    }
}
