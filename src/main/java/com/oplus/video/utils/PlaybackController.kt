package com.oplus.video.utils

/**
 * Receives media-key commands forwarded by MediaSessionManager's session callback.
 */
interface PlaybackController {
    /**
     * Play or pause, depending on current state.
     */
    fun togglePlayPause()

    /**
     * Start playing the previous media item.
     */
    fun last()

    /**
     * Start playing the next media item.
     */
    fun next()
}
