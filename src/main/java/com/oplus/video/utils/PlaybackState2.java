package com.oplus.video.utils;

/**
 * Process-wide static flags with no synchronization, shared by every caller.
 */
public class PlaybackState2 {

    private static boolean playing = false;
    private static boolean paused = false;

    public static boolean isPlaying() {
        return playing;
    }

    public static void setPlaying(boolean playing) {
        PlaybackState2.playing = playing;
    }

    public static void setPaused(boolean paused) {
        PlaybackState2.paused = paused;
    }
}
