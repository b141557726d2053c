/*
 * Puts a TBL IMediaPlayer behind the app's Player interface and keeps its own numeric state from 0
 * to 11, which decides which commands reach the underlying player. Commands move the state and,
 * when the state allows it, drive the player. The player's callbacks then finish each transition
 * and notify the single PlayerListener. While playback is active, a ProgressPoller posted on a
 * main-looper Handler reports the position once a second. Buffering, redirect and end-of-playback
 * reports go to the EventCallback as numbered events.
 */
package com.heytap.browser.player.core.tbl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import app.player.EventCallback
import app.player.ParamMap
import app.player.Player
import app.player.PlayerListener
import media.playback.StreamInfo
import com.heytap.browser.player.core.cache.MediaUrlUtils
import com.heytap.browser.player.kit.util.DebugStrings
import com.heytap.browser.player.kit.util.TaggedLog
import com.oplus.tblplayer.IMediaPlayer
import com.oplus.tblplayer.TBLPlayerManager
import com.oplus.tblplayer.monitor.Report

class TblPlayerImpl(context: Context, renderType: Int) :
    Player,
    IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener,
    IMediaPlayer.OnBufferingUpdateListener,
    IMediaPlayer.OnSeekCompleteListener,
    IMediaPlayer.OnVideoSizeChangedListener,
    IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnPlaybackResultListener,
    IMediaPlayer.OnPlayerEventListener,
    IMediaPlayer.OnInfoListener {
    private val player: IMediaPlayer =
        TBLPlayerManager.createPlayer(context, 0, renderType)

    // 0 空闲, 1 准备中, 2 准备中(自动播放), 3 已准备, 4 请求播放, 5 播放中,
    // 6 请求暂停, 7 已暂停, 8 播放完成, 9 准备中被停止, 10 已停止, 11 出错
    private var state = 0

    //期望起播的媒体资源
    private var playable: StreamInfo? = null

    private var playerListener: PlayerListener? = null
    private var statsReporter: EventCallback? = null
    /**
     * Guards scheduleProgress so that only one poller chain runs; prepare and stopProgress clear
     * it.
     */
    private var progressScheduled = false
    /**
     * Last position the poller reported, in ms. It is also copied into playback reports as
     * errorPos.
     */
    private var position = 0L
    private var playRequested = false
    /**
     * Target of the latest clamped seek. While the player still reports a smaller position, the
     * poller reports this target once and then resets it to 0. It is -1 until the first prepare or
     * seek.
     */
    private var seekPosition = -1L

    private val progressPoller = ProgressPoller()
    /**
     * Uses the main looper, so the poller runs on the main thread and its progress callbacks are
     * delivered there.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Routes every player callback interface this class implements to this object before any other
     * call can happen.
     */
    init {
        player.setOnPreparedListener(this)
        player.setOnCompletionListener(this)
        player.setOnBufferingUpdateListener(this)
        player.setOnSeekCompleteListener(this)
        player.setOnVideoSizeChangedListener(this)
        player.setOnErrorListener(this)
        player.setOnPlaybackResultListener(this)
        player.setOnPlayerEventListener(this)
        player.setOnInfoListener(this)
        player.setSeekMode(0)
    }

    companion object {

    }

    /**
     * A Runnable that schedules itself again: each run reports the position according to the
     * current state, then reposts itself after 1000 ms unless the state is 0, 10 or 11.
     */
    inner class ProgressPoller : Runnable {
        private val isRunning: Boolean
            get() = !isIdle
        private val isIdle: Boolean
            get() = 0 == state || 11 == state || 10 == state

        /**
         * Bounds a position to the range from 0 to the duration; for example, -5 gives 0, and
         * 125000 against a 120000 duration gives 120000.
         */
        private fun clampPosition(curr: Long): Long {
            var currPos = curr
            if (currPos < 0) {
                currPos = 0
            } else if (currPos > player.duration) {
                currPos = player.duration
            }
            return currPos
        }

        /**
         * If a seek target is ahead of the player's position, for example 30000 while the player
         * still reads 12000, the target is reported once instead, so progress does not jump
         * backwards while the seek lands.
         */
        private fun reportPosition(currPos: Long) {
            var currPos = currPos
            if (currPos < seekPosition) {
                currPos = seekPosition
                seekPosition = 0
            }
            playerListener?.onProgress(currPos)
        }

        override fun run() {
            if (isIdle) {
                return
            }
            // In playing state the position is reported on every tick, even if it has not changed.
            // In paused or completed state it is reported only when it moves. In any other
            // non-idle state the position is reset to 0 and reported once.
            when (state) {
                5 -> {
                    position = clampPosition(player.currentPosition)
                    reportPosition(position)
                }
                7, 8 -> {
                    val currPos = clampPosition(player.currentPosition)
                    if (position != currPos) {
                        position = currPos
                        reportPosition(position)
                    }
                }
                else -> if (position != 0L) {
                    position = 0
                    reportPosition(0)
                }
            }
            // isRunning is read again after the report, so a switch to an idle state ends the
            // chain.
            if (isRunning) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * Adds errorPos to the mapped report, or to a new HashMap when the mapper returned null, so
     * the stats event always gets a non-null map.
     */
    private fun appendErrorPos(map: MutableMap<String, String?>?): MutableMap<String, String?> {
        var map = map
        if (map == null) {
            map = HashMap()
        }
        map["errorPos"] = position.toString()
        return map
    }

    override fun getPlaybackState(): Int {
        return state
    }

    override fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    override fun getDuration(): Long {
        return player.duration
    }

    override fun getPlaybackSpeed(): Float {
        return player.speed
    }

    override fun getRepeatMode(): Int {
        // Looping maps to repeat mode 2 and anything else to 0, the same 2 that setRepeatMode
        // checks.
        return if (player.isLooping) 2 else 0
    }

    override fun getVolume(): Float {
        return player.volume
    }

    /**
     * Null or empty stream info is only logged, and the state stays as it was. Otherwise prepare
     * resets the progress fields and enters state 2 if playWhenReady is set, else state 1. It then
     * announces the first URL, resets the player, seeks to a positive start position, sets the
     * source and prepares asynchronously; onPrepared continues from there.
     */
    override fun prepare(streamInfo: StreamInfo?, params: ParamMap?) {
        if (streamInfo == null || !streamInfo.hasEntries()) {
            TaggedLog.logDebug(
                "PlayerCore", "TBLPlayerImpl",
                "play PlayableRes invalid PlayableRes:%s", DebugStrings.describe(
                    streamInfo
                )
            )
            return
        }
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "play PlayableRes:%s",
            streamInfo.toString()
        )
        playRequested = false
        progressScheduled = false
        seekPosition = 0
        position = 0
        playable = streamInfo
        state =
            if (streamInfo.playWhenReady) 2 else 1
        playerListener?.onMediaChanged(null, streamInfo.getFirstUrl())

        player.reset()
        // Zero or a negative start position starts from the beginning.
        val startPosition: Long = streamInfo.startPositionMs
        if (startPosition > 0) {
            player.seekTo(startPosition)
        }
        player.setDataSource(MediaUrlUtils.toMediaUrl(streamInfo))
        player.prepareAsync()
    }

    /**
     * Holds a single listener, so each call replaces the previous one, and null clears it.
     */
    override fun addListener(listener: PlayerListener?) {
        this.playerListener = listener
    }

    override fun setEventCallback(callback: EventCallback?) {
        statsReporter = callback
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackRate(speed)
    }

    override fun clearVideoSurfaceView(videoSurface: SurfaceView?) {
        player.clearVideoSurfaceView(videoSurface)
    }

    override fun clearVideoTextureView(videoTexture: TextureView?) {
        player.clearVideoTextureView(videoTexture)
    }

    /**
     * Turns the buffered percentage into a position in ms and passes it to onSeek; for example, 40
     * percent of a 90000 ms duration gives 36000.
     */
    override fun onBufferedUpdate(
        mp: IMediaPlayer?,
        percent: Int
    ) {
        playerListener?.onSeek(player.duration * percent / 100)
    }

    override fun onBufferingUpdate(
        mp: IMediaPlayer?,
        percent: Int
    ) {
    }

    /**
     * The state is set to 8 before stopProgress runs, so stopProgress snaps the last reported
     * position to the full duration.
     */
    override fun onCompletion(mp: IMediaPlayer?) {
        state = 8
        stopProgress()
        playerListener?.onComplete()
    }

    override fun onDownstreamSizeChanged(
        mp: IMediaPlayer?,
        width: Int,
        height: Int,
        rotationDegrees: Int,
        pixelRatio: Float
    ) {
    }

    /**
     * State 11 counts as idle for the poller, so the next tick ends the progress chain. The
     * listener receives only extra and msg.
     */
    override fun onError(
        mp: IMediaPlayer?,
        what: Int,
        extra: Int,
        msg: String?
    ): Boolean {
        state = 11
        playerListener?.onError(extra, msg, null)
        return true
    }

    /**
     * Every info code goes to onEvent first. Codes 701, 702 and 20003 also trigger the buffering
     * and rendering callbacks. Codes 20004, 20005 and 20006 become stats events 5, 4 and 3, built
     * from args. A missing or mistyped arg falls back to an empty string or false, so a short args
     * array does not throw.
     */
    override fun onInfo(mp: IMediaPlayer?, what: Int, args: Array<out Any>?): Boolean {
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "onInfo what: %d, curr state: %d", what,
            state
        )
        playerListener?.onEvent(what, args)
        when (what) {
            701 -> playerListener?.onBufferingStart()
            702 -> playerListener?.onBufferingEnd()
            20003 -> playerListener?.onRenderingStart()
            20004 -> statsReporter?.onEvent(
                5, mutableMapOf(
                    Pair("origin_url", args?.getOrNull(0) as? String ?: ""),
                    Pair("redirect_url", args?.getOrNull(1) as? String ?: ""),
                    Pair(
                        "redirect_first_play",
                        (args?.getOrNull(2) as? Boolean ?: false).toString()
                    )
                )
            )
            20005 -> statsReporter?.onEvent(
                4, mutableMapOf(
                    Pair("origin_url", args?.getOrNull(0) as? String ?: "")
                )
            )
            20006 -> statsReporter?.onEvent(
                3, mutableMapOf(
                    Pair("origin_url", args?.getOrNull(0) as? String ?: ""),
                    Pair("redirect_url", args?.getOrNull(1) as? String ?: "")
                )
            )
        }
        return true
    }

    /**
     * Only a true flag from state 3, 4, 7 or 8 enters playing state 5, notifies onPlay and starts
     * the poller. A false flag changes nothing here; pausing is handled in onPlayerStateChanged.
     */
    override fun onIsPlayingChanged(mp: IMediaPlayer?, playWhenReady: Boolean) {
        TaggedLog.logDebug(
            "PlayerCore",
            "TBLPlayerImpl", "onIsPlayingChanged playWhenReady:%b, mState:%d", playWhenReady, state
        )
        if (playWhenReady) {
            if (3 == state
                || 4 == state
                || 7 == state
                || 8 == state
            ) {
                state = 5
                playerListener?.onPlay()
                scheduleProgress()
            }
        }
    }

    /**
     * Sends the mapped report, plus errorPos, as stats event 1. Returns false only when there is
     * no report.
     */
    override fun onPlaybackResult(mp: IMediaPlayer?, report: Report?): Boolean {
        if (report != null) {
            TaggedLog.logDebug(
                "PlayerCore", "TBLPlayerImpl",
                "onPlaybackResult tracker: %s, report: %s",
                DebugStrings.describe(
                    statsReporter
                ),
                report.toString()
            )
            statsReporter?.onEvent(
                1,
                appendErrorPos(ReportMapper.toReportMap(report))
            )
            return true
        }
        return false
    }

    /**
     * Acts only when the player says it is paused: states 4, 5 and 6 become 7 with onPause, and
     * the poller stops whatever the state.
     */
    override fun onPlayerStateChanged(mp: IMediaPlayer?, playbackState: Int) {
        TaggedLog.logDebug(
            "PlayerCore",
            "TBLPlayerImpl", "onPlayerStateChanged playbackState:%d, mState:%d", playbackState, state
        )
        if (player.isPause) {
            if (state == 4 ||
                state == 5 ||
                state == 6
            ) {
                state = 7
                playerListener?.onPause()
            }
            stopProgress()
        }
    }

    /**
     * Completes what prepare started. State 1 becomes 3. State 2 reports prepared, enters 4 and
     * starts the player, and onIsPlayingChanged later moves it to 5. State 6, paused while
     * preparing, reports prepared and then paused. State 9, stopped while preparing, stops the
     * player and reports onStop. Any other state ignores the callback.
     */
    override fun onPrepared(mp: IMediaPlayer?) {
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "onPrepared state: %d, auto play: %b",
            state, playable?.playWhenReady
        )
        if (1 == state) {
            state = 3
            playerListener?.onPrepared()
        } else if (2 == state) {
            playerListener?.onPrepared()
            state = 4
            player.start()
            player.enableDropFramePolicy(true)
        } else if (6 == state) {
            playerListener?.onPrepared()
            state = 7
            playerListener?.onPause()
        } else if (9 == state) {
            playerListener?.onPrepared()
            player.stop()
            state = 10
            playerListener?.onStop()
        }
    }

    override fun onSeekComplete(mp: IMediaPlayer?) {
        playerListener?.onSeekComplete()
    }

    override fun onVideoSizeChanged(
        mp: IMediaPlayer?,
        width: Int,
        height: Int,
        rotationDegrees: Int,
        pixelRatio: Float
    ) {
        playerListener?.onVideoSizeChanged(width, height, rotationDegrees, pixelRatio)
    }

    /**
     * In state 2 only the state changes to 6, so onPrepared ends in paused instead of starting.
     * From 4 or 5 the player is paused, and onPlayerStateChanged then sets 7. Other states ignore
     * the call.
     */
    override fun pause() {
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "pause, state: %d",
            state
        )
        if (state == 2) {
            state = 6
        } else if (state == 4 || state == 5) {
            state = 6
            player.pause()
        }
    }

    override fun play() {
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "play state:%d",
            state
        )
        // Play is acted on only from 1, 3, 7 or 8. From 1 it switches to auto play (2), so
        // onPrepared starts playback. Calls in any other state are ignored.
        if (state == 3
            || state == 7
        ) {
            state = 4
            player.start()
            player.enableDropFramePolicy(true)
        } else if (state == 8) {
            state = 4
            player.start()
            player.enableDropFramePolicy(true)
        } else if (state == 1) {
            state = 2
        }
    }

    /**
     * stop runs while the listener is still attached, so it can still get onStop. The listener is
     * cleared before the player is released.
     */
    override fun release() {
        stop()
        playerListener = null
        player.release()
    }

    /**
     * With an unknown duration (0 or less) the position passes through unclamped, and seekPosition
     * is left unchanged. Otherwise the position is clamped and recorded for the poller, except
     * that a seek to the very end records 0. For example, with duration 60000, a request for 75000
     * seeks to 60000 and records 0, while 20000 seeks to 20000 and records 20000.
     */
    private fun clampSeekPosition(position: Long): Long {
        var currPos = position
        val duration = player.duration
        if (duration <= 0) {
            return currPos
        }
        if (currPos < 0) {
            currPos = 0
        } else if (currPos > duration) {
            currPos = duration
        }
        seekPosition = if (currPos == duration) 0 else currPos
        return currPos
    }

    /**
     * Seeks only in state 3, 5, 7 or 8; in any other state the request is dropped, not deferred.
     */
    override fun seekTo(position: Long) {
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "seekTo pos: %d, curr state: %d",
            position, state
        )
        if (3 == state || 5 == state || 7 == state ||
            8 == state
        ) {
            player.seekTo(clampSeekPosition(position))
        }
    }

    override fun setRepeatMode(repeatMode: Int) {
        player.setLooping(2 == repeatMode)
    }

    override fun setVideoSurface(surface: Surface?) {
        player.setSurface(surface)
    }

    override fun setVideoSurfaceView(videoSurface: SurfaceView?) {
        player.setVideoSurfaceView(videoSurface)
    }

    override fun setVideoTextureView(videoTexture: TextureView?) {
        player.setVideoTextureView(videoTexture)
    }

    override fun setVolume(volume: Float) {
        player.setVolume(volume)
    }

    /**
     * States 1 and 2 become 9, so onPrepared finishes the stop once preparation ends. States 3, 4,
     * 5 and 7 stop the player and report onStop. State 8 stops the player without onStop. States
     * 6, 9, 10 and 11 only lose the poller.
     */
    override fun stop() {
        TaggedLog.logDebug(
            "PlayerCore", "TBLPlayerImpl", "stop state:%d", state
        )
        stopProgress()
        when (state) {
            1,
            2 -> {
                state = 9
            }
            3,
            4,
            5,
            7 -> {
                state = 10
                player.stop()
                playerListener?.onStop()
            }
            8 -> {
                state = 10
                player.stop()
            }
        }
    }

    /**
     * Does nothing while a chain is already scheduled. Removing callbacks before posting leaves
     * exactly one pending run.
     */
    private fun scheduleProgress() {
        if (progressScheduled) {
            return
        }
        progressScheduled = true
        handler.removeCallbacks(progressPoller)
        handler.post(progressPoller)
    }

    /**
     * Cancels any pending polls. In state 8 it also reports the duration once as the final
     * position, or 0 if the duration is unknown; for example, a last report of 59400 with a 60000
     * duration becomes 60000.
     */
    private fun stopProgress() {
        progressScheduled = false
        handler.removeCallbacks(progressPoller)
        if (8 == state && position != player.duration) {
            position = if (player.duration > 0) player.duration else 0
            playerListener?.onProgress(position)
        }
    }
}
