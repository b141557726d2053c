/*
 * Reports media loading, time and buffer positions, and player events per MediaItem.
 */
package app.player.api.listener;

import app.player.MediaItem;

public interface PlaybackListener {
    void onMediaLoaded(MediaItem mediaItem);
    void onTimeUpdate(MediaItem mediaItem, long currentPos, long duration, long bufferedPos, long bufferedDuration);
    void onPlayerEvent(MediaItem mediaItem, int eventCode, String reason, Object extra);

}
