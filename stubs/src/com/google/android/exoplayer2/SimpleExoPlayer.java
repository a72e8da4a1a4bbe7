/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the player. It renders
 * through the SimpleExoPlayerView it is set on, which plays the source's URI with the platform's
 * media player, and tells the video listener of the first frame.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class SimpleExoPlayer implements ExoPlayer {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }

    private int repeatMode;
    private VideoListener videoListener;
    private SimpleExoPlayerView view;

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    public void setView(SimpleExoPlayerView view) {
        this.view = view;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void prepare(ExtractorMediaSource mediaSource) {
        if (view != null) {
            view.play(mediaSource.getUri(), repeatMode == REPEAT_MODE_ALL, this);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view.stop();
        }
    }
}
