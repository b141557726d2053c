/*
 * Adapts the Logger interface to LogTool. Building an instance sets up LogTool, and every override
 * passes its tag, message and optional throwable to the LogTool method of the same level.
 */
package com.ixtavio.ad.overseas.base.log

import android.content.Context
import com.ixtavio.cmn.an.logan.LogTool
import com.ixtavio.cmn.an.logan.config.LogInitParams

class LoganLogger(context: Context) : Logger {
    init {
        // Each new instance calls LogTool.init again with biz name "overseas_ad", log level 1 and
        // console level -1.
        LogTool.init(LogInitParams.Builder().setBizName("overseas_ad").setLogLevel(1).setConsoleLevel(-1).build(context))
    }
    override fun d(tag: String?, msg: String?) {
        LogTool.d(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        LogTool.e(tag, msg)
    }

    override fun enableDebug() {
        LogTool.enableDebug()
    }

    override fun i(tag: String?, msg: String?) {
        LogTool.i(tag, msg)
    }

    override fun v(tag: String?, msg: String?) {
        LogTool.v(tag, msg)
    }

    override fun w(tag: String?, msg: String?) {
        LogTool.w(tag, msg)
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        LogTool.d(tag, msg, tr)
    }

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        LogTool.e(tag, msg, tr)
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?) {
        LogTool.i(tag, msg, tr)
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?) {
        LogTool.v(tag, msg, tr)
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        LogTool.w(tag, msg, tr)
    }
}
