/*
 * Formats millisecond times as clock text and answers playback-state checks on a PlayerEngine that
 * return false for null input, optionally also requiring a given MediaItem to be the one currently
 * loaded.
 */
package com.heytap.browser.player.kit.util;

import app.player.MediaItem;
import app.player.PlayerEngine;

import java.util.Locale;

public class PlayerHelper {

    public static String formatTime(long time) {
        StringBuilder sb = new StringBuilder();
        // Splits the time into whole hours, minutes and seconds and drops the milliseconds. For
        // example, 3,725,000 ms gives 1, 2 and 5, written "1:02:05"; under an hour the hour part
        // is left out, so 125,000 ms gives "02:05".
        long h = time / (60 * 60 * 1000);
        long m = ((time % (60 * 60 * 1000)) / (60 * 1000));
        long s = (((time % (60 * 60 * 1000)) % (60 * 1000)) / 1000);
        if (h > 0) {
            // Locale.CHINA fixes the formatting locale, so the output does not change with the
            // device default.
            sb.append(String.format(Locale.CHINA, "%d:", h));
        }
        sb.append(String.format(Locale.CHINA, "%02d:", m))
                .append(String.format(Locale.CHINA, "%02d", s));
        return sb.toString();
    }

    public static boolean isReady(PlayerEngine player) {
        return player != null
                && 3 == player.getPlaybackState();
    }

    public static boolean isReadyFor(PlayerEngine player, MediaItem item) {
        if (player == null || item == null) {
            return false;
        }
        // Compares with equals against getCurrentMedia(), so a player that is ready on a different
        // item returns false.
        if (!item.equals(player.getCurrentMedia())) {
            return false;
        }
        return isReady(player);
    }

    public static boolean isBuffering(PlayerEngine player) {
        return player != null
                && 2 == player.getPlaybackState();
    }


    public static boolean isBufferingFor(PlayerEngine player, MediaItem media) {
        // Uses the same gating as isReadyFor, but tests state 2 instead of 3; a null player or
        // null media gives false.
        return player != null && media != null
                && isBuffering(player)
                && media.equals(player.getCurrentMedia());
    }
}
