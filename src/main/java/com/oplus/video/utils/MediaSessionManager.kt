/*
 * Publishes the app's playback to the system through one shared MediaSession and sends hardware
 * media keys back to whichever PlaybackController is attached. attach must run first, because it
 * creates the session on first use and activates it. Until then, updateMediaSession does nothing.
 * Key presses reach the controller through sessionCallback. updateMediaSession pushes either the
 * play/pause state or the title and duration, reusing the same two builders each time.
 */
package com.oplus.video.utils

import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.view.KeyEvent
import com.oplus.video.basic.component.VideoApplication
import com.oplus.video.player.core.PlayerManager

object MediaSessionManager {
    private var session: MediaSession? = null
    private var controller: PlaybackController? = null
    private val metadataBuilder = MediaMetadata.Builder()
    /**
     * The advertised actions are fixed once here; each update changes only the state.
     */
    private val playbackBuilder = PlaybackState.Builder().setActions(
        (PlaybackState.ACTION_SKIP_TO_NEXT
                or PlaybackState.ACTION_SKIP_TO_PREVIOUS
                or PlaybackState.ACTION_PLAY
                or PlaybackState.ACTION_PAUSE
                or PlaybackState.ACTION_PLAY_PAUSE
                or PlaybackState.ACTION_PLAY_FROM_MEDIA_ID).toLong()
    )
    private val sessionCallback: MediaSession.Callback = object : MediaSession.Callback() {
        override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
            val event = mediaButtonIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            // Only key-up is handled, so one press triggers one action. Key-down events and any
            // other keys go to the default handling.
            if (event != null && event.action == KeyEvent.ACTION_UP) {
                val code = event.keyCode
                when (code) {
                    // Stop and the headset button toggle just like play and pause do. The key
                    // counts as handled even when no controller is attached, so after
                    // clearController these presses are swallowed.
                    KeyEvent.KEYCODE_MEDIA_PLAY,
                    KeyEvent.KEYCODE_MEDIA_STOP,
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    KeyEvent.KEYCODE_MEDIA_PAUSE,
                    KeyEvent.KEYCODE_HEADSETHOOK -> {
                        controller?.togglePlayPause()
                        return true
                    }
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        controller?.last()
                        return true
                    }
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        controller?.next()
                        return true
                    }
                    else -> {}
                }
            }
            return super.onMediaButtonEvent(mediaButtonIntent)
        }
    }

    /**
     * Replaces any previous controller. The session is created once, from the application context,
     * and is kept afterwards, so repeated calls only reactivate it.
     */
    fun attach(newController: PlaybackController?) {
        controller = newController
        if (session == null) {
            val app = VideoApplication.getAppContext()
            session = MediaSession(app, app.packageName).apply {
                setCallback(sessionCallback)
            }
        }
        session?.isActive = true
    }

    fun clearController() {
        controller = null
    }

    fun updateMediaSession(isPlaybackState: Boolean, text: String?, duration: Long) {
        session?.let { session ->
            if (PlayerManager.getPlayer() == null) {
                playbackBuilder.setState(PlaybackState.STATE_PAUSED, 0, 1f)
                session.setPlaybackState(playbackBuilder.build())
                return
            } else {
                if (isPlaybackState) {
                    // state 5: the player is playing
                    if (PlayerManager.getPlayer().getPlaybackState() == 5) {
                        playbackBuilder.setState(
                            PlaybackState.STATE_PLAYING,
                            PlayerManager.getPlayer().getCurrentPosition(),
                            1f
                        )
                    } else {
                        playbackBuilder.setState(
                            PlaybackState.STATE_PAUSED,
                            PlayerManager.getPlayer().getCurrentPosition(),
                            1f
                        )
                    }
                    session.setPlaybackState(playbackBuilder.build())
                } else {
                    // A null title is stored as an empty string. Because the builder is reused,
                    // each call overwrites the previous title and duration.
                    metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, text ?: "")
                    metadataBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, duration)
                    session.setMetadata(metadataBuilder.build())
                }
            }
        }
    }
}
