/*
 * Builds a protobuf strategy request describing the app, SDK, locale, device and installed store
 * packages, POSTs it to the strategy URL, and applies the server's answer to the StrategyCache.
 * execute is the entry point: it does nothing unless InnerStrategyUtils reports that an update is
 * due, and it moves the blocking network call off the main thread. reqOnlineStrategy uses the
 * requestFinished flag so that only one request runs at a time, makes up to three attempts, and
 * passes 200 responses to parseResponse and 301/302 responses to doStrategyResponseMoved.
 * parseResponse stores the last update time, strategy id list, next update time and region, which
 * the next request and the update check read.
 */
package com.ixtavio.overseas.ad.strategy.request

import android.content.Context
import android.text.TextUtils
import com.ixtavio.ad.overseas.base.monitor.CheckUtils
import com.ixtavio.ad.overseas.base.monitor.CommonUtils
import com.ixtavio.cmn.an.dvcinfo.DeviceInfoTool
import com.ixtavio.cmn.an.dvcinfo.LocaleTool
import com.ixtavio.cmn.an.dvcinfo.OsInfoTool
import com.ixtavio.cmn.an.io.stream.StreamTool
import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool
import com.ixtavio.cmn.an.syssvc.telephony.TelephonyTool
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool
import com.ixtavio.cmn.an.tp.ThreadPoolTool
import com.ixtavio.cmn.biz.ext.BrandTool
import com.ixtavio.cmn.biz.ext.RegionTool
import com.ixtavio.cmn.biz.ststrategy.StStrategyManager
import com.ixtavio.cmn.func.mixnet.api.NetClient
import com.ixtavio.cmn.func.mixnet.api.NetRequest
import com.ixtavio.cmn.func.mixnet.api.NetResponse
import com.ixtavio.cmn.jv.zip.Ungzip
import com.ixtavio.cmn.third.id.IdTool
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.biz.strategy.proto.AppInfo
import com.ixtavio.overseas.ad.biz.strategy.proto.AppStoreInfo
import com.ixtavio.overseas.ad.biz.strategy.proto.DevId
import com.ixtavio.overseas.ad.biz.strategy.proto.DevInfo
import com.ixtavio.overseas.ad.biz.strategy.proto.DevOs
import com.ixtavio.overseas.ad.biz.strategy.proto.DevScreen
import com.ixtavio.overseas.ad.biz.strategy.proto.DevStatus
import com.ixtavio.overseas.ad.biz.strategy.proto.LocalInfo
import com.ixtavio.overseas.ad.biz.strategy.proto.PkgInfo
import com.ixtavio.overseas.ad.biz.strategy.proto.SdkInfo
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyRequest
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse
import com.ixtavio.overseas.ad.cmn.base.AppManager
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils
import com.ixtavio.overseas.ad.strategy.api.StrategyUtils
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData
import com.ixtavio.overseas.ad.strategy.impl.InnerStrategyUtils
import com.ixtavio.overseas.ad.strategy.model.StrategyResult
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fetches a strategy when InnerStrategyUtils says one is due and pushes the result into
 * obtainStrategyTask, which receives both the decoded data and the raw response bytes.
 */
internal class ReqStrategyTask(private val context: Context, private val obtainStrategyTask: StrategyCache) : TaskCallback {

    companion object {
        private const val TAG = "ReqStrategyTask"
        /**
         * Total number of attempts in the retry loop, including the first one, not only the
         * retries.
         */
        private const val MAX_DEFAULT_RETRY_COUNT = 3
        /**
         * Error code reported when the network client returns no response object.
         */
        private const val CODE_NULL_RESPONSE = 10002
        /**
         * Error code reported when an exception escapes the request attempt; it replaces any HTTP
         * code seen so far.
         */
        private const val CODE_REQ_FAILED = 10001
    }

    /**
     * Single-flight guard where true means no request is running; it starts true so the first
     * caller can claim it with getAndSet(false).
     */
    private val requestFinished = AtomicBoolean(true)

