/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the player interface.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public interface ExoPlayer {

    int REPEAT_MODE_ALL = 2;

    interface ExoPlayerComponent {
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }

    void setRepeatMode(int repeatMode);

    void prepare(ExtractorMediaSource mediaSource);

    void release();
}
