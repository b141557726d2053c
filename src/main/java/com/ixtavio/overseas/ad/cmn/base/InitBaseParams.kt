/*
 * Builds initialization parameters through a generic builder whose setters return the subclass
 * type T, so chained calls on a subclass builder keep access to that subclass's own setters. The
 * params constructor copies each builder value once, so later changes to the builder do not affect
 * a params object that already exists. AppManager.init reads these fields and throws if appId,
 * brand or region is empty.
 */
package com.ixtavio.overseas.ad.cmn.base

import android.content.Context
import com.ixtavio.ad.overseas.base.log.Logger
import com.ixtavio.overseas.ad.api.delegate.IActionDelegate
import com.ixtavio.overseas.ad.api.delegate.IImageDelegate

open class InitBaseParams (builder: BaseBuilder<*>) {
    /**
     * T must be the concrete builder's own type: the unchecked casts of this to T in the setters
     * hold only when a subclass names itself, as in class B : BaseBuilder<B>.
     */
    open class BaseBuilder<T : BaseBuilder<T>> ( var context: Context) {
        private var appId: String? = null
        private var brand: String? = null
        private var region: String? = null
        private var sdkVersionCode = 0
        private var sdkVersionName: String? = null
        private var actionDelegate: IActionDelegate? = null
        private var logDelegate: Logger? = null
        private var imageDelegate: IImageDelegate? = null

        fun setAppId(appId: String): T {
            this.appId = appId
            return this as T
        }

        fun setBrand(brand: String): T {
            this.brand = brand
            return this as T
        }

        fun setRegion(region: String): T {
            this.region = region
            return this as T
        }

        fun getAppId(): String? {
            return appId
        }

        fun getBrand(): String? {
            return brand
        }

        fun getRegion(): String? {
            return region
        }

        fun getSdkVersionCode() = sdkVersionCode

        fun getSdkVersionName() = sdkVersionName

        fun getActionDelegate() = actionDelegate

        fun getLogDelegate() = logDelegate

        fun getImageDelegate() = imageDelegate

        //设置sdk版本号
        fun setSdkVersionCode(sdkVersionCode: Int): T {
            this.sdkVersionCode = sdkVersionCode
            return this as T
        }
        //设置sdk版本名称
        fun setSdkVersionName(sdkVersionName: String?): T {
            this.sdkVersionName = sdkVersionName
            return this as T
        }

        fun setActionDelegate(actionDelegate: IActionDelegate?): T {
            this.actionDelegate = actionDelegate
            return this as T
        }

        fun setLogDelegate(logDelegate: Logger?): T {
            this.logDelegate = logDelegate
            return this as T
        }

        fun setImageDelegate(imageDelegate: IImageDelegate?): T {
            this.imageDelegate = imageDelegate
            return this as T
        }
    }

    /**
     * The context is kept exactly as passed; AppManager takes the application context from it on
     * its own.
     */
    val context: Context = builder.context
    val appId: String? = builder.getAppId()
    val brand: String? = builder.getBrand()
    val region: String? = builder.getRegion()
    /**
     * Unlike appId, brand and region, these are var, so they can still be replaced on the params
     * object after it is built.
     */
    var sdkVersionCode = builder.getSdkVersionCode()
    var sdkVersionName: String? = builder.getSdkVersionName()
    var actionDelegate: IActionDelegate? = builder.getActionDelegate()
    var logDelegate: Logger? = builder.getLogDelegate()
    var imageDelegate: IImageDelegate? = builder.getImageDelegate()
}
