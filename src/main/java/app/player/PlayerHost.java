/*
 * Supplies stream data for media items, decides whether an engine may play an item under a
 * business id, and is told of network changes with from and to values.
 */
package app.player;

import media.playback.StreamEntry;
import media.playback.StreamInfo;

public interface PlayerHost {
    StreamInfo prepareSource(MediaItem mediaItem, long startPositionMs, boolean playWhenReady);
    boolean canPlay(PlayerEngine engine, String businessId, MediaItem mediaItem, PlayerHolder holder);
    StreamEntry resolveSource(MediaItem item);
    void onNetworkChanged(PlayerEngine engine, String businessId,
                          boolean connected, int from, int to);
}
