/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the default extractors.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
