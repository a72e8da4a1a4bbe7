/*
 * Stand-in for the YouTube Android Player API's thumbnail loader: it marks the view with the
 * video id, fetches nothing, and tells its listener the thumbnail has loaded. A released loader
 * takes no more videos.
 */
package com.google.android.youtube.player;

public class YouTubeThumbnailLoader {

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    public enum ErrorReason {
        NETWORK_ERROR
    }

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;
    private boolean released;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    public void setVideo(String videoId) {
        if (released) {
            throw new IllegalStateException("This YouTubeThumbnailLoader has been released");
        }
        view.setContentDescription(videoId);
        if (listener != null) {
            listener.onThumbnailLoaded(view, videoId);
        }
    }

    public void release() {
        released = true;
    }
}
