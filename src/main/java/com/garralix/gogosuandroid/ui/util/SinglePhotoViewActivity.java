/*
 * Shows one photo full screen: onCreate loads the URI passed in the intent into a zoomable drawee
 * view, a tap on the photo closes the activity, and the download icon hands the same URI to
 * ImageDownloadUtil.
 */
package com.garralix.gogosuandroid.ui.util;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.ImageDownloadUtil;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

public class SinglePhotoViewActivity extends AppCompatActivity {

    @Bind(R.id.photo_drawee_view)
    PhotoDraweeView mPhotoDraweeView;
    @Bind(R.id.iv_download_image)
    ImageView mImageView;

    Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo_view);
        ButterKnife.bind(this);
        // The launching intent must carry the SINGLE_PHOTO_URI string extra; the parsed URI is
        // kept for the download action.
        photoUri = Uri.parse(getIntent().getStringExtra("SINGLE_PHOTO_URI"));
        mPhotoDraweeView.setImageURI(photoUri);
        mPhotoDraweeView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_download_image)
    void downloadImage() {
        ImageDownloadUtil.getInstance(getApplicationContext()).downImageFromUrl(photoUri.toString());
        // The toast is shown right after the call, without checking any result from
        // downImageFromUrl.
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }
}
