/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the data source factory.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
