/*
 * Declares the cast operations: connecting through an activity, playing a URI from a position,
 * pause, stop, seek, volume, state queries, callback and teardown.
 */
package com.oplus.video.cast

import android.net.Uri
import androidx.activity.ComponentActivity

interface CastController {
    fun connect(activity: ComponentActivity, castListener: Int)
    fun play(url: Uri, position: Int): Boolean
    fun pause()
    fun stop()
    fun seekTo(time: Int)
    fun setVolume(volume: Int)
    fun onDestroy()
    fun isPlaying(): Boolean
    fun isConnected(): Boolean
    fun setCallback(callback: CastCallback)
    fun disconnect()
}
