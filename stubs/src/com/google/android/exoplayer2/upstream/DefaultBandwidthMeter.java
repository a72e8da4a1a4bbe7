/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the bandwidth meter.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