    /**
     * Assembles every request section and encodes it with the protobuf adapter; any exception
     * while gathering device data is logged and the method returns null.
     */
    private fun buildRequestData(): ByteArray? {
        try {
            // appinfo
            val pkgInfo = PkgInfo.Builder().pkgName(context.packageName).verCode(PkgMgrTool.getVerCode(context, context.packageName))
                    .verName(PkgMgrTool.getVerName(context, context.packageName)).build()
            val appInfo = AppInfo.Builder().appId(AppManager.getInstance().appId)
                    .pkgInfo(pkgInfo).build()
            // sdkinfo
            val sdkInfo = SdkInfo.Builder().verCode(AppManager.getInstance().sdkVerCode)
                    .verName(AppManager.getInstance().sdkVerName).build()
            // LocalInfo
            val localInfo = LocalInfo.Builder().country(LocaleTool.getCountry()).language(LocaleTool.getLanguage())
                    .region(RegionTool.getRegion(context)).build()
            // Falls back to the backup GAID when the primary one is null or empty.
            var gaid = IdTool.getGaid(context)
            if (TextUtils.isEmpty(gaid)) {
                gaid = IdTool.getBackupGaid(context)
            }
            // DevId
            val imei = StStrategyManager.getInstance(context).getImei()
            val anId = StStrategyManager.getInstance(context).getAnId(context)
            val mac = StStrategyManager.getInstance(context).getMac(context)
            val devId = DevId.Builder().imei(imei).anId(anId)
                    .mac(mac)
                    .ouId(IdTool.getOuid(context))
                    .duId(IdTool.getDuid(context))
                    .guId(IdTool.getGuid(context))
                    .ua(CommonUtils.getUserAgent())
                    .gaId(gaid).build()
            // DevOs
            val devOs = DevOs.Builder().osVer(OsInfoTool.getOsVersion())
                    .romVer(OsInfoTool.getRomVersion())
                    .anVer(DeviceInfoTool.getAndroidVersion()).build()
            // DeviceScreen
            val devScreen = DevScreen.Builder().density(WinMgrTool.getDensity(context))
                    .height(WinMgrTool.getScreenHeight(context))
                    .width(WinMgrTool.getScreenWidth(context)).build()

            // Status
            val status = DevStatus.Builder().netType(getConnectionType(context))
                    .operator(TelephonyTool.getOperator(context)).build()

            // Device
            val devInfo = DevInfo.Builder().devId(devId).devOs(devOs)
                    .devScreen(devScreen).devStatus(status).model(DeviceInfoTool.getModel())
                    .maker(DeviceInfoTool.getManufacturer()).brand(BrandTool.getBrand(context)).build()

            // thirdOprEnvList
            val thirdOprEnvList = LinkedList<PkgInfo>()
            // Reports the name and version of two fixed third-party packages alongside the app's
            // own package info.
            val thirdOprEnvInfo_facebook = PkgInfo.Builder().pkgName("com.facebook.katana")
                    .verName(PkgMgrTool.getVerName(context, "com.facebook.katana"))
                    .verCode(PkgMgrTool.getVerCode(context, "com.facebook.katana")).build()
            thirdOprEnvList.add(thirdOprEnvInfo_facebook)
            val thirdOprEnvInfo_google = PkgInfo.Builder().pkgName("com.android.vending")
                    .verName(PkgMgrTool.getVerName(context, "com.android.vending"))
                    .verCode(PkgMgrTool.getVerCode(context, "com.android.vending")).build()
            thirdOprEnvList.add(thirdOprEnvInfo_google)
            // AppStoreInfo
            val appMarketPkgName = CmnUtils.getAppMarketPkgName(context)
            // The market package comes from CmnUtils; its name is sent in the verName field and
            // its version code in verCode.
            val appMarketVersionCode = PkgMgrTool.getVerCode(context, appMarketPkgName)
            val appStoreInfo = AppStoreInfo.Builder().verCode(appMarketVersionCode).verName(appMarketPkgName).build()

            // lastUpdateTime and the strategy id list are the values parseResponse stored after
            // the last successful fetch, sent back to the server with each request.
            val strategyRequest = StrategyRequest.Builder().apiVer(100).appInfo(appInfo).sdkInfo(sdkInfo)
                    .localInfo(localInfo).devInfo(devInfo).thirdOprEnvList(thirdOprEnvList)
                    .strategyVersion("V3")
                    .appStoreInfo(appStoreInfo).lastUpdateTime(InnerStrategyUtils.getStrategyLastUpdateTime(context))
                    .strategyId(InnerStrategyUtils.getStrategyIdList(context)).build()
            AdLogUtils.d(TAG, "StrategyRequest=$strategyRequest")
            // Returns the wire-format bytes that reqOnlineStrategy uses as the POST body.
            return StrategyRequest.ADAPTER.encode(strategyRequest)
        } catch (e: Exception) {
            AdLogUtils.w(TAG, "", e)
            return null
        }
    }

