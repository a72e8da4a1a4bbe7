/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): extractor factory type.
 */
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
