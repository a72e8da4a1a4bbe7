/*
 * Stand-in for the YouTube Android Player API's standalone player: the intent opens the video's
 * watch page, which the YouTube app or a browser plays.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class YouTubeStandalonePlayer {

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId,
                                           int timeMillis, boolean autoplay, boolean lightboxMode) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoId + "&t=" + (timeMillis / 1000) + "s"));
    }
}
