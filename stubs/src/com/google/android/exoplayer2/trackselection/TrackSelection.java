/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): track selection type.
 */
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
