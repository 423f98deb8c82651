/*
 * Fetches an image's encoded bytes through Fresco's image pipeline and writes them to a new file
 * in the shared pictures directory. downImageFromUrl starts the fetch and subscribes to it. When
 * the data source finishes, the subscriber streams the pooled buffer through save and then
 * releases it. After a complete write, save asks the media scanner to index the file. The first
 * getInstance call fixes the context, and later contexts are ignored.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves an image that the app shows (fetched through Fresco's pipeline and its caches) into the
 * pictures folder and tells the media scanner about it.
 */
public class ImageDownloadUtil {
    private static ImageDownloadUtil instance;
    private Context mContext;

    private ImageDownloadUtil(Context context) {
        // Keeping the application context rather than the caller's lets the static instance
        // outlive any activity that created it.
        mContext = context.getApplicationContext();
    }

    public static ImageDownloadUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDownloadUtil(context);
        }
        return instance;
    }

    public void downImageFromUrl(String url) {
        // Encoded bytes are requested rather than a decoded bitmap, so the file gets the image
        // data unchanged.
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(Uri.parse(url)), mContext);
        // The callbacks, and so the file write in save, run on whichever thread delivers the
        // result, because CallerThreadExecutor runs them in place.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
                // Intermediate results can arrive before the source finishes, and only the final
                // one is saved.
                if (!source.isFinished()) {
                    return;
                }
                CloseableReference<PooledByteBuffer> ref = source.getResult();
                if (ref != null) {
                    try {
                        save(new PooledByteBufferInputStream(ref.get()));
                    } finally {
                        // Closing the reference returns the buffer to Fresco's pool, even when
                        // save throws.
                        CloseableReference.closeSafely(ref);
                    }
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> source) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    private void save(InputStream in) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the partial file and skips the scanner broadcast.
            file.delete();
            return;
        }
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
