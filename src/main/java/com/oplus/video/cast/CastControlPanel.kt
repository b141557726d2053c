/*
 * Drives the on-screen controls for a video being cast. It inflates the control layout, sends
 * pause, disconnect and seek commands to the cast device, and redraws the seek bar and time labels
 * from the device's reports. CastManager passes CastCallback and seek events to whichever panel it
 * holds as activePanel; the panel does not register with the device itself. onProgress keeps
 * lastPosition in milliseconds, onConnect resets it, a cancelled seek restores it and onDisconnect
 * saves it to preferences. Each progress report also moves the local player to the same point.
 */
package com.oplus.video.cast

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.google.android.exoplayer2.util.Util
import com.oplus.video.player.core.PlayerManager
import com.oplus.video.utils.CommonAlertDialog
import com.oplus.video.utils.PrefUtils
import com.oplus.video.view.LocalVideoPlayView
import com.sys.video.R
import java.util.Formatter
import java.util.Locale

/**
 * castDevice may be null, and then clicks and seeks send nothing; listener hears of disconnects
 * and playback updates after the panel has handled them.
 */
open class CastControlPanel constructor(private val activity: ComponentActivity, private val castDevice: CastController?, private val listener: ConnectStateListener) : CastCallback, TimeSeekBar.TimeSeekListener {

    private var rootView: View? = null

    private var bottomLayout: View? = null
    private var tipsText: TextView? = null
    private var playPauseButton: ImageView? = null
    private var positionText: TextView? = null
    private var durationText: TextView? = null
    private var progressBar: TimeSeekBar? = null
    private var videoView: LocalVideoPlayView? = null
    private var localProgressBar: TimeSeekBar? = null

    /**
     * Device position in milliseconds from the latest onProgress; it stays 0 until the first
     * report after a connect.
     */
    private var lastPosition = 0L
    /**
     * True from onSeekStart to onSeekStop, so onProgress leaves the bar alone while the user
     * drags.
     */
    private var seeking = false

