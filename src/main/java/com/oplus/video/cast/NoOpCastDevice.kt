package com.oplus.video.cast

import androidx.activity.ComponentActivity

/**
 * Controller whose commands all do nothing. Subclasses override only what they need.
 */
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
}
