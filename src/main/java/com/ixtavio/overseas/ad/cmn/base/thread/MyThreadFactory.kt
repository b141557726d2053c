/*
 * Thread factory that names each thread by appending a per-factory counter, starting at 1, to the
 * prefix, so prefix worker gives worker1, worker2. Each thread also gets normal priority and the
 * shared CrashHandler.
 */
package com.ixtavio.overseas.ad.cmn.base.thread

import com.ixtavio.overseas.ad.api.utils.AdLogUtils

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class MyThreadFactory(private val mThreadName: String) : ThreadFactory {
    companion object{
        private const val TAG: String = "MyThreadFactory"
    }
    private val threadCounter = AtomicLong(0)

    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, mThreadName + threadCounter.incrementAndGet())
        AdLogUtils.d(TAG, "newThread thread name=${thread.name}")
        thread.uncaughtExceptionHandler = CrashHandler.instance
        thread.priority = Thread.NORM_PRIORITY
        return thread
    }
}
