/*
 * Receives the two cast events that CastManager and CastControlPanel pass on to observers.
 */
package com.oplus.video.cast

interface ConnectStateListener {
    fun onDisconnect(bundle: Any?)

    fun onPlaybackUpdate(bundle: Any?)
}
