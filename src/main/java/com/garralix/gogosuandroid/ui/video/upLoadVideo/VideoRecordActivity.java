/*
 * Has no layout of its own. It hands recording to the system capture screen, copies the returned
 * clip into the app's external files directory and then finishes. A cancelled capture or a failed
 * copy finishes without setting a result.
 */
package com.garralix.gogosuandroid.ui.video.upLoadVideo;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records an intro video of at most 15 seconds with the device's camera screen, keeps a copy in
 * the app's files and returns its path as VIDEO_PATH.
 */
public class VideoRecordActivity extends AppCompatActivity {
    private static final int REQUEST_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The capture is skipped on recreation, so a rotation while the camera is open does not
        // start a second capture; the pending result still arrives below.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
            startActivityForResult(intent, REQUEST_RECORD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Naming the file by timestamp keeps successive recordings from overwriting each
            // other.
            File file = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", file.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                // A failure shows a short toast and sets no result, so the caller receives
                // RESULT_CANCELED.
                Toast.makeText(this, "获取视频失败！", Toast.LENGTH_SHORT).show();
            }
        }
        // Reached for every result, including a cancel, so this activity finishes once the camera
        // returns.
        finish();
    }
}
