/*
 * Polls an attached view every 500 ms on the supplied Handler, tracks whether it is covered, and
 * reports a single exposure once the view has gone uncovered long enough. onAttach keeps the view
 * weakly and starts polling. onFocus restarts or stops polling depending on focus and attachment.
 * onDetach and onDestroy stop polling and drop the reference. Each poll reposts itself, so polling
 * runs until scheduleCheck(false) removes it or the view reference is gone.
 */
package com.ixtavio.overseas.ad.cmn.base.widget

import android.os.Handler
import android.view.View
import com.ixtavio.overseas.ad.api.IViewMonitorListener
import com.ixtavio.overseas.ad.cmn.base.utils.ViewUtils
import java.lang.ref.WeakReference

class ViewMonitor(private val mHandler: Handler, private val mMonitorListener: IViewMonitorListener) {
    private var viewRef: WeakReference<View>? = null

    private val handler by lazy {
        mHandler
    }

    /**
     * The status of cover
     */
    private var coverStatus = ViewCoverStatus()

    /**
     * Notified of cover changes and exposure
     */
    private val listener by lazy {
        mMonitorListener
    }

    companion object {
        const val EXPOSURE_INTERVAL = 500L
        const val EXPOSURE_TIME = 1000L
    }

    /**
     * The exposure status
     */
    private var exposed = false

    /**
     * The time for view to be exposed
     */
    private var exposureTime = 0L

    /**
     * Stops without reposting when viewRef is null or the view has been collected, so a lost view
     * ends the polling loop.
     */
    private val checkRunnable = object : Runnable {
        override fun run() {
            viewRef?.let {
                val view = it.get()
                view ?: return

                // A detached view never counts as covered and falls into the else branch, so it
                // still accumulates exposure time.
                if (view.isAttachedToWindow && ViewUtils.isViewCovered(view)) {
                    // Being covered resets the timer and the exposed flag, so onExpose can fire
                    // again after the view is uncovered.
                    exposureTime = 0L
                    exposed = false
                    coverStatus.cover()
                    if (coverStatus.isCoverStatusChanged) {
                        listener.isViewCover(true)
                    }

                } else {
                    if (!exposed) {
                        exposureTime += EXPOSURE_INTERVAL
                    }

                    // ViewCoverStatus decides whether the state flipped, so the listener hears
                    // each change once rather than on every poll.
                    coverStatus.visible()
                    if (coverStatus.isCoverStatusChanged) {
                        listener.isViewCover(false)
                    }
                }

                // Two uncovered polls in a row give 500 + 500 = 1000, so onExpose fires about 1 s
                // after polling starts, unless a covered poll resets the count first.
                if (!exposed && exposureTime >= EXPOSURE_TIME) {
                    listener.onExpose()
                    exposed = true
                }
                handler.postDelayed(this, EXPOSURE_INTERVAL)
            }
        }
    }

    init {
        coverStatus = ViewCoverStatus()
    }

    private fun scheduleCheck(startCheck: Boolean) {
        // Removing before posting keeps at most one pending check, even when onAttach or onFocus
        // is called repeatedly.
        handler.removeCallbacks(checkRunnable)
        if (startCheck) {
            handler.postDelayed(checkRunnable, EXPOSURE_INTERVAL)
        }
    }

    fun onFocus(isFocus: Boolean) {
        val view = viewRef?.get()
        scheduleCheck(
            view != null && isFocus && view.isAttachedToWindow
        )
    }

    fun onAttach(view: View) {
        viewRef = WeakReference(view)
        scheduleCheck(true)
    }

    fun onDetach() {
        scheduleCheck(false)
        viewRef?.apply {
            clear()
            viewRef = null
        }
    }

    fun onDestroy() {
        scheduleCheck(false)
        viewRef?.apply {
            clear()
            viewRef = null
        }
    }

}
