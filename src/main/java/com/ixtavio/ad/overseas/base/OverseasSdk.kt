/*
 * Sets up the SDK once per process. The first init call stores the application context in a field
 * and in AppHolder, then launches a coroutine on the shared IO dispatcher. That coroutine sets up
 * OvLogger, saves brand and region, and starts STManager with them. Any later call returns at once
 * because appContext is already set.
 */
package com.ixtavio.ad.overseas.base

import android.app.Application
import android.content.Context
import com.ixtavio.acs.st.STManager
import com.ixtavio.ad.overseas.base.monitor.AppHolder
import com.ixtavio.ad.overseas.base.monitor.Dispatchers
import com.ixtavio.ad.overseas.base.monitor.OvLogger
import com.ixtavio.cmn.biz.ext.BrandTool
import com.ixtavio.cmn.biz.ext.RegionTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 初始化类
 */

open class OverseasSdk private constructor() {
    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OverseasSdk() }

        /**
         * The instance is built lazily under a lock, so every caller gets the same object.
         */
        val instance: OverseasSdk
            get() = instanceLazy.value
    }

    private var appContext: Context? = null

    fun init(baseInitParams: BaseInitParams) {
        // appContext is set before the launch, so a second call skips everything even if the
        // background work is still running or has failed.
        if (appContext == null) {
            appContext = baseInitParams.context.applicationContext
            // The cast requires the application context to be an Application.
            AppHolder.application = baseInitParams.context.applicationContext as Application
            CoroutineScope(Dispatchers.ioScope).launch {
                try {
                    val startTime = System.currentTimeMillis()
                    // The logger is set up first in the coroutine, ahead of the debug lines that
                    // use it.
                    OvLogger.init(baseInitParams.context, baseInitParams.logDelegate)
                    OvLogger.debug("OvCmnManger", "init ${coroutineContext}")
                    OvLogger.debug("OvCmnManger", "init baseInitParams context = ${baseInitParams.context.applicationContext}")
                    OvLogger.debug("OvCmnManger", "init baseInitParams applicationContext = ${AppHolder.application}")
                    OvLogger.debug("OvCmnManger", "init baseInitParams applicationContext = ${AppHolder.application}")

                    // AppHolder.application was assigned on the calling thread before launch, so
                    // it is ready here.
                    BrandTool.setBrand(AppHolder.application, baseInitParams.brand)
                    RegionTool.setRegion(AppHolder.application, baseInitParams.region)
                    STManager.getInstance().init(AppHolder.application, baseInitParams.brand, baseInitParams.region)

                    val endTime = System.currentTimeMillis()
                    OvLogger.debug("OvCmnManger", "init cost time ${endTime - startTime}")
                } catch (e: Exception) {
                    // Any exception is swallowed and only the thread name is logged; init is never
                    // retried because appContext stays set.
                    OvLogger.warn("OvCmnManger", "init ${Thread.currentThread().name}")
                }
            }
        }
    }
}
