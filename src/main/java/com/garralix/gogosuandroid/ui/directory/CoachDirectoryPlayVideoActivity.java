/*
 * Plays a coach's video from a URL passed in the launch intent, with standard playback controls.
 * initViews reads the extras, attaches a MediaController and a completion listener to the
 * VideoView and starts playback at once. Tapping the back image closes the activity.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class CoachDirectoryPlayVideoActivity extends BaseAbsActivity{
    @Bind(R.id.videoView2)
    VideoView videoView;
    @Bind(R.id.video_back_container)
    SimpleDraweeView backView;

    @Override
    public void initToolBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Reads the VIDEO_PATH and COACH_PROFILE extras; String.valueOf turns a missing value into
        // the text "null", but an intent with no extras at all fails here.
        Bundle configs = getIntent().getExtras();
        String videoUrl = String.valueOf(configs.getString("VIDEO_PATH"));
        String profileUrl = String.valueOf(configs.get("COACH_PROFILE"));
        Uri videoUri = Uri.parse(videoUrl);
        MediaController mediaController = new MediaController(this);
        // The controller is anchored to the video view and drives it as its player, so its play
        // and seek buttons act on this video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        MyPlayerOnCompletionListener listener = new MyPlayerOnCompletionListener();
        videoView.setOnCompletionListener(listener);
        videoView.setVideoURI(videoUri);
        mediaController.setMediaPlayer(videoView);
        videoView.start();
        backView.setOnClickListener(v -> {
            finish();
            stopVideoPlayer();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.coachdirectory_playvideo;
    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener{
        @Override
        public void onCompletion(MediaPlayer mp) {

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVideoPlayer();
    }

    public void stopVideoPlayer(){

    }
}
