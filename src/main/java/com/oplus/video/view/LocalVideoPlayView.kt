/*
 * Local video player view built on SimplePlayerView. It forwards its LocalPlaybackControlView's
 * callbacks for seeking, lock, play/pause, back and previous/next to playerViewListener, which
 * must implement ILocalVideoViewListener because each forward casts it with as. It keeps a
 * screen-lock flag that hides the controls and turns off seek, volume and brightness gestures. It
 * also keeps a call state that blocks play/pause toggling unless the phone is idle. While
 * CastManager reports a connection, taps, long presses and vertical scrolling are turned off and
 * horizontal scrolling is always allowed.
 */
package com.oplus.video.view

import android.content.Context
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.heytap.browser.player.ui.SimplePlayerView
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.oplus.video.cast.CastManager
import com.oplus.video.utils.UserActionReporter
import com.sys.video.R

class LocalVideoPlayView : SimplePlayerView, LocalPlaybackControlView.LocalPlaybackListener {

    /**
     * The fourth super argument is the default style resource. The control view it produces must
     * be a LocalPlaybackControlView, or the cast in getControlView throws.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr, R.style.yoli_localvideo_localvideoview
    )

    /**
     * Runs after the super constructor, so the control view already exists when this view
     * registers itself as its click listener.
     */
    init {
        getControlView().setLocalPlayBackClickListener(this)
    }

    val lockState: Boolean
        get() = mLockState

    /**
     * Starts at 0, which equals TelephonyManager.CALL_STATE_IDLE, so play/pause works until
     * setPhoneState reports a call.
     */
    private var mPhoneState: Int = 0

    private var mLockState: Boolean = false

    public override fun getControlView(): LocalPlaybackControlView {
        return super.getControlView() as LocalPlaybackControlView
    }

    // 更改锁屏状态
    private fun setLockState(lockState: Boolean) {
        // The listener is told mLockState rather than the parameter, so callers set mLockState to
        // the same value before calling. Locking hides the controls and the bottom bar and turns
        // off seek, volume and brightness gestures; unlocking restores them.
        val controlVisibility: Boolean
        controlVisibility = !lockState
        setSeekInTouchMode(!lockState)
        setControlVolume(controlVisibility)
        setControlLight(controlVisibility)
        if (lockState) {
            getControlView().hide()
            getControlView().btmRelativeLayoutView?.visibility = View.GONE
        } else {
            getControlView().show()
            getControlView().btmRelativeLayoutView?.visibility = View.VISIBLE
        }
        (playerViewListener as ILocalVideoViewListener).onLockStateChanged(
            mLockState,
            getControlView().getControlLockView()
        )
    }

    /**
     * 设置按钮距离屏幕边缘的padding
     *
     * @param leftPadding
     * @param rightPadding
     */
    fun setControlMargins(leftPadding: Int, rightPadding: Int) {
        getControlView().setPaddings(leftPadding, rightPadding)
    }

    override fun initVolumeLightController() {
        super.initVolumeLightController()
        // The ?. skips the margin update when the superclass created no controller.
        volumeLightController?.updateBottomMargin(100f)
    }

    override fun onSeekProgressChanged(bar: TimeSeekBar?, progress: Long, fromtouch: Boolean) {
        super.onSeekProgressChanged(bar, progress, fromtouch)
        (playerViewListener as ILocalVideoViewListener).onSeekProgressChanged(
            bar,
            progress,
            fromtouch
        )
    }

    override fun onPlaybackCompleted() {
        super.onPlaybackCompleted()
        updatePlayButton(true)
        refreshController()
        // A lock still on when playback ends is cleared, so the controls come back.
        if (mLockState) {
            mLockState = false
            setLockState(false)
        }
    }

    override fun onSeekStart(timeBar: TimeSeekBar?, position: Long) {
        super.onSeekStart(timeBar, position)
        (playerViewListener as ILocalVideoViewListener).onSeekStarted(timeBar, position)
    }

    override fun onPauseRequested() {
        super.onPauseRequested()
        (playerViewListener as ILocalVideoViewListener).onPause()
    }

