/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): data source type.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
