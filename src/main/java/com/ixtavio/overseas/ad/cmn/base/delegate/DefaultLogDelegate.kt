/*
 * Routes logger calls to LogTool and configures it on each construction with a base tag and a
 * fixed trace mode and log level. Each level method passes its tag, message and optional throwable
 * straight to the LogTool method of the same level.
 */
package com.ixtavio.overseas.ad.cmn.base.delegate

import com.ixtavio.ad.overseas.base.log.Logger
import com.ixtavio.cmn.an.logan.LogTool
import com.ixtavio.cmn.an.logan.config.LogInitParams
import com.ixtavio.overseas.ad.cmn.base.AppManager

class DefaultLogDelegate(isEnableDebug: Boolean) : Logger {

    /**
     * Debug is switched on before init, so the setting is already in place when LogTool starts;
     * the context is read from AppManager at construction time.
     */
    init {
        if (isEnableDebug) {
            LogTool.enableDebug()
        }
        LogTool.init(LogInitParams
            .Builder()
            .setBaseTag("overseas_ad")
            .setTraceMode(1)
            .setLogLevel(-1)
            .build(AppManager.getInstance().context))
    }

    override fun d(tag: String? , msg: String?) {
        LogTool.debug(tag , msg)
    }

    override fun d(tag: String? , msg: String? , throwable: Throwable?) {
        LogTool.debug(tag , msg , throwable)
    }

    override fun e(tag: String? , msg: String?) {
        LogTool.error(tag , msg)
    }

    override fun e(tag: String? , msg: String? , throwable: Throwable?) {
        LogTool.error(tag , msg , throwable)
    }

    /**
     * Lets debug output be enabled after construction when the constructor flag was false.
     */
    override fun enableDebug() {
        LogTool.enableDebug()
    }

    override fun i(tag: String? , msg: String?) {
        LogTool.info(tag , msg)
    }

    override fun i(tag: String? , msg: String? , throwable: Throwable?) {
        LogTool.info(tag , msg , throwable)
    }

    override fun v(tag: String? , msg: String?) {
        LogTool.verbose(tag , msg)
    }

    override fun v(tag: String? , msg: String? , throwable: Throwable?) {
        LogTool.verbose(tag , msg , throwable)
    }

    override fun w(tag: String? , msg: String?) {
        LogTool.warn(tag , msg)
    }

    override fun w(tag: String? , msg: String? , throwable: Throwable?) {
        LogTool.warn(tag , msg , throwable)
    }

}
