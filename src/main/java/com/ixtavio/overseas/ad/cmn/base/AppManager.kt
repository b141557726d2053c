/*
 * Holds process-wide SDK setup state behind one lazily created instance. init checks that appId,
 * brand and region are non-empty and passes them to OverseasSdk on every call. Only the first
 * complete pass registers the network receiver, sets up image loading and the statistics manager,
 * records the SDK and host package versions, and refreshes device IDs. The properties stay null or
 * zero until that pass finishes, and isInit reports whether it has. exit undoes only the receiver
 * registration.
 */
package com.ixtavio.overseas.ad.cmn.base

import android.content.Context
import android.text.TextUtils
import com.ixtavio.ad.overseas.base.BaseInitParams
import com.ixtavio.ad.overseas.base.OverseasSdk
import com.ixtavio.ad.overseas.base.monitor.AppHolder
import com.ixtavio.ad.overseas.base.monitor.OvLogger
import com.ixtavio.cmn.func.mixnet.st.MixSTManager
import com.ixtavio.cmn.third.id.IdTool
import com.ixtavio.overseas.ad.api.utils.AdImageUtils
import com.ixtavio.overseas.ad.cmn.base.data.PkgInfoData
import com.ixtavio.overseas.ad.cmn.base.manager.BroadcastManager

class AppManager private constructor(){

    /**
     * Stores the application context rather than the caller's, so keeping it here does not hold an
     * Activity alive.
     */
    var context: Context? = null
        private set

    var appId: String? = null
        private set

    /**
     * Set only after every step of the setup block has run, so if a step throws it stays false and
     * the next init call repeats the whole block.
     */
    private var initialized = false

    var sdkVerCode = 0
        private set

    var sdkVerName: String? = null
        private set

    var appInfoData: PkgInfoData? = null
        private set

    fun init(initParams: InitBaseParams) {
        // TextUtils.isEmpty treats null and an empty string alike, so once this check passes, the
        // !! on these three fields below cannot throw.
        if (TextUtils.isEmpty(initParams.appId) || TextUtils.isEmpty(initParams.brand) || TextUtils.isEmpty(initParams.region)) {
            throw IllegalArgumentException("initParams is error!")
        }

        // Runs before the initialized check, so every init call, including repeats, passes the
        // params to OverseasSdk again.
        OverseasSdk.instance.init(BaseInitParams(initParams.context.applicationContext, initParams.appId!!,
            initParams.brand!!, initParams.region!!, initParams.logDelegate))

        if (!initialized) {
            appId = initParams.appId
            context = initParams.context.applicationContext
            val startTime = System.currentTimeMillis()
            val logInitTime = System.currentTimeMillis()
            OvLogger.debug(TAG,"AdLogUtils init cost time ${logInitTime - startTime}" )
            BroadcastManager.getInstance().init(AppHolder.application)
            BroadcastManager.getInstance().registerNetworkReceiver()
            val receiverInitTime = System.currentTimeMillis()
            OvLogger.debug(TAG,"initParams value init... $initParams" )
            AdImageUtils.init(initParams.context, initParams.imageDelegate)
            OvLogger.debug(TAG,"registerNetworkReceiver init cost time ${receiverInitTime - logInitTime}" )
            val brandInitTime = System.currentTimeMillis()
            OvLogger.debug(TAG,"Brand and Region init cost time ${brandInitTime - receiverInitTime}" )
            MixSTManager.getInstance().init(AppHolder.application)
            val stInitTime = System.currentTimeMillis()
            OvLogger.debug(TAG,"STManager init cost time ${stInitTime - brandInitTime}" )
            sdkVerCode = initParams.sdkVersionCode
            sdkVerName = initParams.sdkVersionName
            // pkgName is set before the lookup so it is kept if getPackageInfo throws; in that
            // case verCode and verName keep the values PkgInfoData starts with.
            appInfoData = PkgInfoData()
            appInfoData!!.pkgName = AppHolder.application.packageName
            try {
                val packageInfo = AppHolder.application.packageManager.getPackageInfo(AppHolder.application.packageName, 0)
                appInfoData!!.verCode = packageInfo.versionCode
                appInfoData!!.verName = packageInfo.versionName
            }catch (e: Exception) {
                OvLogger.warn(TAG, "", e)
            }
            IdTool.updateOpenId(AppHolder.application)
            IdTool.updateAaId(AppHolder.application)
            val idInitTime = System.currentTimeMillis()
            OvLogger.debug(TAG,"IdTool updateOpenId cost time ${idInitTime - stInitTime}" )
            initialized = true
        }
    }

    fun isInit() = initialized

    /**
     * Only unregisters the receiver; initialized and the stored fields are left as they are.
     */
    fun exit() {
        BroadcastManager.getInstance().unregisterNetworkReceiver()
    }

    companion object {
        /**
         * SYNCHRONIZED means concurrent first calls to getInstance share one instance, built once
         * under a lock.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppManager()
        }
        const val TAG = "AppManager"
        fun getInstance(): AppManager {
            return lazyInstance.value
        }
    }
}
