/*
 * Supplies ad strategy data, such as per-position info, channel app info, the market token and
 * whitelist checks, from a StrategyCache. Every getter first calls doStrategyRequest, which asks
 * InnerStrategyUtils whether an update is due. If one is due, it runs ReqStrategyTask straight
 * away when the network is available, or registers a listener that requests once the network
 * becomes available again. init must be called first with a non-null context, because it creates
 * the cache and the request task that the other methods dereference with !!. Most reads peek at
 * the cache through obtainStrategy, while getChannelAppInfoDataMap uses getStrategyResponseData
 * instead.
 */
package com.ixtavio.overseas.ad.strategy.impl

import android.content.Context
import android.text.TextUtils
import com.ixtavio.ad.overseas.base.monitor.CheckUtils
import com.ixtavio.cmn.an.syssvc.net.NetworkUtils
import com.ixtavio.cmn.an.tp.ThreadPoolTool
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.cmn.base.manager.BroadcastManager
import com.ixtavio.overseas.ad.cmn.base.manager.NetworkReceiver
import com.ixtavio.overseas.ad.strategy.api.IAdStrategyLoader
import com.ixtavio.overseas.ad.strategy.api.response.ChannelAppInfoData
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData
import com.ixtavio.overseas.ad.strategy.request.ReqStrategyTask
import com.ixtavio.overseas.ad.strategy.request.RequestTask
import com.ixtavio.overseas.ad.strategy.request.StrategyCache
import com.ixtavio.overseas.ad.strategy.request.StrategyCacheImpl
import com.ixtavio.overseas.ad.strategy.request.TaskCallback

class StrategyLoaderImpl : RequestTask, IAdStrategyLoader {

    private var context: Context? = null
    private var strategySource: StrategyCache? = null
    private var requester: TaskCallback? = null
    /**
     * Set only by the first successful init. obtainStrategy returns null while it is false.
     */
    private var initialized = false

    /**
     * init passes this object to StrategyCacheImpl as its RequestTask. A call here runs the same
     * conditional request that the getters trigger.
     */
    override fun request() {
        doStrategyRequest()
    }

    //根据条件尝试进行策略请求, 并获取缓存策略
    private fun getCachedStrategy(): StrategyResponseData? {
        doStrategyRequest()
        return strategySource!!.getStrategyResponseData()
    }

    /**
     * Does nothing when no update is due. Any exception, such as a null requester before init, is
     * only logged.
     */
    private fun doStrategyRequest() {
        try {
            val b = InnerStrategyUtils.needUpdateStrategy(context)
            if (b) {
                val connected = NetworkUtils.isNetworkAvailable(context)
                if (connected) {
                    //1.rm networkListener, 所有可能加过的networkListener都要移除
                    BroadcastManager.getInstance().removeNetworkListener(networkListener)
                    //2.直接执行策略请求
                    val begin = System.currentTimeMillis()
                    // The time logged below covers only this call, so it reflects how long execute
                    // blocks the caller.
                    requester!!.execute()
                    AdLogUtils.d(
                        TAG,
                        "obtainStrategy...to request strategy cost time:${System.currentTimeMillis() - begin}"
                    )
                } else {
                    //网络不可用, 添加NetworkListener, 在网络发生变化并变为可用时, 做策略请求
                    AdLogUtils.d(
                        TAG,
                        "no net, addNetworkListener!"
                    )
                    // The listener removes itself after its first callback, so a later getter call
                    // is what registers it again while offline.
                    BroadcastManager.getInstance().addNetworkListener(networkListener)

                }
            }
        } catch (e: Exception) {
            AdLogUtils.d(TAG, "doStrategyRequest...", e)
        }

    }