    /**
     * Runs on the calling thread and blocks it through network I/O and retry sleeps; every claimed
     * request, including one that throws, is reported through EventReportUtils with its cost time
     * and an error code.
     */
    private fun reqOnlineStrategy() {

        AdLogUtils.d(TAG, "reqOnlineStrategy...start")
        if (InnerStrategyUtils.needUpdateStrategy(context)) {
            AdLogUtils.d(TAG, "reqOnlineStrategy...needUpdateStrategy prepareReqData!")

            // getAndSet(false) returns true only for the caller that found the task idle;
            // concurrent callers get false and return without sending a request.
            if (requestFinished.getAndSet(false)) {
                AdLogUtils.d(TAG, "reqOnlineStrategy...isRequestFinish false")
                // Checks again after claiming the flag, because a request finished by another
                // thread just before may already have moved the next update time forward.
                if (InnerStrategyUtils.needUpdateStrategy(context)) {
                    var netResponse: NetResponse? = null
                    var strategyResponse: StrategyResult? = null
                    // mIsRetry becomes true after the first attempt and is included in the report,
                    // so the event shows whether more than one attempt was made.
                    var mIsRetry = false
                    var mRetryCount = 0
                    // Holds the last HTTP code other than 200 or 30x, or CODE_NULL_RESPONSE; it
                    // stays 0 if the network was never available or the first attempt succeeded.
                    var lastErrorCode = 0
                    var errorCode: String? = null
                    val startTime = System.currentTimeMillis()
                    var mCurLocalPosIds: String? = null
                    try {
                        val dataBytes = buildRequestData()
                        // Declares protobuf bodies in both directions and accepts gzip;
                        // parseResponse decompresses when the server answers with gzip
                        // Content-Encoding.
                        val reqHeaders: MutableMap<String, String> = HashMap(8)
                        reqHeaders["Content-Type"] = "application/x-protobuf"
                        reqHeaders["Accept-Encoding"] = "gzip"
                        reqHeaders["Accept"] = "application/x-protobuf"
                        val reqUrl = InnerStrategyUtils.getStrategyUrl(context)

                        val netRequest = NetRequest.Builder()
                                .setData(dataBytes).setHttpMethod("POST").setUrl(reqUrl).setHeaderMap(reqHeaders)
                                .setKeepAlive(true).build()
                        AdLogUtils.d(TAG, "netRequest length is $netRequest")
                        // Makes up to three attempts; a 200 or a redirect ends the loop at once
                        // whatever its parse result, while other codes and null responses go round
                        // again.
                        while (mRetryCount < MAX_DEFAULT_RETRY_COUNT) {
                            if (mIsRetry) {
                                // The backoff grows linearly: before the second attempt
                                // mRetryCount is 1, so the task sleeps 2 seconds, and before the
                                // third it sleeps 4 seconds.
                                TimeUnit.SECONDS.sleep((mRetryCount shl 1).toLong())
                            }
                            AdLogUtils.d(TAG, "isRetry = $mIsRetry,mRetryCount=$mRetryCount,sleep = ${mRetryCount shl 1}")
                            // Without a network the attempt is still counted but nothing is sent,
                            // so lastErrorCode keeps its previous value.
                            if (ConnMgrTool.isNetworkAvailable(context)) {
                                netResponse = NetClient.getInstance().execute(context, netRequest)
                                AdLogUtils.d(TAG, "netResponse = $netResponse")
                                if (netResponse != null) {
                                    if (HttpURLConnection.HTTP_OK == netResponse.code) {
                                        //马上处理http 200的返回码
                                        strategyResponse = parseResponse(netResponse)
                                        // The response is closed only after parseResponse has read
                                        // its input stream.
                                        netResponse.close()
                                        break
                                    } else if (HttpURLConnection.HTTP_MOVED_PERM == netResponse.code
                                            || HttpURLConnection.HTTP_MOVED_TEMP == netResponse.code) {
                                        // Follows one redirect hop, resending the same body and
                                        // headers to the Location URL.
                                        strategyResponse = doStrategyResponseMoved(netResponse.headers.headerMap, reqHeaders, dataBytes)
                                        netResponse.close()
                                        break
                                    } else {
                                        AdLogUtils.w(TAG, "ReqStrategyRunnable http code=" + netResponse.code + ",msg=" + (netResponse.message ?: "null"))
                                        lastErrorCode = netResponse.code
                                        netResponse.close()
                                    }
                                } else {
                                    AdLogUtils.d(TAG, "ReqStrategyRunnable netResponse = null")
                                    lastErrorCode = CODE_NULL_RESPONSE
                                }
                            }
                            mIsRetry = true
                            mRetryCount++
                        }
                        // The error code is the last failing HTTP code, plus an underscore and the
                        // result's errCode on success; for example, a 503 followed by a 200 yields
                        // "503_" plus that errCode, and a first-try success yields "0_" plus it.
                        errorCode = lastErrorCode.toString()
                        // When no usable result came back, the next update is scheduled 30 seconds
                        // ahead; otherwise parseResponse has already stored the next time.
                        if (strategyResponse != null) {
                            mCurLocalPosIds = strategyResponse.stgListString
                            errorCode += "_" + strategyResponse.errCode
                        } else {
                            // 30秒后再次请求
                            InnerStrategyUtils.putStrategyNextUpdateTime(context, System.currentTimeMillis() + 30 * 1000)
                        }
                    } catch (e: Exception) {
                        AdLogUtils.w(TAG, "", e)
                        errorCode = CODE_REQ_FAILED.toString()
                    } finally {
                        // Runs whether or not an exception occurred, so every claimed request
                        // produces exactly one report event.
                        val requestCostTime = System.currentTimeMillis() - startTime
                        EventReportUtils.onEventReqStrategy(context, mCurLocalPosIds, requestCostTime.toString(), errorCode, mIsRetry)
                    }
                    AdLogUtils.d(TAG, "reqOnlineStrategy isRequestFinish is true")
                    // Releases the guard only after reporting, so another request cannot start
                    // before this one is fully recorded.
                    requestFinished.getAndSet(true)

                } else {
                    AdLogUtils.d(TAG, "reqOnlineStrategy isRequestFinish is false")
                    // Releases the guard without sending anything, because the re-check found that
                    // no update is due.
                    requestFinished.set(true)
                }

            }


        }

    }

