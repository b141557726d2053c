/*
 * Each call to create wraps the given context in a new PlaybackHelper. The helper only stores the
 * context, and its package-private constructor leaves create as the way to make one outside this
 * package.
 */
package com.oplus.video.player.manager.helper;

import android.content.Context;

/**
 * Makes the playback helper a video page keeps while it is shown.
 */
public class PlaybackHelperFactory {

    public static class PlaybackHelper {
        private final Context context;

        PlaybackHelper(Context context) {
            this.context = context;
        }
    }

    public static PlaybackHelper create(Context context) {
        return new PlaybackHelper(context);
    }
}
