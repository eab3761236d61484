/*
 * Plays one of two hosted instructional videos in a VideoView with standard playback controls,
 * choosing the moving-process clip only when the VideoParameter extra equals "MovingParam". The
 * position is saved in onSaveInstanceState and restored in onRestoreInstanceState, so after
 * recreation playback continues from the same point.
 */
package com.elratia.perakende.mobilislem.activities;

import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.constants.ServerConfig;

public class MovingProcessVideoActivity extends BaseActivity {

    private VideoView videoView;
    private MediaController mediaController;
    private int currentPosition = 0;
    private String videoParameter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moving_process_video;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if(b != null)
        {
            // A missing key yields an empty string, which selects the default video.
            videoParameter =  b.getString("VideoParameter", "");
        }

        getWindow().setFormat(PixelFormat.UNKNOWN);

        videoView = (VideoView) findViewById(R.id.videoView);

        if(mediaController == null) {
            mediaController = new MediaController(this);

            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
        }

        try {
            String url = "https://static.energy-provider.example/videos/mobile/bill_reading_720p.mp4";
            if(videoParameter!= null && videoParameter.equals("MovingParam")){
                url = "https://static.energy-provider.example/videos/mobile/moving_process.mp4";
            }
            Uri video = Uri.parse(ServerConfig.url(url));
            videoView.setVideoURI(video);

        } catch (Exception e) {
            // A failure while building or setting the URI is only logged, so the activity stays
            // open with no video set.
            Crashlytics.log(e.getMessage());
        }
        videoView.requestFocus();
        videoView.start();

        // The listener reads currentPosition when preparation ends, not when it is registered, so
        // a position restored after onCreate is still used if preparation finishes later.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoView.seekTo(currentPosition);

                // It starts again explicitly only from the beginning. A restored, nonzero position
                // is just sought to.
                if(currentPosition == 0) {
                    videoView.start();
                }

                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        // Re-anchors the controller when the video size changes, so the controls
                        // follow the resized view.
                        mediaController.setAnchorView(videoView);
                    }
                });
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        currentPosition = savedInstanceState.getInt("CurrentPosition");
        videoView.seekTo(currentPosition);
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState){
        super.onSaveInstanceState(savedInstanceState);

        // Stores the live position under "CurrentPosition", the key onRestoreInstanceState reads
        // back.
        savedInstanceState.putInt("CurrentPosition", videoView.getCurrentPosition());
        videoView.pause();
    }
}
