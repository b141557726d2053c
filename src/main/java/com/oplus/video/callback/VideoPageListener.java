/*
 * Extends ImageCallback with page, fullscreen, playback start and stop, progress and load-more
 * events.
 */
package com.oplus.video.callback;

public interface VideoPageListener extends ImageCallback {

    void onPageChanged(int position);

    void onFullscreenChanged(boolean full);

    void onPlayerStart();

    void onPlayerStop();

    void onPlayProgress(int pos);

    void onLoadMore();
}