    /**
     * A strategy whose channel map is null or empty is reported as null, not as an empty map. A
     * failure caught below also yields null.
     */
    override fun getChannelAppInfoDataMap(): Map<Int, ChannelAppInfoData>? {
        var result: Map<Int, ChannelAppInfoData>? = null
        try {
            val strategyResponseData = getCachedStrategy()
            if (strategyResponseData != null && !CheckUtils.isMapEmpty(strategyResponseData.channelAppInfoDataMap)) {
                result = strategyResponseData.channelAppInfoDataMap
            }
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
        AdLogUtils.d(
            TAG,
            "getChannelAppInfoDataMap.size=${result?.size ?: "null"}"
        )
        return result
    }

    /**
     * Never returns null. A missing strategy or an empty token both give "".
     */
    override fun getMarketToken(): String {
        var result = ""
        val strategyResponseData = obtainStrategy()
        if (strategyResponseData != null) {
            result = strategyResponseData.marketToken
        }

        if (!TextUtils.isEmpty(result)) {
            return result
        }
        return ""
    }

    /**
     * 根据posId获取对应PosIdInfoData
     */
    override fun getPosIdInfoData(posId: String?): PosIdInfoData? {
        try {
            AdLogUtils.d(
                TAG,
                "getPosIdInfoData...posId is $posId"
            )
            val strategyResponseData = obtainStrategy()
            if (strategyResponseData != null) {
                // A posId absent from the map, including a null posId, leads to the null branch.
                val posIdInfoData = strategyResponseData.posIdInfoDataMap[posId]
                if (posIdInfoData != null) {
                    AdLogUtils.d(
                        TAG,
                        "getPosIdInfoData...posId=$posId,invalidTime=${posIdInfoData.invalidTime}"
                    )
                    // An entry that fails isValid is treated as absent and the caller gets null.
                    // Fresh data depends on the request that obtainStrategy already attempted.
                    if (posIdInfoData.isValid()) {
                        AdLogUtils.d(
                            TAG,
                            "getPosIdInfoData...strategy is valid, return posIdInfoData!"
                        )
                        return posIdInfoData
                    } else {
                        AdLogUtils.d(
                            TAG,
                            "getPosIdInfoData...strategy is invalid, force doRequest new strategy, return null!"
                        )
                    }
                } else {
                    AdLogUtils.d(
                        TAG,
                        "getPosIdInfoData...posIdInfoData is null, doUpdate new strategy, return null!"
                    )
                }
            } else {
                AdLogUtils.d(
                    TAG,
                    "getPosIdInfoData...strategyResponseData is null!"
                )
            }
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
        return null
    }

    override fun getStrategyId(posId: String?): String? {
        // A null or empty posId returns null without touching the strategy or triggering a
        // request.
        if (TextUtils.isEmpty(posId)) {
            AdLogUtils.d(TAG, "posId is null!")
            return null
        }
        val posIdInfoData = getPosIdInfoData(posId)
        return posIdInfoData?.strategyId
    }

    override fun init(context: Context?) {
        // A null context throws and also clears initialized. A later call with a valid context can
        // then still initialise.
        if (context == null) {
            initialized = false
            throw IllegalArgumentException("context is null or appId is null!")
        } else {
            if (!initialized) {
                initialized = true
                // The application context is kept so the loader does not hold on to a short-lived
                // Activity or Service context.
                this.context =  context.applicationContext
                strategySource = StrategyCacheImpl(this.context!!, this)
                // The request task writes into the same cache instance that the getters read from.
                requester = ReqStrategyTask(this.context!!, strategySource!!)
                //首次触发策略请求
                getCachedStrategy()
            }
        }
    }

    /**
     * 指定渠道在白名单中配置检查
     */
    override fun isApkInWhiteList(channel: String?, pkgName: String?): Boolean {
        // Fails open: this returns true when there is no strategy or scanner data, when either
        // whitelist is empty, or when an exception occurs. For example, with whitelistChannel [a]
        // and whitelistPackage [p], channel b with package p gives true, and channel b with
        // package q gives false.
        try {
            AdLogUtils.d(TAG, "channel>>$channel" + "pkgName>>$pkgName")
            val strategyResponseData = obtainStrategy()
            if (strategyResponseData == null || strategyResponseData.safeScanerData == null) {
                AdLogUtils.d(
                    TAG,
                    "StrategyResponseData or SafeScannerData is null"
                )
                return true
            }
            if (CheckUtils.isListEmpty(strategyResponseData.safeScanerData.whitelistChannel)) {
                AdLogUtils.d(
                    TAG,
                    "WhitelistChannel is null"
                )
                return true
            }
            //单输入存在白名单的渠道中直接检测通过
            if (strategyResponseData.safeScanerData.whitelistChannel != null
                && strategyResponseData.safeScanerData.whitelistChannel!!.contains(channel)
            ) {
                AdLogUtils.d(
                    TAG,
                    "app is in the channel" + strategyResponseData.safeScanerData.whitelistChannel
                )
                return true
            }
            AdLogUtils.d(
                TAG,
                "app is not in the channel" + strategyResponseData.safeScanerData.whitelistChannel
            )
            val whiteListPkgs = strategyResponseData.safeScanerData.whitelistPackage
            if (CheckUtils.isListEmpty(whiteListPkgs)) {
                AdLogUtils.d(
                    TAG,
                    "whitelistPkg is null"
                )
                return true
            }
            AdLogUtils.d(
                TAG,
                " whitelist:" + strategyResponseData.safeScanerData.whitelistPackage
            )
            return whiteListPkgs != null && whiteListPkgs.contains(pkgName)
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
        return true
    }

    /**
     * One-shot listener. It schedules a request on the thread pool only when the network comes
     * back, and it unregisters itself after any callback, whether or not the network is available.
     */
    private val networkListener = object : NetworkReceiver.NetworkListener {
        override fun onNetChanged(isNetAvailable: Boolean, netType: Int) {
            try {
                if (isNetAvailable) {
                    AdLogUtils.d(
                        TAG,
                        "NetworkChanged and Network isAvailable, request strategy!"
                    )
                    ThreadPoolTool.executeTask {
                        refreshStrategy(this@StrategyLoaderImpl)
                    }
                }
                //无论网络是否可用, 都移除broadcastListener
                BroadcastManager.getInstance().removeNetworkListener(this)
            } catch (e: Exception) {
                AdLogUtils.d(TAG, "", e)
            }
        }

        private fun refreshStrategy(strategyLoader: StrategyLoaderImpl) {
            strategyLoader.requester!!.execute()
        }
    }


    /**
     * Returns null before init without triggering a request. After init it peeks at the cache, so
     * data written by a request this call started may or may not be visible yet.
     */
    override fun obtainStrategy(): StrategyResponseData? {
        if (!initialized) {
            AdLogUtils.d(
                TAG,
                "Strategy is not init!"
            )
            return null
        }

        AdLogUtils.d(TAG, "Strategy is init, obtainStrategy...")
        doStrategyRequest()
        return strategySource!!.peekStrategyResponseData()
    }

    companion object {
        /**
         * Tag used for every log line this class writes.
         */
        private const val TAG = "AdStrategyLoaderImpl"
    }

}
