/*
 * startRceord creates the recorder, writes AAC in an MPEG-4 container to a new timestamp-named
 * .m4a file in a record folder on external storage, and starts a repeating update on the main
 * looper. stopRecord removes that update, stops and releases the recorder, and reports the result.
 * A non-null mMediaRecorder is the only recording flag: both methods return early when there is
 * nothing to do, and the update stops rescheduling once it is null. The listener is optional and
 * may be changed at any time.
 */
package com.garralix.gogosuandroid.ui.voice;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to a file with MediaRecorder. While recording it reports the loudness
 * (dB) and the elapsed time every 100 ms on the main thread; stopping reports the file and the
 * length.
 */
public class AudioRecoderUtils {
    private static final int UPDATE_INTERVAL = 100;

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);
    }

    private MediaRecorder mMediaRecorder;
    private String mFilePath;
    private long mStartTime;
    private OnAudioStatusUpdateListener mListener;
    /**
     * Bound to the main looper, so updates run on the main thread whichever thread started
     * recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateStatus = new Runnable() {
        @Override
        public void run() {
            if (mMediaRecorder == null) {
                return;
            }
            // getMaxAmplitude returns the peak since its previous call, so each tick measures only
            // about the last 100 ms.
            int amplitude = mMediaRecorder.getMaxAmplitude();
            // Converts amplitude to decibels relative to 1: 1000 gives 20 × 3 = 60 dB and 32767
            // about 90.3. Amplitudes of 0 and 1 map to 0, so log10 never sees 0.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (mListener != null) {
                mListener.onUpdate(db, System.currentTimeMillis() - mStartTime);
            }
            // Checked again because the listener may call stopRecord inside onUpdate, which nulls
            // the recorder; the loop then ends without posting again.
            if (mMediaRecorder != null) {
                mHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        mListener = listener;
    }

    public void startRceord() {
        // A start while already recording is ignored rather than opening a second recorder.
        if (mMediaRecorder != null) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "record");
        dir.mkdirs();
        mFilePath = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // and start. A wrong order throws IllegalStateException, which the RuntimeException
            // branch catches.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(mFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // The recorder is released and nulled, so the update loop never starts; no listener
            // call tells the caller about the failure.
            mMediaRecorder.release();
            mMediaRecorder = null;
            return;
        }
        // The start time is taken only after start() succeeds, so the reported times leave out
        // setup.
        mStartTime = System.currentTimeMillis();
        mHandler.post(mUpdateStatus);
    }

    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // Removing the pending update first keeps it from querying the recorder once it is
        // released.
        mHandler.removeCallbacks(mUpdateStatus);
        long time = System.currentTimeMillis() - mStartTime;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // Too short to hold any audio: the file is dropped and reported as an empty take.
            new File(mFilePath).delete();
            mFilePath = "";
            time = 0;
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (mListener != null) {
            // A dropped take reaches onStop as an empty path and 0 ms; a good take reaches it as
            // the file path and its length.
            mListener.onStop(mFilePath, time);
        }
    }
}
