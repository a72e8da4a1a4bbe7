/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the player view. It holds
 * a VideoView that plays what the player is prepared with.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private final VideoView videoView;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        player.setView(this);
    }

    public void play(Uri uri, final boolean loop, final SimpleExoPlayer player) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(loop);
                if (player.getVideoListener() != null) {
                    player.getVideoListener().onVideoSizeChanged(mp.getVideoWidth(), mp.getVideoHeight(), 0, 1f);
                    player.getVideoListener().onRenderedFirstFrame();
                }
            }
        });
        videoView.setVideoURI(uri);
        videoView.start();
    }

    public void stop() {
        videoView.stopPlayback();
    }
}