    override fun onPlayButtonClicked(v: View?) {
        // Does nothing while a call is not idle; otherwise it toggles based on the playbackState
        // read through isPlaying.
        if (player != null && mPhoneState == TelephonyManager.CALL_STATE_IDLE) {
            if (isPlaying(player)) {
                player.pause()
            } else {
                player.play()
            }
        }
    }

    override fun onDoubleClick() {
        super.onDoubleClick()
        if (!mLockState && mPhoneState == TelephonyManager.CALL_STATE_IDLE) {
            onPlayButtonClicked(null)
            // Reports the state after the toggle, so true means the double tap started playback.
            UserActionReporter.reportDoubleClick(isPlaying(player))
        }
    }

    override fun onSeekStop(timeBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        super.onSeekStop(timeBar, position, canceled)
        (playerViewListener as ILocalVideoViewListener).onSeekStopped(
            timeBar, position, canceled
        )
    }

    override fun onSingleClick() {
        // While casting, a single tap is ignored.
        if (!CastManager.isConnected()) {
            super.onSingleClick()
        }
    }

    /**
     * The full-screen control is reused as the back action.
     */
    override fun onFullScreen(full1: ImageView?) {
        (playerViewListener as ILocalVideoViewListener).onBackClicked()
    }

    override fun isClickable(): Boolean {
        return if (CastManager.isConnected()) {
            false
        } else super.isClickable()
    }

    override fun isLongClickable(): Boolean {
        return if (CastManager.isConnected()) {
            false
        } else super.isLongClickable()
    }

    /**
     * Parsed as (player non-null and same playable and isPlaying) or casting; casting alone makes it
     * true.
     */
    override fun canScrollHorizontal(): Boolean {
        return player != null && playable == player.currentMedia
                && isPlaying(player) || CastManager.isConnected()
    }

    override fun onBackward(preview: ImageView?) {
        (playerViewListener as ILocalVideoViewListener).onPreviousClicked()
    }

    override fun onForward(next: ImageView?) {
        (playerViewListener as ILocalVideoViewListener).onNextClicked()
    }

    override fun canScrollVertical(): Boolean {
        // Unlike horizontal scrolling, vertical scrolling is off during casting and also needs the
        // player's current media to be this view's playable.
        return player != null && playable == player.currentMedia && !CastManager.isConnected()
    }

    /**
     * 设置锁屏按钮与左侧边缘的距离
     *
     * @param margin
     */
    /** Playback state 2 is playing: the player kit plays on 1 and 3 and leaves 2 alone. */
    private fun isPlaying(player: app.player.PlayerEngine?): Boolean {
        return player != null && player.playbackState == 2
    }

    fun setLockMarginStart(margin: Int) {
        getControlView().setLockMarginStart(margin)
    }

    fun setPhoneState(phoneState: Int) {
        // Expects a TelephonyManager CALL_STATE_* value.
        mPhoneState = phoneState
    }

    override fun onLock(lockImg: ImageView?) {
        // The flag flips at once, but the UI follows 250 ms later. The posted lambda reads
        // mLockState when it runs, so after two taps within that window both runnables apply the
        // final state.
        mLockState = !mLockState
        postDelayed({ setLockState(mLockState) }, 250L)
    }

    override fun onPlayPause(playPause: ImageView?) {
        onPlayButtonClicked(playPause)
    }

    /**
     * Type that playerViewListener must have; every forwarding method in this view casts to it.
     */
    interface ILocalVideoViewListener : SimplePlayerView.PlaybackListener {
        fun onSeekProgressChanged(bar: TimeSeekBar?, progress: Long, fromtouch: Boolean)
        fun onSeekStarted(bar: TimeSeekBar?, progress: Long)
        fun onLockStateChanged(lockState: Boolean, imgLock: ImageView?)
        fun onBackClicked()
        fun onSeekStopped(bar: TimeSeekBar?, progress: Long, canceled: Boolean)
        fun onNextClicked()
        fun onPreviousClicked()
        fun onPause()
    }

    companion object
}
