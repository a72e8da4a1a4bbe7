/*
 * Stand-in for the YouTube Android Player API's thumbnail loader: it marks the view with the
 * video id and fetches nothing.
 */
package com.google.android.youtube.player;

public class YouTubeThumbnailLoader {

    private final YouTubeThumbnailView view;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setVideo(String videoId) {
        view.setContentDescription(videoId);
    }
}
