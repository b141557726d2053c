/*
 * Sends GET requests to ad monitoring URLs on a background thread pool after filling placeholder
 * macros in each URL. reportClick and triggerLinks each check for a context and a non-empty list,
 * then hand the list to a worker that calls requestMonitorUrl for each URL in order.
 * requestMonitorUrl runs replaceMacros, which fills device macros from a shared cache, click
 * macros from a ClickInfo, and fresh time and ID values. It then follows at most one 302 redirect
 * and returns the host of any URL that failed. Only reportClick collects the failed hosts and
 * passes them to a ListCallback.
 */
package com.ixtavio.ad.overseas.base.monitor

import android.content.Context
import android.text.TextUtils
import android.util.ArrayMap
import com.ixtavio.cmn.an.dvcinfo.LocaleInfo
import com.ixtavio.cmn.an.dvcinfo.OsInfo
import com.ixtavio.cmn.an.dvcinfo.UserAgentInfo
import com.ixtavio.cmn.an.logan.LogTool
import com.ixtavio.cmn.an.syssvc.net.NetTool
import com.ixtavio.cmn.an.syssvc.pkg.PackageTool
import com.ixtavio.cmn.an.syssvc.screen.ScreenTool
import com.ixtavio.cmn.an.syssvc.telephony.TelephonyTool
import com.ixtavio.cmn.an.tp.ThreadPoolTool
import com.ixtavio.cmn.biz.ext.RegionTool
import com.ixtavio.cmn.biz.ext.RouteDataTool
import com.ixtavio.cmn.func.mixnet.api.NetRequest
import com.ixtavio.cmn.func.mixnet.api.NetRequestEngine
import com.ixtavio.cmn.func.mixnet.api.NetResponse
import java.net.HttpURLConnection
import java.util.UUID

object MonitorReportUtils {
    /**
     * Keeps device macro values per key for the life of the process, null results included, so
     * each device lookup runs once. Access is synchronized because reports run on pool threads.
     * The containsKey check lets a cached null skip the lookup next time.
     */
    private val macroCache = ArrayMap<String, String?>()
    private fun replaceMacros(context: Context, url: String, clickInfo: ClickInfo?): String {
        var resultString = url
        LogTool.debug("MonitorReportUtils", "url = $url")
        for (key in MacroTokens.getMacroKeys()) {
            if (resultString.contains(key)) {
                val value = synchronized(macroCache) {
                    if (macroCache.containsKey(key)) {
                        macroCache[key]
                    } else {
                        getDeviceMacroValue(context, key).also { macroCache[key] = it }
                    }
                }
                if (value != null) {
                    resultString = resultString.replace(key, value)
                }
            }
        }
        // Click macros are filled only when a ClickInfo is given, and their values are computed on
        // every call, never cached. A key whose value is null stays in the URL as written.
        if (clickInfo != null) {
            for (key in MacroTokens.getTrackingKeys()) {
                if (url.contains(key)) {
                    val value = getClickMacroValue(key, clickInfo)
                    if (value != null) {
                        resultString = resultString.replace(key, value)
                    }
                }
            }
        }
        // Time and click ID values are built fresh on every call, so separate URLs in one report
        // get different click IDs. Each ID is a random UUID followed directly by the millisecond
        // timestamp.
        val timestamp = System.currentTimeMillis()
        // 时间戳宏
        if (resultString.contains("\$t\$")) {
            resultString = resultString.replace("\$t\$", timestamp.toString())
        }
        // 点击关联ID
        if (resultString.contains("\$ckid\$")) {
            val ckId = UUID.randomUUID().toString() + timestamp
            resultString = resultString.replace("\$ckid\$", ckId)
        }
        LogTool.debug("MonitorReportUtils", "resultString = $resultString")
        return resultString
    }

