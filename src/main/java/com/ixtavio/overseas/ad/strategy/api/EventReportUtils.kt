/*
 * Builds flat string maps describing ad lifecycle events (strategy fetch, load result, show,
 * exposure, click, play and close) and hands each one to STManager.getInstance().onEvent. Most
 * reporters launch a new coroutine on Dispatchers.ioScope. Each fills a map that starts with
 * appId, adds fields read from an IBaseAd, an IErrorResult or plain arguments, and looks up the
 * strategy id through AdStrategyLoader. Launched reports return at once and are not ordered
 * relative to one another, while onEventReqStrategy runs on the caller's thread. Exceptions inside
 * the launched blocks are logged with AdLogUtils.w and swallowed, so they do not propagate to the
 * caller.
 */
package com.ixtavio.overseas.ad.strategy.api

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import com.ixtavio.acs.st.STManager
import com.ixtavio.ad.overseas.base.monitor.CommonUtils
import com.ixtavio.ad.overseas.base.monitor.Dispatchers
import com.ixtavio.cmn.an.crypt.EncodeUtils
import com.ixtavio.overseas.ad.api.IBaseAd
import com.ixtavio.overseas.ad.api.IErrorResult
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.cmn.base.AppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object EventReportUtils {

    private const val TAG = "EventReportUtils"

    /**
     * Shared body for reportShow and reportShowError. It writes a mix_fr_show record where reqRet
     * is 1 on success and 0 on failure, and errCode is whatever the caller passes, which is an
     * empty string on success. placementId is written under both mdPos and placementId, and posId
     * goes under adPos.
     */
    private fun reportShowEvent(context: Context?,
        chainId: String?,
        posId: String?,
        placementId: String?,
        adSource: String,
        isSuccess: Boolean,
        errCode: String,
        reqId: String?,
        costTime: Long,) {
        // A new CoroutineScope is made per call and no Job is kept, so the launched work cannot be
        // cancelled from here and can outlive the caller. The map and the strategy lookup happen
        // when the coroutine runs, not when the call is made.
        CoroutineScope(Dispatchers.ioScope).launch {
            try {
                val eventParams = createBaseParams()
                eventParams["dataType"] = "mix_fr_show"
                eventParams["chainId"] = chainId
                eventParams["mdPos"] = placementId
                eventParams["adPos"] = posId
                eventParams["placementId"] = placementId
                // The strategy id is looked up by posId, not placementId, as in every other
                // launched reporter in this object.
                eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(posId)
                eventParams["reqId"] = reqId
                eventParams["adSource"] = adSource
                eventParams["reqRet"] = if (isSuccess) "1" else "0"
                eventParams["errCode"] = errCode
                // costTime is a Long written as decimal text, so 1532 becomes "1532".
                eventParams["costTime"] = costTime.toString()
                // The sdkVersion value is a literal repeated in each launched builder, so changing
                // it means editing every one.
                eventParams["sdkVersion"] = "2.4.7"
                AdLogUtils.d(TAG, "recordAdShowEvent map=" + eventParams)
                // The context is passed as given, unlike recordAdExpEvent, which passes
                // applicationContext.
                STManager.getInstance().onEvent(context, eventParams)
            } catch (e: Exception) {
                AdLogUtils.w(TAG, "", e)
            }
        }
    }

    /**
     * Reports one strategy request as mix_stg_req, synchronously on the calling thread. Each call
     * takes a new requestId from CommonUtils.generateUuid, so a retry is reported under a
     * different requestId from its first attempt. costTime and errCode arrive as strings and are
     * stored unchanged, null included, and isRetry maps to retry 1 or 0.
     */
    @JvmStatic
    fun onEventReqStrategy(context: Context?,stgId: String?,costTime: String?,errCode: String?,isRetry: Boolean) {
        try {
            val params: MutableMap<String, String?> = ArrayMap(8)
            params["appId"] = AppManager.getInstance().appId
            params["dataType"] = "mix_stg_req"
            params["requestId"] = CommonUtils.generateUuid()
            params["costTime"] = costTime
            // stgId is left out entirely when it is null or empty, rather than sent as an empty
            // value, because TextUtils.isEmpty treats both cases alike.
            if (!TextUtils.isEmpty(stgId)) {
                params["stgId"] = stgId
            }
            params["errCode"] = errCode
            params["retry"] = if (isRetry) "1" else "0"
            STManager.getInstance().onEvent(context, params)
        } catch (throwable: Throwable) {
            AdLogUtils.w("EventUtils", throwable.message)
        }
    }

    /**
     * Reports an exposure as mix_fr_expose. A null context or ad returns before launching, so
     * nothing is sent and only a debug line is logged. Unlike the other reporters, this one passes
     * two extra arguments to onEvent: "102" and a task id derived from the ad.
     */
    @JvmStatic
    fun recordAdExpEvent(c: Context?,b: IBaseAd?) {
        if (c == null || b == null) {
            AdLogUtils.d(TAG, "recordAdExpEvent: context == null || baseAd == null")
            return
        }

        CoroutineScope(Dispatchers.ioScope).launch {
            try {
                val eventParams = createBaseParams()
                eventParams["dataType"] = "mix_fr_expose"
                eventParams["chainId"] = b.chainId
                // traceId duplicates chainId, and the click, play and close events fill it the
                // same way.
                eventParams["traceId"] = b.chainId
                eventParams["mdPos"] = b.placementId
                eventParams["adPos"] = b.posId
                eventParams["placementId"] = b.placementId
                eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(b.posId)
                eventParams["reqId"] = b.reqId
                // creative is converted with toString, so whatever type it has lands in the map as
                // its text form.
                eventParams["adSpec"] = b.creative.toString()
                eventParams["adSource"] = StrategyUtils.getAdSource(b.channel)
                eventParams["sdkVersion"] = "2.4.7"

                AdLogUtils.d(TAG, "recordAdExpEvent map=" + eventParams)
                // The task id is EncodeUtils.encode applied to adId and the ad-source string
                // joined by "&". For example, an adId of a1 with source s gives encode("a1&s").
                val taskId = EncodeUtils.encode(b.adId + "&" + StrategyUtils.getAdSource(b.channel))
                // Every '-' in the encoded id becomes '$' before it is passed on. The escaped \$
                // is a literal dollar sign in a Kotlin string.
                val encode = taskId.replace("-", "\$")
                // This is the only four-argument onEvent call here, and applicationContext is read
                // inside the coroutine.
                STManager.getInstance().onEvent(c.applicationContext, eventParams, "102", encode)
            } catch (e: Exception) {
                AdLogUtils.w(TAG, "", e)
            }
        }
    }

    /**
     * Reports a failed load as mix_fr_res with reqRet 0. chainId comes from the caller, while
     * lastChainId, placementId, channel and errCode come from errorResult, so the record carries
     * both chains. isCache becomes 1 or 0.
     */
    @JvmStatic
    fun recordAdResEventError(context: Context?,chainId: String?,posId: String?,isCache: Boolean,errorResult: IErrorResult) {
        CoroutineScope(Dispatchers.ioScope).launch {
            try {
                // The map is built inline with capacity 16 instead of through createBaseParams,
                // though it starts with the same appId field.
                val eventParams: MutableMap<String, String?> = ArrayMap(16)
                eventParams["appId"] = AppManager.getInstance().appId
                eventParams["dataType"] = "mix_fr_res"
                eventParams["chainId"] = chainId
                eventParams["lastChainId"] = errorResult.chainId
                eventParams["mdPos"] = errorResult.placementId
                eventParams["adPos"] = posId
                eventParams["placementId"] = errorResult.placementId
                eventParams["isCache"] = if (isCache) "1" else "0"
                eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(posId)
                eventParams["adSource"] = StrategyUtils.getAdSource(errorResult.channel)
                eventParams["reqRet"] = "0"
                // errCode is converted to text here, while the success variant writes no errCode
                // key at all.
                eventParams["errCode"] = errorResult.errCode.toString()
                eventParams["sdkVersion"] = "2.4.7"
                AdLogUtils.d(TAG, "recordAdResEvent map=" + eventParams)
                STManager.getInstance().onEvent(context, eventParams)
            } catch (e: Exception) {
                AdLogUtils.w(TAG, "", e)
            }
        }
    }

    /**
     * This is the success counterpart of recordAdResEventError: the same mix_fr_res type with
     * reqRet 1. Every id is passed in directly, and adSource arrives as an Int channel that
     * StrategyUtils.getAdSource converts.
     */
    @JvmStatic
    fun recordAdResEventSuccess(context: Context?,chainId: String?,lastChainId: String?,adSource: Int,posId: String?,placementId: String?,isCache: Boolean) {
        CoroutineScope(Dispatchers.ioScope).launch {
            try {
                // Logs the coroutine context and the worker thread name, which shows which ioScope
                // thread runs the report.
                AdLogUtils.d(TAG, "recordAdResEvent coroutine=" + this.coroutineContext + ", thread=" + Thread.currentThread().name + " ")
                val eventParams: MutableMap<String, String?> = ArrayMap(16)
                eventParams["appId"] = AppManager.getInstance().appId
                eventParams["dataType"] = "mix_fr_res"
                eventParams["chainId"] = chainId
                eventParams["lastChainId"] = lastChainId
                eventParams["mdPos"] = placementId
                eventParams["adPos"] = posId
                eventParams["placementId"] = placementId
                eventParams["isCache"] = if (isCache) "1" else "0"
                eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(posId)
                eventParams["adSource"] = StrategyUtils.getAdSource(adSource)
                eventParams["reqRet"] = "1"
                eventParams["sdkVersion"] = "2.4.7"
                AdLogUtils.d(TAG, "recordAdResEvent map=" + eventParams)
                STManager.getInstance().onEvent(context, eventParams)
            } catch (e: Exception) {
                AdLogUtils.w(TAG, "", e)
            }
        }
    }

    /**
     * Reports a click as mix_fr_click with jumpRet fixed at 1. The outer try only guards creating
     * the scope and launching. Errors while building the map are caught by the inner try inside
     * the coroutine.
     */
    @JvmStatic
    fun reportClick(context: Context,baseAd: IBaseAd) {
        try {
            CoroutineScope(Dispatchers.ioScope).launch {
               try {
                    val eventParams = createBaseParams()
                    eventParams["dataType"] = "mix_fr_click"
                    eventParams["chainId"] = baseAd.chainId
                    eventParams["traceId"] = baseAd.chainId
                    eventParams["adPos"] = baseAd.posId
                    eventParams["mdPos"] = baseAd.placementId
                    eventParams["placementId"] = baseAd.placementId
                    eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(baseAd.posId)
                    eventParams["reqId"] = baseAd.reqId
                    eventParams["adSpec"] = baseAd.creative.toString()
                    eventParams["adSource"] = StrategyUtils.getAdSource(baseAd.channel)
                    eventParams["jumpRet"] = "1"
                    eventParams["sdkVersion"] = "2.4.7"
                    AdLogUtils.d(TAG, "recordAdClickEvent map=" + eventParams)
                    STManager.getInstance().onEvent(context, eventParams)
                } catch (e: Exception) {
                    AdLogUtils.w(TAG, "", e)
                }
            }
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
    }

    /**
     * Reports a close as mix_fr_close. Beyond the click fields, it records adType as decimal text,
     * whether the ad is video, the adId, and isRewardGet as 1 or 0 from isEarnedReward, all read
     * when the coroutine runs.
     */
    @JvmStatic
    fun reportClose(context: Context,baseAd: IBaseAd) {
        try {
            CoroutineScope(Dispatchers.ioScope).launch {
                try {
                    val eventParams = createBaseParams()
                    eventParams["dataType"] = "mix_fr_close"
                    eventParams["chainId"] = baseAd.chainId
                    eventParams["traceId"] = baseAd.chainId
                    eventParams["adPos"] = baseAd.posId
                    eventParams["mdPos"] = baseAd.placementId
                    // Integer.toString gives the plain decimal form, so adType 3 is sent as "3".
                    eventParams["extsType"] = Integer.toString(baseAd.adType)
                    eventParams["isVideoAd"] = if (baseAd.isVideo) "1" else "0"
                    eventParams["placementId"] = baseAd.placementId
                    eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(baseAd.posId)
                    eventParams["reqId"] = baseAd.reqId
                    eventParams["adId"] = baseAd.adId
                    eventParams["adSpec"] = baseAd.creative.toString()
                    eventParams["adSource"] = StrategyUtils.getAdSource(baseAd.channel)
                    eventParams["isRewardGet"] = if (baseAd.isEarnedReward) "1" else "0"
                    eventParams["sdkVersion"] = "2.4.7"
                    AdLogUtils.d(TAG, "reportClose map=" + eventParams)
                    STManager.getInstance().onEvent(context, eventParams)
                } catch (e: Exception) {
                    AdLogUtils.w(TAG, "", e)
                }
            }
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
    }

    /**
     * Reports playback as mix_fr_play with the same fields as the click event minus jumpRet. The
     * channel and creative are logged on the caller's thread before launching.
     */
    @JvmStatic
    fun reportPlay(context: Context,baseAd: IBaseAd) {
        try {
            AdLogUtils.d(TAG, "reportPlay channel=" + baseAd.channel + ",creative=" + baseAd.creative)
            CoroutineScope(Dispatchers.ioScope).launch {
                try {
                    val eventParams = createBaseParams()
                    eventParams["dataType"] = "mix_fr_play"
                    eventParams["chainId"] = baseAd.chainId
                    eventParams["traceId"] = baseAd.chainId
                    eventParams["adPos"] = baseAd.posId
                    eventParams["mdPos"] = baseAd.placementId
                    eventParams["placementId"] = baseAd.placementId
                    eventParams["stgId"] = AdStrategyLoader.getInstance().getStrategyId(baseAd.posId)
                    eventParams["reqId"] = baseAd.reqId
                    eventParams["adSpec"] = baseAd.creative.toString()
                    eventParams["adSource"] = StrategyUtils.getAdSource(baseAd.channel)
                    eventParams["sdkVersion"] = "2.4.7"
                    AdLogUtils.d(TAG, "reportPlay map=" + eventParams)
                    STManager.getInstance().onEvent(context, eventParams)
                } catch (e: Exception) {
                    AdLogUtils.w(TAG, "", e)
                }
            }
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
    }

    /**
     * Reports a successful show through reportShowEvent with an empty errCode, passing the ad's
     * own reqId and costTime. Here getAdSource runs on the caller's thread, before the launch.
     */
    @JvmStatic
    fun reportShow(context: Context,baseAd: IBaseAd) {
        try {
            AdLogUtils.d(TAG, "reportShow channel=" + baseAd.channel + ",creative=" + baseAd.creative + ",chainId=" + baseAd.chainId)
            reportShowEvent(context, baseAd.chainId, baseAd.posId, baseAd.placementId, StrategyUtils.getAdSource(baseAd.channel), true, "", baseAd.reqId, baseAd.costTime)
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
        }
    }

    /**
     * Reports a failed show with isSuccess false and errCode converted to text, and every other
     * value comes from thirdErrorResult. All arguments are evaluated on the caller's thread before
     * reportShowEvent launches its coroutine.
     */
    @JvmStatic
    fun reportShowError(context: Context,thirdErrorResult: IErrorResult) {
        AdLogUtils.d(TAG, "notifyOnError $thirdErrorResult")
        // the error message is sent in the reqId slot
        reportShowEvent(context, thirdErrorResult.chainId, thirdErrorResult.posId, thirdErrorResult.placementId, StrategyUtils.getAdSource(thirdErrorResult.channel), false, thirdErrorResult.errCode.toString(), thirdErrorResult.errMsg, thirdErrorResult.costTime)
    }

    /**
     * Returns a new map on each call, holding only appId. Callers add their own fields; a value
     * may be null (an id the ad or strategy does not have).
     */
    fun createBaseParams(): MutableMap<String, String?> {
        // Capacity 10 only sizes the ArrayMap up front. reportClose ends with 16 keys, so the map
        // grows past it as needed.
        val baseParams: MutableMap<String, String?> = ArrayMap(10)
        baseParams["appId"] = AppManager.getInstance().appId
        return baseParams
    }
}
