/*
 * Turns the audio-becoming-noisy broadcast, sent when output moves off headphones, into a pause
 * request. The request goes to the listener that AudioPlayManager passes in.
 */
package com.heytap.browser.player.core.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import com.heytap.browser.player.core.manager.AudioPlayManager.AudioEventListener

/**
 * @description 耳机插拔监听器，用于在耳机断开时暂停播放
 */
class AudioNoisyReceiver : BroadcastReceiver() {
    private var listener: AudioEventListener? = null

    fun setListener(listener: AudioEventListener?) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Other actions on the same filter, such as media-button broadcasts, are ignored here.
        // With no listener set, the event is dropped.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
            listener?.onPauseRequested()
        }
    }
}
