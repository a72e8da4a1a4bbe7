package com.lantefen.Utility;

import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

/**
 * Releases a row's thumbnail loader once its thumbnail has loaded or failed, so rebinding rows
 * does not keep a loader for every bind.
 */
public class ReleasingThumbnailListener implements YouTubeThumbnailLoader.OnThumbnailLoadedListener {

    private final YouTubeThumbnailLoader loader;

    public ReleasingThumbnailListener(YouTubeThumbnailLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onThumbnailLoaded(YouTubeThumbnailView view, String videoId) {
        loader.release();
    }

    @Override
    public void onThumbnailError(YouTubeThumbnailView view, YouTubeThumbnailLoader.ErrorReason errorReason) {
        loader.release();
    }
}
