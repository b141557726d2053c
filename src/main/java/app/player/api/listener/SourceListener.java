/*
 * Notified when a media item's source is requested and resolved.
 */
package app.player.api.listener;

import app.player.MediaItem;
import app.player.PlayerHost;

public interface SourceListener {
    void onSourceRequested(MediaItem mediaItem);
    void onSourceResolved(PlayerHost host);
}
