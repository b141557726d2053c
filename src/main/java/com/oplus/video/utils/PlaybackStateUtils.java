/*
 * Null-safe tests of a PlayerEngine's integer playback state against fixed codes; a null engine
 * makes every test false.
 */
package com.oplus.video.utils;

import app.player.MediaItem;
import app.player.PlayerEngine;

public class PlaybackStateUtils {

    public static boolean isPaused(PlayerEngine engine) {
        return engine != null && 3 == engine.getPlaybackState();
    }

    public static boolean isPlaying(PlayerEngine engine) {
        return engine != null && 2 == engine.getPlaybackState();
    }
    public static boolean isPlayingItem(PlayerEngine engine, MediaItem mediaItem) {
        // Also requires a non-null item equal to the engine's current media.
        return engine != null && mediaItem != null
                && isPlaying(engine) && mediaItem.equals(engine.getCurrentMedia());
    }

    public static boolean isActive(PlayerEngine engine) {
        if (engine == null) {
            return false;
        }
        int state = engine.getPlaybackState();
        // Matches three codes, none of them the code 2 that isPlaying tests.
        return 1 == state ||
                5 == state ||
                3 == state;
    }
}
