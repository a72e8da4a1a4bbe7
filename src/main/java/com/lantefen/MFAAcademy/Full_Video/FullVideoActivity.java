/*
 * Plays a video fullscreen with no title bar, from the address passed in the "t_url" intent extra,
 * using the platform VideoView with a MediaController for the playback controls. A progress bar
 * shows from creation until the player reports that it is prepared. Tapping the close image ends
 * the activity. When the extra is absent, playback is never set up, so the spinner stays visible
 * until the user closes the screen.
 */
package com.lantefen.MFAAcademy.Full_Video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.lantefen.R;

public class FullVideoActivity extends AppCompatActivity {
    AppCompatActivity appCompatActivity = this;
    String url;
    Context context = this;
    VideoView videoview;
    ProgressBar progressBar;
    ImageView close_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because window features
        // cannot change once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_video);
        url = getIntent().getExtras().getString("t_url");
        videoview = (VideoView)findViewById(R.id.videoView);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        close_image = (ImageView)findViewById(R.id.close_image);
        progressBar.setVisibility(View.VISIBLE);
        close_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (url != null) {
            // The controller is anchored to the VideoView and drives it, so its play, pause and
            // seek bar appear over the video.
            MediaController  videoControl  = new MediaController(context);
            videoControl.setAnchorView(videoview);
            videoControl.setMediaPlayer(videoview);
            Uri videourl  = Uri.parse(url);
            videoview.setMediaController(videoControl);
            videoview.setVideoURI(videourl);
            // start runs before preparation finishes, and VideoView holds playback until the
            // source is prepared.
            videoview.start();
            progressBar.setVisibility(View.VISIBLE);
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Hides the spinner once the source is prepared and ready to play.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
