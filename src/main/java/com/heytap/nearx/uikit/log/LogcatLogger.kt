/*
 * Writes log records to Logcat, splitting any message longer than 4000 characters into several
 * Logcat lines. log builds the full text from the message and the throwable's stack trace,
 * logChunked slices it, and printLine picks the Log method for each slice by priority. When there
 * is neither a message nor a throwable, nothing is written.
 */
package com.heytap.nearx.uikit.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

class LogcatLogger : Logger {

    /**
     * Size of every chunk but the last; Logcat cuts off longer single entries.
     */
    private val maxChunkLength = 4000

    /**
     * @param priority log等级
     * @param tag log的tag
     * @param message 具体log信息
     */
    private fun printLine(priority: Int, tag: String, message: String) {
        // VERBOSE 2，DEBUG 3，INFO 4，WARN 5，ERROR 6，ASSERT 7
        when (priority) {
            ASSERT -> {
                Log.wtf(tag, message)
            }
            DEBUG -> {
                Log.d(tag, message)
            }
            INFO -> {
                Log.i(tag, message)
            }
            VERBOSE -> {
                Log.v(tag, message)
            }
            WARN -> {
                Log.w(tag, message)
            }
            ERROR -> {
                Log.e(tag, message)
            }
            else -> {
                // Priorities outside the six known levels are written at verbose level.
                Log.v(tag, message)
            }
        }
    }

    /**
     * 由于log打印长度有限制，所以切割长log，分段打印
     *
     * @param priority：log等级
     * @param tag：log的tag
     * @param message：log信息
     */
    fun logChunked(priority: Int, tag: String, message: String) {
        // A 9000-character message gives chunkCount 2, so characters 0 to 4000 and 4000 to 8000
        // are printed in the loop and the remaining 1000 after it; under 4000 characters the
        // message is printed whole.
        val chunkCount = message.length / maxChunkLength     // integer division
        if (chunkCount > 0) {
            var i = 0
            var j = 0
            while (i < chunkCount) {
                val end = j + maxChunkLength
                val part = message.substring(j, end)
                printLine(priority, tag, part)
                i++
                j = end
            }
            printLine(priority, tag, message.substring(j))
        } else {
            printLine(priority, tag, message)
        }
    }

    /**
     * @param throwable log的exception
     */
    private fun stackTraceToString(throwable: Throwable): String {
        // 256 is only an initial capacity; the writer grows to fit the whole trace.
        val writer = StringWriter(256)
        val printer = PrintWriter(writer, false)
        throwable.printStackTrace(printer)
        // Flushing pushes any buffered text into the StringWriter before it is read.
        printer.flush()

        return writer.toString()
    }

    /**
     * 打印log
     *
     * @param priority log等级
     * @param tag log的tag
     * @param message 具体log信息
     * @param throwable log的exception
     */
    override fun log(
        priority: Int,
        tag: String,
        message: String?,
        throwable: Throwable?,
    ) {
        var fullMessage = ""
        // Null and empty messages are treated alike: the stack trace alone is logged, or nothing
        // if there is no throwable.
        if (message.isNullOrEmpty()) {
            if (throwable != null) {
                fullMessage = stackTraceToString(throwable)
            } else {
                return
            }
        } else {
            fullMessage = message
            if (throwable != null) {
                // The message goes first, with the trace on the following lines.
                fullMessage = message + '\n' + stackTraceToString(throwable)
            }
        }

        logChunked(priority, tag, fullMessage)
    }

    companion object {

        private const val ASSERT = Log.ASSERT
        private const val DEBUG = Log.DEBUG
        private const val ERROR = Log.ERROR
        private const val INFO = Log.INFO
        private const val VERBOSE = Log.VERBOSE
        private const val WARN = Log.WARN
    }

}