    /**
     * Maps each tracking key to a ClickInfo field and turns numbers into strings. contentUrls uses
     * the list's toString form, and an unknown key gives null, so the caller leaves it unreplaced.
     */
    private fun getClickMacroValue(key: String, clickInfo: ClickInfo): String? {
        return when (key) {
            "__CONTENT__" -> clickInfo.contentUrls?.toString()
            "\$as\$" -> clickInfo.actSource
            "\$ci\$" -> clickInfo.clickAdIndex.toString()
            "\$cp\$" -> clickInfo.clickPosType
            "\$cr\$" -> clickInfo.clickResultType
            "\$dx\$" -> clickInfo.clickDownX.toString()
            "\$dy\$" -> clickInfo.clickDownY.toString()
            "\$jr\$" -> clickInfo.jumpRet
            "\$ux\$" -> clickInfo.clickUpX.toString()
            "\$uy\$" -> clickInfo.clickUpY.toString()
            "\$progress\$" -> clickInfo.videoPlayedTime.toString()
            else -> null
        }
    }

    private fun getDeviceMacroValue(context: Context, key: String): String? {
        return when (key) {
            "\$c\$" -> LocaleInfo.getCountry()
            // 终端屏幕高度
            "\$h\$" -> {
                // If the screen query throws, height and width fall back to "0", and that fallback
                // is then cached like any other value.
                var height = "0"
                try {
                    height = ScreenTool.getScreenHeight(context).toString()
                } catch (e: Exception) {
                    LogTool.warn("MonitorReportUtils", "get height fail", e)
                }
                height
            }

            "\$m\$" -> OsInfo.getModel()
            // 终端屏幕宽度
            "\$w\$" -> {
                var width = "0"
                try {
                    width = ScreenTool.getScreenWidth(context).toString()
                } catch (e: Exception) {
                    LogTool.warn("MonitorReportUtils", "get width fail", e)
                }
                width
            }
            "\$av\$" -> PackageTool.getVersionName(context, context.packageName)
            "\$ca\$" -> TelephonyTool.getCarrier(context)
            "\$ct\$" -> ""
            "\$nt\$" -> NetTool.getNetType(context).toString()
            "\$os\$" -> "android"
            "\$ov\$" -> OsInfo.getOsVersion()
            "\$rf\$" -> ""
            "\$rg\$" -> RegionTool.getRegion(context)
            "\$ua\$" -> UserAgentInfo.getUserAgent()
            "\$lan\$" -> LocaleInfo.getLanguage()
            "\$pkg\$" -> context.packageName
            else -> null
        }
    }

    /**
     * With no context or an empty list, cb receives null at once on the calling thread. Otherwise
     * both the requests and the callback run on a ThreadPoolTool thread.
     */
    fun reportClick(
        context: Context?, urls: MutableList<String?>?, area: String?,
        eveType: String?, clickInfo: ClickInfo?, cb: ListCallback?
    ) {
        OvLogger.debug("MonitorReportUtils", "report clickArea>>$area, evtType>>$eveType")
        if (context != null && !CheckUtils.isListEmpty(urls)) {
            ThreadPoolTool.execute {
                reportClickUrls(urls, cb, area, eveType, context, clickInfo)
            }
        } else {
            cb?.onResult(null)
        }
    }

    private fun reportClickUrls(
        urls: MutableList<String?>?, cb: ListCallback?, area: String?,
        eveType: String?, context: Context, clickInfo: ClickInfo?
    ) {
        // Created only when cb exists and a failure is recorded, so cb gets null rather than an
        // empty list when every URL succeeds.
        var errorList: MutableList<String>? = null
        try {
            if (urls != null) {
                for (link in urls) {
                    var url = link
                    if (!TextUtils.isEmpty(url)) {
                        // Area and event type placeholders are replaced before the macro pass in
                        // requestMonitorUrl. A null or empty URL skips this step and is passed on
                        // unchanged.
                        if (!TextUtils.isEmpty(area)) {
                            url = url!!.replace("\$area\$", area!!)
                        }
                        if (!TextUtils.isEmpty(eveType)) {
                            url = url!!.replace("\$eveType\$", eveType!!)
                        }
                    }
                    val errorLink = requestMonitorUrl(context, url, clickInfo)
                    OvLogger.debug("MonitorReportUtils", "errorLink>>$errorLink")
                    if (cb != null && !TextUtils.isEmpty(errorLink)) {
                        if (errorList == null) {
                            errorList = ArrayList()
                        }
                        errorList.add(errorLink!!)
                    }
                }
            }
            cb?.onResult(errorList)
        } catch (e: Exception) {
            OvLogger.warn("MonitorReportUtils", "", e)
        }
    }

