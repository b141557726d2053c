/*
 * Gives the process one lazily built, shared Handler on the main Looper, so any thread can post or
 * delay Runnables onto the UI thread and cancel them.
 */
package com.ixtavio.overseas.ad.cmn.base.manager

import android.os.Handler
import android.os.Looper

class MainHandlerManager private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object{
        val instance: MainHandlerManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){ MainHandlerManager() }
    }

    fun postDelayRunnable(runnable: Runnable, delayMillis: Long){
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun postRunnable(runnable: Runnable){
        mainHandler.post(runnable)
    }

    fun removeCallbacks(runnable: Runnable){
        mainHandler.removeCallbacks(runnable)
    }

    /**
     * Passing null clears every pending Runnable and message on this shared handler, including
     * ones other callers posted.
     */
    fun removeCallbacksAndMessages(){
        mainHandler.removeCallbacksAndMessages(null)
    }
}
