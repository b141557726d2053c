/*
 * Holds one cast session for the whole app and routes its events. startCast replaces any earlier
 * device with a DlnaHelper on SDK 31 and below or a HeyCastHelper above, and makes this object its
 * callback. Events go on to activePanel, and disconnects and playback updates also reach each
 * registered ConnectStateListener. The first playback update after startCast pauses the local
 * player and starts the stored uri on the device at the same second. From then until disconnect, a
 * broadcast receiver mirrors the phone's music volume to the device.
 */
package com.oplus.video.cast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.oplus.video.basic.component.VideoApplication
import com.oplus.video.castcontrol.DlnaHelper
import com.oplus.video.player.core.PlayerManager
import com.oplus.video.utils.LogUtils

object CastManager : CastCallback, TimeSeekBar.TimeSeekListener {

    /**
     * Current device; startCast replaces it and release clears it.
     */
    private var castDevice: CastController? = null

    private var audioManager: AudioManager? = null
    /**
     * Set by startCast and used by the first onPlaybackUpdate, so the device is told to play it
     * only once.
     */
    private var castUri: Uri? = null
    private var volumeReceiver: VolumeReceiver? = null

    /**
     * addListener keeps this list free of duplicates.
     */
    private val listeners = arrayListOf<ConnectStateListener>()

    @SuppressLint("StaticFieldLeak")
    var activePanel: CastControlPanel? = null

    fun getCastDevice(): CastController? = castDevice

    /**
     * Returns the same field as getCastDevice.
     */
    fun getActiveCastDevice(): CastController? = castDevice

    fun getAudioManager(): AudioManager? = audioManager

    /**
     * The old device is stopped and destroyed before the new one is built. Nothing plays yet; play
     * waits for onPlaybackUpdate.
     */
    fun startCast(uri: Uri?) {
        castUri = uri
        val context = VideoApplication.getAppContext()
        castDevice?.let {
            it.stop()
            it.onDestroy()
        }
        castDevice = if (Build.VERSION.SDK_INT <= 31) {
            DlnaHelper(context)
        } else {
            HeyCastHelper(context)
        }
        castDevice?.setCallback(this)
    }

    /**
     * Also drops activePanel, so later events go nowhere; listeners and the volume receiver are
     * left as they are.
     */
    fun release() {
        castDevice?.let {
            it.stop()
            it.onDestroy()
        }
        castDevice = null
        activePanel = null
    }

    /**
     * False when no device exists.
     */
    fun isConnected(): Boolean = castDevice?.isConnected() ?: false

    fun addListener(listener: ConnectStateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ConnectStateListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Sends the music-stream volume to the device as a percentage, and only when the step differs
     * from the last one sent.
     */
    private class VolumeReceiver : BroadcastReceiver() {
        /**
         * Starts at 0, so a first broadcast at step 0 sends nothing.
         */
        private var lastVolume = 0

        override fun onReceive(context: Context, intent: Intent) {
            val am = getAudioManager()
            if (am != null) {
                val action = intent.action
                if (action == "android.media.VOLUME_CHANGED_ACTION") {
                    val volume = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                    if (volume != lastVolume) {
                        lastVolume = volume
                        // Scale the volume step to a percentage, assuming 16 steps
                        val v: Int = volume * 100 / 16
                        // Integer division truncates: step 8 sends 50 and step 5 sends 31.
                        getActiveCastDevice()?.setVolume(v)
                    }
                }
            }
        }
    }

    /**
     * Any earlier receiver is unregistered first, because every playback update calls this and
     * receivers would otherwise pile up; errors are only logged.
     */
    private fun registerVolumeReceiver() {
        try {
            unregisterVolumeReceiver()

            val context = VideoApplication.getAppContext()
            audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

            volumeReceiver = VolumeReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.registerReceiver(volumeReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                context?.registerReceiver(volumeReceiver, intentFilter)
            }
        } catch (e: Throwable) {
            LogUtils.warn("CastManager", "registerVolumeReceiver fail = ${e.message}")
        }
    }

    /**
     * audioManager is cleared too, so a broadcast already under way makes VolumeReceiver do
     * nothing.
     */
    private fun unregisterVolumeReceiver() {
        try {
            volumeReceiver?.let {
                VideoApplication.getAppContext()?.unregisterReceiver(it)
                volumeReceiver = null
            }

            audioManager = null
        } catch (e: Throwable) {
            LogUtils.warn("CastManager", "unregisterVolumeReceiver fail = ${e.message}")
        }
    }

    override fun onConnect(bundle: Any?) {
        activePanel?.onConnect(bundle)
    }

    /**
     * The receiver goes first so no volume is sent to a disconnected device; if that fails, the
     * failure is logged and the panel and listeners are still told.
     */
    override fun onDisconnect(bundle: Any?) {
        try {
            unregisterVolumeReceiver()
        } catch (e: Throwable) {
            LogUtils.warn("CastManager", "onDisconnect fail = ${e.message}")
        }

        activePanel?.onDisconnect(bundle)

        listeners.forEach {
            it.onDisconnect(bundle)
        }
    }

    override fun onSeekProgressChanged(seekBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        activePanel?.onSeekProgressChanged(seekBar, position, fromUser)
    }

    override fun onSeekStart(seekBar: TimeSeekBar?, position: Long) {
        activePanel?.onSeekStart(seekBar, position)
    }

    /**
     * The local position is turned into whole seconds for the device, e.g. 125400 ms gives 125.
     * With no local player nothing is played and the panel is not told, but listeners still are.
     */
    override fun onPlaybackUpdate(bundle: Any?) {
        registerVolumeReceiver()

        PlayerManager.getPlayer()?.let {
            it.pause()
            val position = (it.getCurrentPosition() / 1000).toInt()
            castUri?.let { uri ->
                castDevice?.play(uri, position)
                // Cleared so later updates do not restart playback.
                castUri = null
            }
            activePanel?.onPlaybackUpdate(bundle)
        }

        listeners.forEach {
            it.onPlaybackUpdate(bundle)
        }
    }

    override fun onStatusChanged(status: Int) {
        activePanel?.onStatusChanged(status)
    }

    /**
     * Delegates to the panel, whose asBinder yields null.
     */
    override fun asBinder(): IBinder? = activePanel?.asBinder()

    override fun onClearSession() {
        activePanel?.onClearSession()
    }

    override fun onVolumeChanged(volume: Int) {
        activePanel?.onVolumeChanged(volume)
    }

    override fun onIdle() {
        activePanel?.onIdle()
    }

    override fun onSeekStop(seekBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        activePanel?.onSeekStop(seekBar, position, canceled)
    }

    override fun onProgress(duration: Long, position: Long) {
        activePanel?.onProgress(duration, position)
    }

    override fun onNetworkState(networkState: Int) {
        activePanel?.onNetworkState(networkState)
    }

    override fun onPause() {
        activePanel?.onPause()
    }

    override fun onStart() {
        activePanel?.onStart()
    }

    override fun onStop() {
        activePanel?.onStop()
    }
}
