package app.player;

import media.playback.StreamEntry;
import media.playback.StreamInfo;

/**
 * Hooks the player side calls on its host to prepare, resolve and recover a MediaItem's source,
 * and to report state changes.
 */
public interface PlayerHost {
    StreamInfo prepareSource(MediaItem mediaItem, long startPositionMs, boolean playWhenReady);
    boolean handleFailure(PlayerEngine engine, String tag, MediaItem mediaItem, PlayerHolder context);
    StreamEntry resolveSource(MediaItem item);
    void onStateChanged(PlayerEngine engine, String tag,
                        boolean playWhenReady, int playbackState, int reason);
}
