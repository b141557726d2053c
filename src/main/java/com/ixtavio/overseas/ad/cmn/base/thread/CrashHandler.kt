/*
 * Process-wide singleton for uncaught thread exceptions that only logs the throwable with the
 * failing thread's id.
 */
package com.ixtavio.overseas.ad.cmn.base.thread

import com.ixtavio.overseas.ad.api.utils.AdLogUtils

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object{
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CrashHandler() }
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        AdLogUtils.e("CrashHandler", "thread id=${thread.id}", ex)
    }
}
