/*
 * Static logging front end that passes records to the LogcatLogger only when isLoggable allows
 * them. Each method fixes its own priority; the overloads without a tag use the shared "[UIKit]"
 * tag. Because enabled is false, isLoggable returns false and each call returns without logging.
 */
package com.heytap.nearx.uikit.log

import android.util.Log

object UIKitLog {

    /**
     * A constant false here makes isLoggable false for every priority.
     */
    private val enabled = false

    /**
     * Zero is below every Log priority, so the level filter lets all levels through.
     */
    private var minLevel = 0
    private var logger: Logger? = LogcatLogger()
    /**
     * Used by w(message) and e(throwable), which take no tag.
     */
    private var tag: String = "[UIKit]"

    /**
     * 判断当前log可否打印
     */
    private fun isLoggable(priority: Int) = logger != null && enabled && priority >= minLevel


    @JvmStatic
    fun d(tag: String, message: String) {
        if (isLoggable(Log.DEBUG)) {
            // The non-null assertion relies on isLoggable having just checked that logger is set.
            logger!!.log(
                Log.DEBUG,
                tag,
                message,
                null
            )
        }
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        if (isLoggable(Log.INFO)) {
            logger!!.log(
                Log.INFO,
                tag,
                message,
                null
            )
        }
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        if (isLoggable(Log.WARN)) {
            logger!!.log(
                Log.WARN,
                tag,
                message,
                null
            )
        }
    }

    @JvmStatic
    fun w(message: String) {
        if (isLoggable(Log.WARN)) {
            logger!!.log(
                Log.WARN,
                tag,
                message,
                null
            )
        }
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        if (isLoggable(Log.ERROR)) {
            logger!!.log(
                Log.ERROR,
                tag,
                message,
                null
            )
        }
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        if (isLoggable(Log.ERROR)) {
            // A null message makes LogcatLogger log the stack trace alone.
            logger!!.log(
                Log.ERROR,
                tag,
                null,
                throwable
            )
        }
    }



}
