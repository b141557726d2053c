package com.ixtavio.overseas.ad.strategy.api

import android.content.Context
import com.ixtavio.overseas.ad.strategy.api.response.ChannelAppInfoData
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData

/**
 * @Desc the interface of init strategy and the getter api.
 */
interface IAdStrategyLoader {

    /**
     * Init strategy
     *
     * @param context the context
     */
    fun init(context: Context?)

    /** Get the ad channel and app info data map.
     */
    fun getChannelAppInfoDataMap(): Map<Int, ChannelAppInfoData>?

    /**
     * Get the posId info data.
     * @param posId the ad posId
     */
    fun getPosIdInfoData(posId: String?) : PosIdInfoData?

    /**
     * Get the strategy id.
     *
     * @param posId the ad posId
     */
    fun getStrategyId(posId: String?) : String?

    /**
     * Get the strategy response data.
     *
     * @return the strategy response data
     */
    fun obtainStrategy(): StrategyResponseData?

    /** Get the market token.
     */
    fun getMarketToken(): String?

    /**
     * Check whether APK is in the whitelist.
     *
     * @param channel the channel
     * @param pkgName the apk pkgName
     * @return If true, it means it is in the whitelist. A value of false indicates that it is not in the whitelist.
     */
    fun isApkInWhiteList(channel : String?, pkgName: String?): Boolean
}
