/*
 * A CastController that does nothing: every command is ignored, play returns false, and isPlaying
 * and isConnected always return false.
 */
package com.oplus.video.cast

import android.net.Uri
import androidx.activity.ComponentActivity

open class NoOpCastDevice : CastController {
    override fun setCallback(callback: CastCallback) {
    }

    override fun connect(activity: ComponentActivity, requestCode: Int) {
    }

    override fun disconnect() {
    }

    override fun stop() {
    }

    override fun pause() {
    }

    override fun seekTo(position: Int) {
    }

    override fun setVolume(volume: Int) {
    }

    override fun onDestroy() {
    }

    override fun play(url: Uri, position: Int): Boolean {
        return false
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun isConnected(): Boolean {
        return false
    }
}
