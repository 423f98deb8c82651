/*
 * Lets a screen pick one picture, from the gallery or the camera, through GalleryFinal and passes
 * it to a ShowChoosenPic listener. The caller builds it with a Context, sets the listener, then
 * calls jump, which sets GalleryFinal's global config and opens the single-pick screen. The result
 * comes back in mOnHandlerResultCallback, which decodes the file and re-encodes it before calling
 * the listener. release clears the listener, so a result that arrives later is dropped.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picks one picture through GalleryFinal and hands it on as a Uri, the PhotoInfo and the JPEG in
 * base64.
 */
public class SingleChoosePicMethod {
    /**
     * Passed to GalleryFinal with the single-pick call; the callback receives it back but never
     * checks it.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;

    public interface ShowChoosenPic {
        void showPic(Uri uri, PhotoInfo photoInfo, String base64Pic);
    }

    private Context mContext;
    private ShowChoosenPic mShowChoosenPic;

    public SingleChoosePicMethod(Context context) {
        mContext = context;
    }

    public void setShowChoosenPic(ShowChoosenPic showChoosenPic) {
        mShowChoosenPic = showChoosenPic;
    }

    /**
     * Rebuilds and re-initialises GalleryFinal's global config on every call, so the picker always
     * opens with this theme, the Fresco loader, camera and preview.
     */
    public void jump() {
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(mContext.getResources().getColor(R.color.header_bg))
                .setTitleBarTextColor(mContext.getResources().getColor(R.color.header_text))
                .setTitleBarIconColor(Color.WHITE)
                .setCheckNornalColor(Color.WHITE)
                .setIconBack(R.drawable.ic_new_arrow_left)
                .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
                .build();
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        CoreConfig coreConfig = new CoreConfig.Builder(mContext, new FrescoImageLoader(mContext), theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, functionConfig, mOnHandlerResultCallback);
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Drops the result when nothing was picked or when release has already cleared the
            // listener.
            if (resultList == null || resultList.isEmpty() || mShowChoosenPic == null) {
                return;
            }
            PhotoInfo photo = resultList.get(0);
            // decodeFile returns null when the file cannot be decoded, and then the listener is
            // not called at all.
            Bitmap bm = BitmapFactory.decodeFile(photo.getPhotoPath());
            if (bm == null) {
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 re-encodes the decoded bitmap rather than copying the file, so the
            // base64 size follows the picture's pixel count.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // NO_WRAP keeps the base64 text on one line, without the line breaks the default flags
            // insert.
            String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
            mShowChoosenPic.showPic(Uri.fromFile(new File(photo.getPhotoPath())), photo, encodedImage);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure is only shown as a short toast; the listener is not called.
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    public void release() {
        mShowChoosenPic = null;
    }
}
