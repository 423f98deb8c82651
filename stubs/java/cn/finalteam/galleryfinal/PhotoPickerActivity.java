// Replacement for the photo picker's screen: asks the platform's picker for images and hands their paths to GalleryFinal's callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoPickerActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, GalleryFinal.multiple);
        try {
            startActivityForResult(intent, PICK);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
            } catch (ActivityNotFoundException none) {
                fail("No photo picker on this device");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        FunctionConfig config = GalleryFinal.functionConfig != null ? GalleryFinal.functionConfig
                : new FunctionConfig.Builder().build();
        int max = GalleryFinal.multiple ? config.mutiSelectMaxSize : 1;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<PhotoInfo> photos = new ArrayList<>();
        try {
            // The platform picker sets no limit on how many photos are picked. Extra photos past
            // mutiSelectMaxSize are dropped here without a word, while the library stops the
            // selection at its maximum.
            for (Uri uri : uris.subList(0, Math.min(max, uris.size()))) {
                String path = localPath(uri, photos.size());
                // There is no crop screen here. Only when enableCrop and forceCrop are both set is
                // each photo cropped, automatically and from its centre, while the library lets
                // the user choose the crop.
                if (config.enableCrop && config.forceCrop) {
                    path = crop(path, config, photos.size());
                }
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(path);
                photos.add(photo);
            }
        } catch (IOException e) {
            fail(e.getMessage());
            return;
        }
        if (GalleryFinal.callback != null) {
            GalleryFinal.callback.onHanlderSuccess(GalleryFinal.requestCode, photos);
        }
        finish();
    }

    /** A file's own path; other content is copied into the cache. */
    private String localPath(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newFile("picked", index);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    /** The largest centred part of the photo with the crop's shape, scaled to the crop's size. */
    private String crop(String path, FunctionConfig config, int index) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("Not an image: " + path);
        }
        int width = config.cropWidth > 0 ? config.cropWidth : Math.min(source.getWidth(), source.getHeight());
        int height = config.cropSquare ? width : config.cropHeight > 0 ? config.cropHeight : width;
        int partWidth = Math.min(source.getWidth(), source.getHeight() * width / height);
        int partHeight = partWidth * height / width;
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - partWidth) / 2,
                (source.getHeight() - partHeight) / 2, partWidth, partHeight);
        Bitmap cropped = Bitmap.createScaledBitmap(part, width, height, true);
        File file = newFile("crop", index);
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private File newFile(String kind, int index) {
        File dir = new File(getCacheDir(), "galleryfinal");
        dir.mkdirs();
        return new File(dir, kind + "_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    private void fail(String message) {
        if (GalleryFinal.callback != null) {
            GalleryFinal.callback.onHanlderFailure(GalleryFinal.requestCode, message);
        }
        finish();
    }
}