    /**
     * Entry point for the task callback; on the main thread the request is queued to
     * ThreadPoolTool and this method returns at once, otherwise it runs synchronously, so the
     * logged cost covers the whole request only off the main thread.
     */
    override fun execute() {
        val start = System.currentTimeMillis()
        if (InnerStrategyUtils.needUpdateStrategy(context)) {
            if (CheckUtils.isMainThread()) {
                ThreadPoolTool.executeTask { reqOnlineStrategy() }
            } else {
                reqOnlineStrategy()
            }
        }
        AdLogUtils.d(TAG, "doRequest cost Time " + (System.currentTimeMillis() - start))
    }

    /**
     * Maps ConnMgrTool's net type string to the proto enum; null and any string other than wifi,
     * 2g, 3g or 4g become CONNECTION_UNKNOWN.
     */
    private fun getConnectionType(context: Context): DevStatus.ConnectionType {
        var type = DevStatus.ConnectionType.CONNECTION_UNKNOWN
        val strNetworkType = ConnMgrTool.getNetType(context)
        if (strNetworkType != null) {
            when (strNetworkType) {
                "wifi" -> type = DevStatus.ConnectionType.WIFI
                "2g" -> type = DevStatus.ConnectionType.CELL_2G
                "3g" -> type = DevStatus.ConnectionType.CELL_3G
                "4g" -> type = DevStatus.ConnectionType.CELL_4G
                else -> {
                }
            }
        }
        return type
    }