    /**
     * Returns the host of the URL when the request ends with a status other than 200 or 204, or
     * when the network is unavailable. A null URL, a success or an exception each return an empty
     * string, which reportClickUrls skips.
     */
    private fun requestMonitorUrl(context: Context, url: String?, clickInfo: ClickInfo?): String? {
        if (url == null) return ""
        var returnUrl = ""
        var netResponse: NetResponse? = null
        try {
            //宏参数替换
            var url: String = url
            url = replaceMacros(context, url, clickInfo)
            //请求头
            val headers: MutableMap<String, String> = ArrayMap<String, String>(4)
            headers["Accept"] = "application/json"
            val routeData: String = RouteDataTool.getRouteDataValue(context)
            headers["Route-Data"] = routeData
            val request = NetRequest.Builder().setHeaderMap(headers).setHttpMethod("GET").setUrl(url).build()
            if (NetTool.isNetAvailable(context)) {
                netResponse = NetRequestEngine.getInstance().execute(context, request)
                OvLogger.debug(
                    "MonitorReportUtils",
                    "netRequest is = $request. url = ${request.url}, response is = $netResponse"
                )
                //处理重定向
                if (null != netResponse && 302 == netResponse.code) {
                    if (null != netResponse.headers) {
                        //获取location字段的值
                        url = netResponse.headers["location"]
                        if (TextUtils.isEmpty(url)) {
                            url = netResponse.headers["Location"]
                        }
                        if (!TextUtils.isEmpty(url)) {
                            OvLogger.debug("MonitorReportUtils", "retry with url:$url")
                            //重发请求
                            netResponse.close()
                            netResponse = NetRequestEngine.getInstance()
                                .execute(context, NetRequest.Builder().setHeaderMap(headers).setHttpMethod("GET").setUrl(url).build())
                        }
                    }
                }
                if (null != netResponse) {
                    val statusCode = netResponse.code
                    if (!(HttpURLConnection.HTTP_OK == statusCode || HttpURLConnection.HTTP_NO_CONTENT == statusCode)) {
                        // When a redirect was followed, url holds its target, so the reported host
                        // is that of the last request.
                        returnUrl = CommonUtils.parseHost(url)
                    }
                }
            } else {
                returnUrl = CommonUtils.parseHost(url)
            }
        } catch (e: Exception) {
            OvLogger.error("MonitorReportUtils", "redirect netResponse close", e)
        } finally {
            netResponse?.close()
        }
        return returnUrl
    }

    /**
     * Fires monitor URLs with no ClickInfo and no callback, so click macros and the area and event
     * type placeholders stay as written. With no context or an empty list, nothing runs.
     */
    fun triggerLinks(context: Context?, urls: MutableList<String?>?) {
        if (context != null && !CheckUtils.isListEmpty(urls)) {
            OvLogger.debug("MonitorReportUtils", "triggerMonitorLinkUrl...urls=$urls")
            ThreadPoolTool.execute {
                triggerUrls(urls, context)
            }
        }
    }

    private fun triggerUrls(urls: MutableList<String?>?, context: Context) {
        try {
            if (urls != null) {
                for (link in urls) {
                    // Each URL is requested in turn on the same pool thread, and its result is
                    // ignored.
                    requestMonitorUrl(context, link, null)
                }
            }
        } catch (e: Exception) {
            OvLogger.warn("MonitorReportUtils", "", e)
        }
    }
}