    /**
     * Buffer and formatter shared by every time label this panel writes.
     */
    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())

    fun getBottomLayout(): View? = bottomLayout

    fun getRootView(): View? = rootView

    init {
        initViews()
    }

    /**
     * Inflates without a parent, so rootView is not attached anywhere yet, then binds the controls
     * and hides the fullscreen button.
     */
    @SuppressLint("InflateParams")
    private fun initViews() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.yoli_sys_dlna_layout, null)
        rootView?.let {
            bottomLayout = it.findViewById(R.id.cast_control_bottom_layout)
            tipsText = it.findViewById(R.id.dlan_tips1)
            playPauseButton = it.findViewById(R.id.player_ui_play_or_pause_btn)
            positionText = it.findViewById(R.id.player_ui_position)
            durationText = it.findViewById(R.id.player_ui_duration)
            progressBar = it.findViewById(R.id.player_ui_progress)
            it.findViewById<View?>(R.id.player_ui_fullscreen)?.visibility = View.GONE
        }

        // Only a HeyCastHelper device shows the connecting tip here.
        if (castDevice is HeyCastHelper) {
            tipsText?.setText(R.string.sys_cast_connecting)
        }

        playPauseButton?.setOnClickListener(this::onPlayPauseClicked)
        progressBar?.setTimeSeekListener(this)
    }

    /**
     * While the device plays, a tap pauses it; in any other state the tap disconnects it. With no
     * device nothing happens.
     */
    private fun onPlayPauseClicked(rootView: View) {
        castDevice?.let {
            if (it.isPlaying()) {
                it.pause()
            } else {
                it.disconnect()
            }
        }
    }

    override fun onConnect(bundle: Any?) {
        // A new cast starts at the device's 0 s, not at the last cast's position.
        lastPosition = 0L
    }

    /**
     * The position is saved only when a video id is stored and the device reported progress, e.g.
     * a last report of 42 s stores 42000; the listener is told in every case.
     */
    override fun onDisconnect(bundle: Any?) {
        PrefUtils.apply {
            val videoId = getLong("pref_save_video_id", -1L)
            if (videoId != -1L && lastPosition > 0) {
                putLong("pref_save_play_position", lastPosition)
            }
        }
        listener.onDisconnect(bundle)
    }

    /**
     * When another seek bar sends these events, the panel's own bar moves to match; the time label
     * follows either way.
     */
    override fun onSeekProgressChanged(seekBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        progressBar?.let {
            if (it != seekBar) {
                it.setPosition(position)
            }
        }

        positionText?.text = Util.getStringForTime(formatBuilder, formatter, position)
    }

    override fun onSeekStart(seekBar: TimeSeekBar?, position: Long) {
        seeking = true

        progressBar?.let {
            if (it != seekBar) {
                it.setPosition(position)
            }
        }

        positionText?.text = Util.getStringForTime(formatBuilder, formatter, position)
    }

    /**
     * Position and duration are read from the local player, not the device, before the listener
     * hears of the update.
     */
    override fun onPlaybackUpdate(bundle: Any?) {
        val position = PlayerManager.getPlayer().currentPosition
        val duration = PlayerManager.getPlayer().duration
        progressBar?.setDuration(duration)
        progressBar?.setPosition(position)

        positionText?.text = Util.getStringForTime(formatBuilder, formatter, position)
        durationText?.text = Util.getStringForTime(formatBuilder, formatter, duration)

        listener.onPlaybackUpdate(bundle)
    }

    /**
     * Any status other than 3 closes the hosting activity.
     */
    override fun onStatusChanged(status: Int) {
        if (status != 3) {
            activity.finish()
        }
    }

    /**
     * No binder backs this callback, so asBinder yields null.
     */
    override fun asBinder(): IBinder? = null

    /**
     * Both saved keys are removed before finishing, so neither a video id nor a position is left
     * stored.
     */
    override fun onClearSession() {
        PrefUtils.apply {
            remove("pref_save_video_id")
            remove("pref_save_play_position")
        }

        activity.finish()
    }

    override fun onVolumeChanged(volume: Int) {
    }

    override fun onIdle() {
    }

    override fun onSeekStop(seekBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        // A cancelled seek brings no position (SeekOverlay sends 0): the bar and the time go back
        // to the device's last position.
        val shown = if (canceled) lastPosition else position
        progressBar?.let {
            if (it != seekBar) {
                it.setPosition(shown)
            }
        }
        // For a completed seek the label already shows the dragged position from
        // onSeekProgressChanged, so only a cancel rewrites it.
        if (canceled) {
            positionText?.text = Util.getStringForTime(formatBuilder, formatter, shown)
        }

        // Cancelled seeks and negative positions are ignored. The device takes whole seconds,
        // e.g. 90500 ms → 90.
        if (!canceled && position >= 0) {
            castDevice?.seekTo(position.toSeconds().toInt())
        }

        // Cleared last, so progress reports resume only after the seek command has been sent.
        seeking = false
    }

    /**
     * The device reports both values in whole seconds; toMillis turns 95 into 95000 before the
     * bar, the label and the local player use them.
     */
    override fun onProgress(duration: Long, position: Long) {
        if (position >= 0 && !seeking) {
            lastPosition = position.toMillis()

            positionText?.text = Util.getStringForTime(formatBuilder, formatter, position.toMillis())

            progressBar?.let {
                it.setDuration(duration.toMillis())
                it.setPosition(lastPosition)
                // Runs only when the panel's bar exists, so the local player follows the device
                // position.
                seekPlayerTo(lastPosition)
            }
        }
    }

    private fun Long.toMillis() = this * 1000

    private fun Long.toSeconds() = this / 1000

    /**
     * The controller view and its seek bar are looked up once and cached. If the controller is not
     * a LocalVideoPlayView, the lookup repeats on each call and only the player is seeked.
     */
    private fun seekPlayerTo(progress: Long) {
        if (videoView == null) {
            PlayerManager.getPlayer()?.getController()?.let {
                if (it is LocalVideoPlayView) {
                    videoView = it
                }
            }
        }

        if (localProgressBar == null) {
            videoView?.let {
                localProgressBar = it.findViewById(R.id.player_ui_progress)
            }
        }

        localProgressBar?.setPosition(progress)

        PlayerManager.getPlayer()?.seekTo(progress)
    }

    override fun onNetworkState(networkState: Int) {
        // Only state 3003 raises the dialog; other states are ignored.
        if (networkState == 3003) {
            showNetworkDialog(activity)
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, and its one button finishes the
     * activity.
     */
    private fun showNetworkDialog(activity: Activity) {
        CommonAlertDialog.Builder().apply {
            setCancelable(false)
            setTitle(activity.resources.getString(R.string.dlan_net_message))
            setNegativeButton(R.string.dlan_net_button) { _: DialogInterface?, _: Int ->
                activity.finish()
            }
        }.create()?.show(activity)
    }

    /**
     * onPause shows the play icon and onStart shows the pause icon.
     */
    override fun onPause() {
        playPauseButton?.setImageResource(R.drawable.yoli_localvideo_lv_play)
    }

    override fun onStart() {
        playPauseButton?.setImageResource(R.drawable.yoli_localvideo_lv_pause)
    }

    override fun onStop() {
    }

    companion object
}
