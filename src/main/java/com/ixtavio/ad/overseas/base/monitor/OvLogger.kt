/*
 * A single shared object that routes log calls by level. init chooses the target Logger.
 * debugEnabled gates the three lower levels; enableDebug sets it and nothing clears it. Both
 * fields are volatile, so a change made on one thread is seen by calls on other threads.
 */
package com.ixtavio.ad.overseas.base.monitor

import android.content.Context
import android.util.Log
import com.ixtavio.ad.overseas.base.log.LoganLogger
import com.ixtavio.ad.overseas.base.log.Logger

/**
 * The SDK's log. Debug, verbose and info lines show only after enableDebug; warnings and errors
 * always. Lines go to the Logger given at init (LoganLogger when none), before init to Logcat.
 */
object OvLogger {
    @Volatile
    private var logger: Logger? = null

    @Volatile
    private var debugEnabled = false

    fun init(context: Context, logDelegate: Logger?) {
        logger = logDelegate ?: LoganLogger(context.applicationContext)
        // Covers enableDebug being called before init: the flag was kept, and it is now passed to
        // the new logger.
        if (debugEnabled) {
            logger?.enableDebug()
        }
    }

    fun enableDebug() {
        debugEnabled = true
        logger?.enableDebug()
    }

    @JvmOverloads
    fun debug(tag: String?, msg: String?, tr: Throwable? = null) {
        if (debugEnabled) {
            // Log.d runs only when logger is null, because the Logger methods return Unit, which
            // is never null.
            logger?.d(tag, msg, tr) ?: Log.d(tag, msg, tr)
        }
    }

    @JvmOverloads
    fun verbose(tag: String?, msg: String?, tr: Throwable? = null) {
        if (debugEnabled) {
            logger?.v(tag, msg, tr) ?: Log.v(tag, msg, tr)
        }
    }

    @JvmOverloads
    fun info(tag: String?, msg: String?, tr: Throwable? = null) {
        if (debugEnabled) {
            logger?.i(tag, msg, tr) ?: Log.i(tag, msg, tr)
        }
    }

    @JvmOverloads
    fun warn(tag: String?, msg: String?, tr: Throwable? = null) {
        logger?.w(tag, msg, tr) ?: Log.w(tag, msg, tr)
    }

    @JvmOverloads
    fun error(tag: String?, msg: String?, tr: Throwable? = null) {
        logger?.e(tag, msg, tr) ?: Log.e(tag, msg, tr)
    }
}
