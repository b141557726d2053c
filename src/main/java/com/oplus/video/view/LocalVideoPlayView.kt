package com.oplus.video.view

import android.content.Context
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.heytap.browser.player.kit.util.d_2
import com.heytap.browser.player.ui.SimplePlayerView
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.oplus.video.cast.CastManager
import com.oplus.video.utils.UserActionReporter
import com.sys.video.R

/**
 * Player view adding a control lock, call-aware play/pause and casting-aware clicks. Every cast of
 * s_2 to ILocalVideoViewListener throws ClassCastException if it does not implement that
 * interface.
 */
class LocalVideoPlayView : SimplePlayerView, LocalPlaybackControlView.LocalPlaybackListener {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr, R.style.yoli_localvideo_localvideoview
    )

    init {
        // getControlView casts, so the control view built from this style must be a
        // LocalPlaybackControlView.
        getControlView().setLocalPlayBackClickListener(this)
    }

    val lockState: Boolean
        get() = mLockState

    private var mPhoneState: Int = 0

    private var mLockState: Boolean = false

    override fun getControlView(): LocalPlaybackControlView {
        return super.getControlView() as LocalPlaybackControlView
    }

    // 更改锁屏状态
    private fun setLockState(lockState: Boolean) {
        // Locked turns off touch seeking, volume and brightness control, and hides the controls
        // and bottom bar. The callback reports mLockState, not the parameter, so callers set
        // mLockState first.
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
        (s_2 as ILocalVideoViewListener).onLockStateChanged(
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

    override fun D0() {
        super.D0()
        b0?.f(100f)
    }

    override fun L(bar: TimeSeekBar?, progress: Long, fromtouch: Boolean) {
        super.L(bar, progress, fromtouch)
        (s_2 as ILocalVideoViewListener).onSeekProgressChanged(
            bar,
            progress,
            fromtouch
        )
    }

    override fun S() {
        super.S()
        t1(true)
        n1()
        // Any active lock is cleared and the controls restored.
        if (mLockState) {
            mLockState = false
            setLockState(false)
        }
    }

    override fun T(timeBar: TimeSeekBar?, position: Long) {
        super.T(timeBar, position)
        (s_2 as ILocalVideoViewListener).onSeekStarted(timeBar, position)
    }

    override fun X0() {
        super.X0()
        (s_2 as ILocalVideoViewListener).onPause()
    }

    override fun Y0(v: View?) {
        // Toggling works only while mPhoneState equals CALL_STATE_IDLE; its initial 0 is that
        // value until setPhoneState reports a call.
        if (player != null && mPhoneState == TelephonyManager.CALL_STATE_IDLE) {
            if (d_2.d(player)) {
                player.pause()
            } else {
                player.play()
            }
        }
    }

    override fun a() {
        super.a()
        // Ignored while locked or during a call; the report carries the state after the toggle.
        if (!mLockState && mPhoneState == TelephonyManager.CALL_STATE_IDLE) {
            Y0(null)
            UserActionReporter.reportDoubleClick(d_2.d(player))
        }
    }

    override fun d0(timeBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        super.d0(timeBar, position, canceled)
        (s_2 as ILocalVideoViewListener).onSeekStopped(
            timeBar, position, canceled
        )
    }

    override fun f() {
        // Skipped while casting.
        if (!CastManager.isConnected()) {
            super.f()
        }
    }

    override fun onFullScreen(full1: ImageView?) {
        (s_2 as ILocalVideoViewListener).onBackClicked()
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
     * Parsed as (player non-null and same playable and d_2.d) or casting; casting alone makes it
     * true.
     */
    override fun m(): Boolean {
        return player != null && playable == player.e()
                && d_2.d(player) || CastManager.isConnected()
    }

    override fun onBackward(preview: ImageView?) {
        (s_2 as ILocalVideoViewListener).onNextClicked()
    }

    override fun onForward(next: ImageView?) {
        (s_2 as ILocalVideoViewListener).onPreviousClicked()
    }

    override fun r(): Boolean {
        return player != null && playable == player.e() && !CastManager.isConnected()
    }

    /**
     * 设置锁屏按钮与左侧边缘的距离
     *
     * @param margin
     */
    fun setLockMarginStart(margin: Int) {
        getControlView().setLockMarginStart(margin)
    }

    fun setPhoneState(phoneState: Int) {
        mPhoneState = phoneState
    }

    override fun onLock(lockImg: ImageView?) {
        mLockState = !mLockState
        // The flag flips at once but is applied 250 ms later. Each posted run reads mLockState
        // when it runs, so two quick taps both apply the final value.
        postDelayed({ setLockState(mLockState) }, 250L)
    }

    override fun onPlayPause(playPause: ImageView?) {
        Y0(playPause)
    }

    interface ILocalVideoViewListener : SimplePlayerView.b_2 {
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
