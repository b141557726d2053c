/*
 * Manages transient audio focus for playback and turns system audio events into AudioEventListener
 * callbacks. requestFocus asks for focus, and only on an immediate grant does it register the
 * noisy receiver, activate the media session and report focus gained. Later focus changes arrive
 * through focusListener and headphone disconnects through AudioNoisyReceiver. Media-button presses
 * arrive through the session callback, which posts key-up codes to mHandler, and only the pause
 * key reaches the listener. The manager and its receiver share one listener, set through
 * setListener.
 */
package com.heytap.browser.player.core.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.KeyEvent

import com.heytap.browser.player.kit.util.TaggedLog

/**
 * @description 音频播放管理器，管理音频焦点和耳机插拔事件
 */
class AudioPlayManager(private val context: Context) {

    /**
     * Resolved on first use, so construction does no system-service lookup.
     */
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val receiver: AudioNoisyReceiver by lazy {
        AudioNoisyReceiver()
    }

    /**
     * Built once on API 26 and above and reused by every later requestFocus call.
     */
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Set by onGainAudioFocus. Cleared on full loss and on losses that allow ducking.
     */
    private var audioFocusGranted: Boolean = false
    /**
     * Guards registerReceiver so that repeated focus requests register the receiver only once.
     */
    private var receiverRegistered: Boolean = false
    private var listener: AudioEventListener? = null

    interface AudioEventListener {
        fun onPauseRequested()
        fun onFocusGained()
        fun onFocusLost()
    }


    /**
     * Passes the same listener to the noisy receiver, which also forces creation of the lazy
     * receiver.
     */
    fun setListener(listener: AudioEventListener?) {
        this.listener = listener
        this.receiver.setListener(listener)
    }

    /**
     * 通过 MediaSession 接收媒体按键事件，按键抬起时交给 mHandler 处理
     */
    private val mediaSession: MediaSession by lazy {
        MediaSession(context, MEDIA_SESSION_TAG).apply {
            // 设置 MediaSession 标志：同时兼容传输控制按钮事件和媒体会话回调
            setFlags(
                MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS
                        or MediaSession.FLAG_HANDLES_MEDIA_BUTTONS
            )
            setCallback(object : MediaSession.Callback() {
                override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
                    // Intents that are not media-button intents are still reported as handled by
                    // returning true.
                    if (Intent.ACTION_MEDIA_BUTTON != mediaButtonIntent.action) {
                        return true
                    }
                    val event =
                        mediaButtonIntent.getParcelableExtra<KeyEvent?>(Intent.EXTRA_KEY_EVENT)
                    if (event != null) {
                        // Only key-up events are forwarded, so a press and release produces one
                        // message, not two.
                        if (event.action != KeyEvent.ACTION_UP) return true
                        val keyCode = event.keyCode
                        val msg: Message = Message.obtain()
                        msg.what = keyCode
                        // The key code travels as msg.what, and mHandler matches it against
                        // KEYCODE_MEDIA_PAUSE.
                        mHandler.sendMessage(msg)
                    }
                    return true
                }
            })
        }
    }

    /**
     * A Handler built with no explicit Looper binds to the looper of the thread that first reads
     * this lazy value. That thread is the session callback's, the only place mHandler is read.
     */
    private val mHandler: Handler by lazy {
        Handler(Handler.Callback { msg: Message ->
            when (msg.what) {
                // Only the pause key maps to a callback. Play, play-pause toggle and other key
                // codes fall into the empty branch.
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    listener?.onPauseRequested()
                }

                else -> {}
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            false
        })
    }

    private val focusListener: AudioManager.OnAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    onGainAudioFocus()
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    onLossAudioFocus()
                }

                // A duck-able loss only clears the flag, without notifying the listener.
                // AUDIOFOCUS_LOSS_TRANSIENT falls into the empty branch and is ignored.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    audioFocusGranted = false
                }

                else -> {}
            }
        }
    }

    /**
     * Requests transient focus and, only on an immediate grant, sets up noisy and media-button
     * handling. On API 26 and above a delayed grant returns AUDIOFOCUS_REQUEST_DELAYED and skips
     * the final block. That focus is reported later through focusListener's gain case.
     */
    fun requestFocus() {
        val result: Int
        // Before API 26, focus is requested per stream with the deprecated call, passing the
        // listener directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION") result = audioManager.requestAudioFocus(
                focusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            TaggedLog.logInfoIf(
                true,
                TAG_PLAYER,
                TAG,
                "AudioFocus requestAudioFocus Build.VERSION_CODES.O -"
            )
        } else {
            if (focusRequest == null) {
                focusRequest = AudioFocusRequest.Builder(
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(focusListener)
                    .build()
            }
            // Non-null here because the branch above builds the request when it is missing.
            result = audioManager.requestAudioFocus(focusRequest!!)
            TaggedLog.logInfoIf(
                true,
                TAG_PLAYER,
                TAG,
                "AudioFocus requestAudioFocus Build.VERSION_CODES.O +"
            )
        }
        // The receiver and the session are set up before the listener hears onFocusGained.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            registerReceiver()
            activateMediaSession()
            onGainAudioFocus()
        }
    }

    private fun onGainAudioFocus() {
        TaggedLog.logInfoIf(
            true,
            TAG_PLAYER,
            TAG,
            "onGainAudioFocus"
        )
        audioFocusGranted = true
        listener?.onFocusGained()
    }

    private fun onLossAudioFocus() {
        TaggedLog.logInfoIf(
            true,
            TAG_PLAYER,
            TAG,
            "onLossAudioFocus"
        )
        audioFocusGranted = false
        listener?.onFocusLost()
    }

    @SuppressLint("WrongConstant")
    private fun registerReceiver() {
        if (!receiverRegistered) {
            val intentFilter = IntentFilter().apply {
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                addAction(Intent.ACTION_MEDIA_BUTTON)
            }
            // From API 33 the receiver is registered with RECEIVER_EXPORTED, which lets broadcasts
            // from outside the app reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    receiver,
                    intentFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(receiver, intentFilter)
            }
            receiverRegistered = true
        }
    }

    private fun activateMediaSession() {
        // The first activation creates mediaSession, with its flags and callback.
        mediaSession.isActive = true
    }

    companion object {
        const val TAG="AudioPlayManager"
        private const val TAG_PLAYER = "PlayerCore"
        private const val MEDIA_SESSION_TAG = "MEDIA_SESSION_TAG"
    }
}
