/*
 * Stand-in for ExoPlayer 2 (not served by any registry reachable here): the user agent helper.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + android.os.Build.VERSION.RELEASE + ")";
    }
}
