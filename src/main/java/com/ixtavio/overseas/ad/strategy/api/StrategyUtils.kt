package com.ixtavio.overseas.ad.strategy.api

import com.ixtavio.ad.overseas.base.monitor.CheckUtils
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData

/**
 * @Desc the util of ad strategy sdk.
 */
object StrategyUtils {

    /**
     * Get the adSource by channel.
     *
     * @param channel the channel.
     * @return the adSource
     */
    @JvmStatic
    fun getAdSource(channel: Int): String {
        // Never returns an empty string; a channel without a name falls back to its number, so 7
        // gives "7".
        return when (channel) {
            StrategyConstants.CHANNEL_GOOGLE -> StrategyConstants.ADSOURCE_GOOGLE
            StrategyConstants.CHANNEL_FACEBOOK -> StrategyConstants.ADSOURCE_FACEBOOK
            StrategyConstants.CHANNEL_VUNGLE -> StrategyConstants.ADSOURCE_VUNGLE
            StrategyConstants.CHANNEL_ADSERVER -> StrategyConstants.ADSOURCE_ADSERVER
            StrategyConstants.CHANNEL_UNKNOWN -> "CHANNEL_UNKNOWN"
            else -> channel.toString()
        }
    }

    /**
     * Get the ranklist by posIdInfo.
     *
     * @param posIdInfoData the posIdInfoData.
     * @return the ranklist
     */
    @JvmStatic
    fun getRankListByPosIdInfo(posIdInfoData: PosIdInfoData): ArrayList<String>? {
        // Returns null, not an empty list, when there are no channel entries. Repeated placement
        // ids are dropped and first-seen order is kept, so [a, b, a] gives [a, b].
        if(!CheckUtils.isSetEmpty(posIdInfoData.channelPosInfoDataList)) {
            val placementIdList: ArrayList<String> = arrayListOf()
            for(channelPosInfoData in posIdInfoData.channelPosInfoDataList) {
                if(!placementIdList.contains(channelPosInfoData.placementId)) {
                    placementIdList.add(channelPosInfoData.placementId)
                }
            }
            return placementIdList
        }
        return null
    }

    /**
     * Get strategyId List of pos.
     *
     * @param posIdInfoDataMap the posIdInfoDataMap data.
     * @return the strategyId List
     */
    @JvmStatic
    fun getStrategyIdList(posIdInfoDataMap: Map<String, PosIdInfoData?>) : String? {
        // Returns null for an empty map. Every map value must be non-null, or !! throws. Each id
        // ends with ";", the last included, so ids s1 and s2 give "s1;s2;".
        if(!CheckUtils.isMapEmpty(posIdInfoDataMap)) {
            val builder = StringBuilder()
            for (posIdInfoData in posIdInfoDataMap.values) {
                builder.append(posIdInfoData!!.strategyId).append(";")
            }
            return builder.toString()
        }
        return null
    }
}
