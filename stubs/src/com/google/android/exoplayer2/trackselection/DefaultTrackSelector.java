/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the track selector.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
