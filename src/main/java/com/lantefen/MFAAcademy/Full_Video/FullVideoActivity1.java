/*
 * Plays the "t_url" video fullscreen with ExoPlayer, looping it, and ties the player's life to the
 * activity's visible lifetime. onCreate only reads the address and finds the progress bar. onStart
 * builds a fresh player through initializePlayer, and onPause releases it and clears the field, so
 * playback position is not kept and the video starts over after each rebuild. The player calls
 * back into this activity as its video listener, and the first rendered frame hides the spinner.
 */
package com.lantefen.MFAAcademy.Full_Video;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lantefen.R;

public class FullVideoActivity1 extends AppCompatActivity implements SimpleExoPlayer.VideoListener, ExoPlayer.ExoPlayerComponent {

    AppCompatActivity appCompatActivity = this;
    String url;
    Context context = this;
    ProgressBar progressBar;

    private SimpleExoPlayer player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are set before super.onCreate and setContentView, since they cannot be
        // changed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_video1);
        url = getIntent().getExtras().getString("t_url");
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
    }
    @Override
    protected void onStart() {
        super.onStart();
        initializePlayer();
    }
    @Override
    public void onPause(){
        super.onPause();
        // Releasing frees the decoders and network connections, and nulling the field stops a
        // later pause from releasing the same player twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }
    /**
     * Builds the player with an adaptive track selector fed by a bandwidth meter. It then attaches
     * the player to the layout's SimpleExoPlayerView and prepares a progressive, extractor-based
     * source for url. prepare starts loading the media.
     */
    private void initializePlayer() {
        @SuppressWarnings("deprecation")
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        @SuppressWarnings("deprecation")
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        player =
                ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(videoTrackSelectionFactory));
        player.setVideoListener(this);
        // REPEAT_MODE_ALL restarts the single source when it ends, so the video loops until the
        // player is released.
        player.setRepeatMode(ExoPlayer.REPEAT_MODE_ALL);
        SimpleExoPlayerView simpleExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.exoplayer);
        simpleExoPlayerView.setPlayer(player);
        // The user agent combines the app's own package information with a fixed name and goes
        // with every HTTP request the data source makes.
        String userAgent = Util.getUserAgent(this, "CloudinaryExoplayer");
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
        @SuppressWarnings("deprecation")
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(url);
        // The two trailing nulls mean no handler and no listener for source loading events.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory,
                null, null);
        player.prepare(videoSource);
    }



    @Override
    public void onRenderedFirstFrame() {
        // Called when the first video frame is drawn, which is the point at which the spinner
        // hides.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void handleMessage(int what, Object object) throws ExoPlaybackException {
        // Shows the numeric message type as a long toast.
        Toast.makeText(context,String.valueOf(what),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

}