    /**
     * 解析策略Response
     *
     * @param netResponse
     */
    private fun parseResponse(netResponse: NetResponse): StrategyResult? {
        // 判断是否是gzip
        var isGzip = false
        val responseHeaderMap = netResponse.headers.headerMap
        // Gzip is detected only from the header under the exact key Content-Encoding, with its
        // value compared without regard to case.
        if (!CheckUtils.isMapEmpty(responseHeaderMap)) {
            isGzip = "gzip".equals(responseHeaderMap["Content-Encoding"], ignoreCase = true)
        }
        AdLogUtils.d(TAG, "responseHeaderMap = $responseHeaderMap")
        var localLocalPosIds: String? = null
        // Returns null when there is no body stream, the body is empty after decompression, or
        // decoding yields null; in those cases no next update time is stored here.
        val inputStream = netResponse.inputStream
        if (inputStream != null) {
            // 这里假定http返回码为200 就去做解析
            var byteArray = StreamTool.toByteArray(inputStream)
            if (isGzip) {
                byteArray = Ungzip.decompress(byteArray)
            }
            if (byteArray != null && byteArray.isNotEmpty()) {
                val strategyResponse = StrategyResponse.ADAPTER.decode(byteArray)

                AdLogUtils.d(TAG, "strategyResponse=$strategyResponse")
                if (strategyResponse != null) {
                    // 1.先判断开关的
                    val logPrintSwitch = strategyResponse.logPrintSwitch
                    // The server can only switch debug logging on; false or absent leaves the
                    // current logging state unchanged.
                    if (logPrintSwitch != null) {
                        if (logPrintSwitch) {
                            AdLogUtils.enableDebug()
                        }
                    }
                    // 2.将数据封装到StrategyResponseData里面
                    val code = strategyResponse.code ?: StrategyResponse.DEFAULT_CODE
                    // Code 0 is a fresh strategy: the cache gets the decoded data and the
                    // decompressed bytes are saved, so the file copy matches what was parsed.
                    if (code == 0) {
                        val strategyResponseData = StrategyResponseData(strategyResponse)
                        obtainStrategyTask.doUpdate(strategyResponseData)
                        obtainStrategyTask.saveToFile(byteArray)
                        val lastUpdateTime = strategyResponse.lastUpdateTime
                        // The stored time goes into the lastUpdateTime field of the next request.
                        InnerStrategyUtils.putStrategyLastUpdateTime(context, lastUpdateTime)
                        if (!CheckUtils.isListEmpty(strategyResponse.posIdInfoList)) {
                            val builder = StringBuilder()
                            for (posIdInfo in strategyResponse.posIdInfoList) {
                                builder.append(posIdInfo.strategyId).append(",")
                            }
                            // Removes the trailing comma, so ids 11 and 12 become "11,12"; the
                            // list is non-empty here, so a comma is always present to remove.
                            builder.deleteCharAt(builder.length - 1)
                            // This stored list is sent as strategyId in the next request.
                            InnerStrategyUtils.putStrategyIdList(context, builder.toString())
                        }
                        // The reported id list comes from StrategyUtils over the wrapped data, not
                        // from the string stored above.
                        localLocalPosIds = StrategyUtils.getStrategyIdList(strategyResponseData.posIdInfoDataMap)
                    } else if (code == 1005) {
                        // 1005  数据一致
                        AdLogUtils.d(TAG, "ReqStrategyRunnable code=1005, no new data")
                    } else if (code == 1004) {
                        // 1004 清空缓存的策略
                        obtainStrategyTask.doUpdate(null)
                        // Clears both the in-memory strategy and the saved file.
                        obtainStrategyTask.saveToFile(null)
                    } else {
                        AdLogUtils.d(TAG, "ReqStrategyRunnable code=$code , no action for this.")
                    }
                    AdLogUtils.d(TAG, "ReqStrategyRunnable code=" + strategyResponse.code + ", msg = " + strategyResponse.msg)
                    //3.处理服务器返回的nexttime
                    val nextUpdateTime = strategyResponse.nextTime ?: System.currentTimeMillis() + 5 * 60 * 1000L
                    InnerStrategyUtils.putStrategyNextUpdateTime(context, nextUpdateTime)
                    //记录本次策略的地域代码
                    val region = RegionTool.getRegion(context)
                    // The region is recorded after every decoded response, whatever its code.
                    InnerStrategyUtils.putLastRegion(context, region)
                    // The ids are non-null only for code 0; reqOnlineStrategy reports them and
                    // appends the result's errCode to its error code.
                    return StrategyResult(code, localLocalPosIds)
                }
            }
        }

        AdLogUtils.d(TAG, "ReqStrategyRunnable strategyResponse is null!")
        return null
    }

    /**
     * Handles a 301 or 302 by resending the original POST to the Location header without checking
     * the network first; a missing header or null response gives null, which makes
     * reqOnlineStrategy schedule a retry in 30 seconds.
     */
    private fun doStrategyResponseMoved(resHeaderMap: Map<String, String?>?, reqHeaderMap: Map<String, String>?, dataBytes: ByteArray?): StrategyResult? {
        //{代表301或者302了}
        AdLogUtils.d(TAG, "doStrategyResponseMoved...")
        if (!CheckUtils.isMapEmpty(resHeaderMap)) {
            //有可能是Location或者location
            var locationUrl = resHeaderMap!!["Location"]
            // Map keys are case-sensitive here, so both spellings are tried.
            if (TextUtils.isEmpty(locationUrl)) {
                locationUrl = resHeaderMap["location"]
            }
            if (TextUtils.isEmpty(locationUrl)) {
                return null
            }
            //重写建立一个请求
            val netRequest = NetRequest.Builder()
                    .setData(dataBytes).setHttpMethod("POST").setUrl(locationUrl).setHeaderMap(reqHeaderMap)
                    .setKeepAlive(true).build()

            //重新建立网络连接
            val netResponse = NetClient.getInstance().execute(context, netRequest)
            if (netResponse != null) {
                val strategyResult = parseResponse(netResponse)
                // Closed after parsing, as in the main loop.
                netResponse.close()
                return strategyResult
            }
        }
        return null
    }


}
