/*
 * Builds and sends analytics events for the lifecycle of a mixed-source ad: response shown,
 * exposure, click, close, download, install, playback, failure and internal exceptions. Each
 * public method checks its inputs and fills a fresh ArrayMap with the same base fields, such as
 * app id, chain id, position, placement, strategy id looked up by position, and request and trace
 * ids. It then adds event-specific fields and passes the map to STManager.onEvent. Most ad-level
 * events also send a hash made from the ad id, and several methods first hand the ad's event URL
 * lists to MonitorReportUtils. Exposure and click reports are sent only from the
 * MonitorReportUtils callback, so their stat event waits for the tracking links. Failures inside
 * the try blocks are logged as warnings and not passed to the caller.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action2;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixtavio.acs.st.STManager;
import com.ixtavio.ad.overseas.base.monitor.CheckUtils;
import com.ixtavio.ad.overseas.base.monitor.ClickInfo;
import com.ixtavio.ad.overseas.base.monitor.ListCallback;
import com.ixtavio.ad.overseas.base.monitor.MonitorReportUtils;
import com.ixtavio.cmn.an.crypt.CryptUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.api.IMixAdResponse;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;

import java.util.List;
import java.util.Map;

/**
 * 上报工具类.
 */
public final class MixReportUtils {
    /**
     * Reports a whole mixed response rather than one ad, so it reads ids from IMixAdResponse and
     * sends no ad id, trace id or event hash. A null context or response is logged and dropped.
     */
    public static void reportAdShow(Context context, IMixAdResponse response) {
        if(context == null || response == null) {
            AdLogUtils.d("MixReportUtils", "recordAdShowEvent param err! context == null or adData == null");
            return;
        }

        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("dataType", "mix_fr_show");
            reportData.put("chainId", response.getChainId());
            reportData.put("adPos", response.getPosId());
            reportData.put("mdPos", response.getPlacementId());
            reportData.put("placementId", response.getPlacementId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(response.getPosId()));
            // The request id is filled with the chain id, since the response object is only asked
            // for its chain id here.
            reportData.put("reqId", response.getChainId());
            reportData.put("adSource", "adServer");
            // Success flag and raw code come from the same value: ret 0 gives reqRet "1" and
            // errCode "0", while ret 3 gives reqRet "0" and errCode "3".
            reportData.put("reqRet", response.getRet() == 0 ? "1" : "0");
            reportData.put("errCode", String.valueOf(response.getRet()));
            reportData.put("costTime", String.valueOf(response.getCostTime()));
            reportData.put("sdkVersion", "2.4.7");
            AdLogUtils.d("MixReportUtils", "recordAdShowEvent map=" + reportData);
            STManager.getInstance().onEvent(context, reportData);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Fires the close tracking links for the ad, then sends a close stat event tagged with the ad
     * id hash.
     */
    public static void reportAdClose(Context context, IAdData adData) {
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils", "reportClose param err! context == null or adData == null");
            return;
        }

        // This call sits before and outside the try block, so the close links for event list 5 are
        // triggered even if building or sending the stat event later fails, and an exception from
        // this call reaches the caller.
        MonitorReportUtils.INSTANCE.triggerLinks(context, adData.getEventUrlList(5));
        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("dataType", "mix_fr_close");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("placementId", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adSpec", Integer.toString(adData.getCreative()));
            reportData.put("adSource", "adServer");
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("reqRet", "1");
            reportData.put("adId", adData.getId());
            reportData.put("extsType", adData.getTypeCode());
            reportData.put("sdkVersion", "2.4.7");
            AdLogUtils.d("MixReportUtils", "recordAdPlayFail map=" + reportData);
            // The event hash is the encrypted form of the ad id joined with "&adServer", with
            // every "-" replaced by "$". For example, an encrypted value "ab-c-d" becomes
            // "ab$c$d". Together with the "102" argument it goes to the four-argument onEvent; the
            // same steps recur in the other ad-level reports.
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Sends the download-start stat event, with price from the ecpm and the store source, and then
     * reports event list 3 as a click to the monitor.
     */
    public static void reportDownloadStart(Context context, IAdData adData) {
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils","reportDownload start param err! context == null or adData == null!");
            return;
        }

        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("dataType", "mix_fr_down");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adSpec", Integer.toString(adData.getCreative()));
            reportData.put("price", Long.toString(adData.getEcpm()));
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("storeSource", Integer.toString(adData.getStoreType()));
            reportData.put("adId", adData.getId());
            reportData.put("sdkVersion", "2.4.7");
            AdLogUtils.d("MixReportUtils","reportDownload start map="+reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
            // The monitor click comes after the stat event in the same try, so if encryption or
            // onEvent throws, the list 3 links are not reported. No click area, event type,
            // ClickInfo or callback is given.
            MonitorReportUtils.INSTANCE.reportClick(context, adData.getEventUrlList(3), null,null,null,null);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Triggers the install links from event list 4, then builds the install stat event in
     * recordInstall. The null check here returns before any link is fired.
     */
    public static void reportInstall(Context context, IAdData adData) {
        AdLogUtils.d("MixReportUtils","reportInstall...");
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils","reportInstall param err! context == null or adData == null!");
            return;
        }
        MonitorReportUtils.INSTANCE.triggerLinks(context, adData.getEventUrlList(4));
        recordInstall(context, adData);
    }

    /**
     * Carries the same fields as the download-start event, but with dataType "mix_fr_install" and
     * no monitor call. Its own null check also guards any other caller.
     */
    private static void recordInstall(Context context, IAdData adData) {
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils","reportDownload start param err! context == null or adData == null!");
            return;
        }
        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("sdkVersion", "2.4.7");
            reportData.put("dataType", "mix_fr_install");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adSpec", Integer.toString(adData.getCreative()));
            reportData.put("price", Long.toString(adData.getEcpm()));
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("storeSource", Integer.toString(adData.getStoreType()));
            reportData.put("adId", adData.getId());
            AdLogUtils.d("MixReportUtils","recordInstall start map="+reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Exposure reporting runs in two stages. First the monitor reports event list 1, and then its
     * callback sends the stat event through recordAdExpEvent with the tracking links it returns.
     */
    public static void reportAdExpose(Context context, IAdData adData) {
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils", "recordAdExpEvent param err! context == null or adData == null");
            return;
        }

        try{
            // Context and adData are captured by the anonymous callback, so they stay referenced
            // until the monitor invokes onResult. The try here only covers starting the report,
            // not the callback.
            MonitorReportUtils.INSTANCE.reportClick(context, adData.getEventUrlList(1),null, null, null, new ListCallback() {
                @Override
                public void onResult(List trackingLinks) {
                    recordAdExpEvent(adData, context, trackingLinks);
                }
            });
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Joins the tracking links, each followed by ";", into one string. For example, ["u1", "u2"]
     * gives "u1;u2;". A null or empty list, as judged by CheckUtils, leaves the value null.
     */
    private static void recordAdExpEvent(IAdData adData, Context context, List trackingLinks) {
        String trackingVale = null;
        if(!CheckUtils.INSTANCE.isListEmpty(trackingLinks)) {
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < trackingLinks.size(); i++) {
                builder.append(trackingLinks.get(i));
                builder.append(";");
            }
            trackingVale = builder.toString();
        }

        Map<String, String> reportData = new ArrayMap<>(16);
        reportData.put("appId", AppManager.Companion.getInstance().getAppId());
        reportData.put("sdkVersion", "2.4.7");
        reportData.put("dataType", "mix_fr_expose");
        reportData.put("adId", adData.getId());
        reportData.put("reqId", adData.getReqId());
        reportData.put("chainId", adData.getChainId());
        reportData.put("adPos", adData.getPosId());
        reportData.put("mdPos", adData.getPlacementId());
        reportData.put("placementId", adData.getPlacementId());
        reportData.put("traceId", adData.getTraceId());
        reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
        reportData.put("extsType", adData.getTypeCode());
        reportData.put("adSpec", Integer.toString(adData.getCreative()));
        reportData.put("adSource", "adServer");
        reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
        // The "trk" key is added only when at least one link was joined, so an exposure without
        // tracking links omits the key rather than sending an empty value.
        if(!TextUtils.isEmpty(trackingVale)) {
            reportData.put("trk", trackingVale);
        }
        AdLogUtils.d("MixReportUtils", "recordAdExpEvent map=" + reportData);
        String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
        String eventHash =encryptVal.replace("-","$");
        // Only the send is inside this try. The map building and hash steps above it run outside
        // it, so an exception there propagates into the monitor's callback.
        try {
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "recordAdExpEvent error", e);
        }
    }

    /**
     * Reports the outcome of an install. installRes is put in as given, and installReason is sent
     * as its decimal string under "installFail", so 0 becomes "0".
     */
    public static void reportInstallResult(Context context, String installRes, int installReason, IAdData adData) {
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils", "reportDownloadResult param err! context == null or adData == null!");
            return;
        }
        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("sdkVersion", "2.4.7");
            reportData.put("dataType", "mix_fr_installres");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adId", adData.getId());
            reportData.put("adSpec", Integer.toString(adData.getCreative()));
            reportData.put("price", Long.toString(adData.getEcpm()));
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("storeSource", Integer.toString(adData.getStoreType()));
            reportData.put("installRes", installRes);
            reportData.put("installFail", Integer.toString(installReason));
            AdLogUtils.d("MixReportUtils", "reportInstallRes map=" + reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Click reporting runs in two stages. The monitor reports event list 2 with the click area,
     * event type and ClickInfo, and its callback sends the click stat event with the joined
     * tracking links.
     */
    public static void reportClickArea(Context context, String clickArea, String evtType, String jumpRet, ClickInfo info, IAdData adData) {
        // An empty or null click area rejects the report, even though the log message names only
        // the context and adData.
        if(context == null || TextUtils.isEmpty(clickArea) || adData == null) {
            AdLogUtils.d("MixReportUtils", "reportClickArea param err! context == null or adData == null");
            return;
        }
        try {
            // The callback joins links the same way as the exposure path, for example ["u1"]
            // becomes "u1;", and leaves the value null when there are none. jumpRet reaches only
            // the stat event; it is not passed to the monitor call.
            MonitorReportUtils.INSTANCE.reportClick(context, adData.getEventUrlList(2), clickArea, evtType, info, new ListCallback() {
                @Override
                public void onResult(List trackingLinks) {
                    String trackingValue = null;
                    if(!CheckUtils.INSTANCE.isListEmpty(trackingLinks)) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < trackingLinks.size(); i++) {
                            builder.append(trackingLinks.get(i));
                            builder.append(";");
                        }
                        trackingValue = builder.toString();
                    }
                    AdLogUtils.d("MixReportUtils", "trackingLinks>>"+ trackingValue);
                    recordAdClick(context, clickArea, evtType, jumpRet, trackingValue, adData);
                }
            });
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Sends the click stat event through the two-argument onEvent, so unlike the other ad-level
     * events it carries no hash. clickArea, evtType and jumpRet are put in as received, including
     * null.
     */
    private static void recordAdClick(Context context, String clickArea, String evtType, String jumpRet, String trackingValue, IAdData adData) {
        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("sdkVersion", "2.4.7");
            reportData.put("dataType", "mix_fr_click");
            reportData.put("chainId", adData.getChainId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("placementId", adData.getPlacementId());
            reportData.put("adId", adData.getId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("extsType", adData.getTypeCode());
            reportData.put("adSpec", Integer.toString(adData.getCreative()));
            reportData.put("adSource", "adServer");
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("clickArea", clickArea);
            reportData.put("evtType", evtType);
            reportData.put("jumpRet", jumpRet);
            if(!TextUtils.isEmpty(trackingValue)) {
                reportData.put("trk", trackingValue);
            }
            AdLogUtils.d("MixReportUtils", "recordAdClickEvent map=" + reportData);
            // The optional "trk" key above is set only for a non-empty joined string, which
            // matches the exposure event's rule.
            STManager.getInstance().onEvent(context, reportData);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Reports an ad failure with the caller's error code, while reqRet stays fixed at "1".
     */
    public static void reportAdFail(Context context, int errCode, IAdData adData) {
        if(context == null || adData == null) {
            // Null input returns without logging, unlike most other reports in this class.
            return;
        }

        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("dataType", "mix_fr_fail");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adSource", "adServer");
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("reqRet", "1");
            reportData.put("adId", adData.getId());
            // errCode + "" turns the int into its decimal text, so -1 becomes "-1".
            reportData.put("errCode", errCode + "");
            reportData.put("sdkVersion", "2.4.7");
            AdLogUtils.d("MixReportUtils", "recordAdPlayFail map=" + reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Reports the end of playback. playedLength is sent as its decimal text in whatever unit the
     * caller uses.
     */
    public static void reportAdPlayEnd(Context context, long playedLength, boolean isPlayEnd, IAdData adData) {
        if(context == null || adData == null) {
            return;
        }
        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("dataType", "mix_fr_end");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adSource", "adServer");
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("reqRet", "1");
            reportData.put("adId", adData.getId());
            reportData.put("playedLength", playedLength + "");
            // endType is "1" when playback reached its end and "0" otherwise, for example after an
            // early stop.
            reportData.put("endType", isPlayEnd ? "1" : "0");
            reportData.put("sdkVersion", "2.4.7");
            AdLogUtils.d("MixReportUtils", "recordAdPlayEnd map=" + reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Reports use of a playback function named by funcType. An empty or null funcType rejects the
     * report, as does a null context or adData.
     */
    public static void reportAdPlayFunc(Context context, String funcType, IAdData adData) {
        if(context == null || TextUtils.isEmpty(funcType) || adData == null) {
            AdLogUtils.d("MixReportUtils", "recordAdPlayFunc param err! context == null or funcType is empty or adData == null!");
            return;
        }

        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("dataType", "mix_fr_func");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adSource", "adServer");
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("reqRet", "1");
            reportData.put("adId", adData.getId());
            reportData.put("funcType", funcType);
            reportData.put("sdkVersion", "2.4.7");
            AdLogUtils.d("MixReportUtils", "recordAdPlayFunc map=" + reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }


    /**
     * Sends no stat event. It only reports event list 3 to the monitor as a click in the given
     * download area, with no callback.
     */
    public static void reportDownloadArea(Context context, String downloadArea, String evtType, boolean isClick, IAdData adData) {
        if (context == null || adData == null || TextUtils.isEmpty(downloadArea)) {
            AdLogUtils.w("MixReportUtils", "reportDownload: context == null or adData == null or area is empty!");
            return;
        }
        try {
            // isClick selects both codes: true gives click result type "5" and event type "1", and
            // false gives "6" and "6". evtType goes into the ClickInfo as its jump result, not as
            // the event type.
            ClickInfo info = new ClickInfo.Builder()
                    .setClickResultType(isClick ? "5" : "6")
                    .setJumpRet(evtType)
                    .build();
            MonitorReportUtils.INSTANCE.reportClick(context, adData.getEventUrlList(3), downloadArea, isClick ? "1" : "6", info, null);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Reports the outcome of a download. downRes is put in as given, and downFail is sent as its
     * decimal text.
     */
    public static void reportDownloadResult(Context context, String downRes, int downFail, IAdData adData) {
        if(context == null || adData == null) {
            AdLogUtils.d("MixReportUtils","reportDownloadResult param err! context == null or adData == null!");
            return;
        }

        try {
            Map<String, String> reportData = new ArrayMap<>(16);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("sdkVersion", "2.4.7");
            reportData.put("dataType", "mix_fr_downresult");
            reportData.put("chainId", adData.getChainId());
            reportData.put("mdPos", adData.getPlacementId());
            reportData.put("adPos", adData.getPosId());
            reportData.put("stgId", AdStrategyLoader.getInstance().getStrategyId(adData.getPosId()));
            reportData.put("reqId", adData.getReqId());
            reportData.put("traceId", adData.getTraceId());
            reportData.put("adId", adData.getId());
            reportData.put("adSpec", Integer.toString(adData.getCreative()));
            reportData.put("price", Long.toString(adData.getEcpm()));
            reportData.put("adServerSource", Integer.toString(adData.getAdmSource()));
            reportData.put("storeSource", Integer.toString(adData.getStoreType()));
            reportData.put("downRes", downRes);
            reportData.put("downFail", Integer.toString(downFail));
            AdLogUtils.d("MixReportUtils","reportDownloadResult map="+reportData);
            String encryptVal = CryptUtils.encrypt(adData.getId() + "&adServer");
            String eventHash =encryptVal.replace("-","$");
            STManager.getInstance().onEvent(context, reportData, "102", eventHash);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }

    /**
     * Reports an SDK-level exception that is tied to a chain id rather than an ad. No argument is
     * checked, so null values go into the map as they are, and it uses the two-argument onEvent
     * with no hash.
     */
    public static void reportException(Context context, String chainId, String errCode, String errMsg) {
        try {
            Map<String, String> reportData = new ArrayMap<>(8);
            reportData.put("appId", AppManager.Companion.getInstance().getAppId());
            reportData.put("sdkVersion", "2.4.7");
            reportData.put("dataType", "mix_fr_ept");
            reportData.put("chainId", chainId);
            reportData.put("errCode", errCode);
            reportData.put("errMsg", errMsg);
            AdLogUtils.d("MixReportUtils", "reportException map=" + reportData.toString());
            STManager.getInstance().onEvent(context, reportData);
        } catch (Exception e) {
            AdLogUtils.w("MixReportUtils", "", e);
        }
    }
}
