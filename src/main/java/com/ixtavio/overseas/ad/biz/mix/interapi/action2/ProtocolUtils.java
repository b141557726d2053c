/*
 * Builds the JSON body for a mixed ad request and turns the server's JSON reply into ad entity
 * objects. buildRequestBody puts device, app and identity fields into a "header" object and
 * placement and extension fields into a "data" object. Device facts that rarely change are cached
 * in a static CommonInfo the first time it runs. parseResponse checks "ret", then walks data,
 * posMap, the request's placement and its ads, handing each level to parseSlot, parseAd and
 * smaller parsers for materials, tracks, rank lists and ext objects chosen by scene. Both public
 * methods catch every Throwable and return a null body or an error-coded response instead of
 * throwing.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action2;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.CommonUtils;
import com.ixtavio.cmn.an.dvcinfo.AndroidIdTool;
import com.ixtavio.cmn.an.dvcinfo.BuildInfoTool;
import com.ixtavio.cmn.an.dvcinfo.LocaleTool;
import com.ixtavio.cmn.an.dvcinfo.OsInfoTool;
import com.ixtavio.cmn.an.syssvc.net.LinkSpeedTool;
import com.ixtavio.cmn.an.syssvc.net.NetTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgTool;
import com.ixtavio.cmn.an.syssvc.telephony.TelephonyTool;
import com.ixtavio.cmn.an.syssvc.window.WindowTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.ext.RegionTool;
import com.ixtavio.cmn.nt.crypt.EncryptUtils;
import com.ixtavio.cmn.third.id.IdTool;
import com.ixtavio.cmn.third.id.ImeiTool;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.MixAdRequest;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.AdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.ExtVideoData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.MatData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.MixAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.NegativeGuideData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.PosData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.SettingsItem;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.SplashData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.TrackData;
import com.ixtavio.overseas.ad.biz.mix.interapi.response.CommonInfo;
import com.ixtavio.overseas.ad.biz.mix.interapi.response.MixAdResponse;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.cmn.base.data.PkgInfoData;
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolUtils {
    private static final String TAG = "ProtocolUtils";

    /**
     * Filled by the first buildRequestBody call and reused by every later one, so values such as
     * screen size, region, SIM data and app store version are read once per process. volatile
     * makes the stored object visible to other threads. Two threads making the first call at once
     * may each build an instance, and the last write is the one kept.
     */
    private static volatile CommonInfo sCommonInfo = null;

    /**
     * Reads the IMEI and returns "1_1_" followed by its encrypted form. When the IMEI is empty or
     * encryption returns an empty string, only the bare "1_1_" prefix is returned, so the header
     * value is never an empty string.
     */
    private static String buildImeiParam(Context context) {
        String imei = ImeiTool.getImei(context);
        AdLogUtils.d(TAG, "imei=" + imei);
        if (TextUtils.isEmpty(imei)) {
            return "1_1_";
        }
        String encryptPhone = EncryptUtils.executeEncrypt(imei);
        if (TextUtils.isEmpty(encryptPhone)) {
            return "1_1_";
        } else {
            return "1_1_" + encryptPhone;
        }
    }

    /**
     * Uses the same "1_1_" prefix scheme for any string and is applied to the Android id and the
     * coordinates. For example, empty input or an empty encryption result both give just "1_1_".
     */
    private static String encryptParam(String str) {
        if (TextUtils.isEmpty(str)) {
            return "1_1_";
        }
        String encryptPhone = EncryptUtils.executeEncrypt(str);
        if (TextUtils.isEmpty(encryptPhone)) {
            return "1_1_";
        }
        return "1_1_" + encryptPhone;
    }

    /**
     * Returns the UTF-8 bytes of {"header":{...},"data":{...}}. On any failure it logs the error,
     * reports it with code 1103 and the request's chainId, and returns null, so callers must
     * handle a null body.
     */
    public static byte[] buildRequestBody(Context context, MixAdRequest request) {
        try {
            // Only the first call fills the cache. Later calls reuse these values even if the SIM,
            // locale or screen have changed since then.
            if (null == sCommonInfo) {
                CommonInfo info = new CommonInfo();
                info.imei = buildImeiParam(context);
                info.make = BrandTool.getBrand(context);
                info.osVersion = OsInfoTool.getOsVersion();
                info.romVersion = OsInfoTool.getRomVersion();
                info.region = RegionTool.getRegion(context);
                info.simRegion = CmnUtils.getSimCountryIso(context);
                info.simProvider = CmnUtils.getSimOperator(context);
                info.carrier = TelephonyTool.getCarrier(context);
                info.screenHeight = WindowTool.getScreenHeight(context);
                info.screenWidth = WindowTool.getScreenWidth(context);
                // Joins language and country with an underscore, so a language of "en" and a
                // country of "US" give "en_US".
                info.lang = LocaleTool.getLanguage() + "_" + LocaleTool.getCountry();
                info.ua = CommonUtils.INSTANCE.getUserAgent();
                info.anId = encryptParam(AndroidIdTool.getAndroidId(context));
                info.appStoreVn = PkgTool.getVersionName(context, CmnUtils.getAppMarketPkgName(context));
                info.appStoreVc = PkgTool.getVersionCode(context, CmnUtils.getAppMarketPkgName(context));
                info.rsa3 = OsInfoTool.getRsaInfo(CmnUtils.getRsaSupport());
                sCommonInfo = info;
            }
            // This timestamp only covers the header fields up to the cost log that follows the
            // rsa3 entry, not the whole request.
            long start = System.currentTimeMillis();
            JSONObject headerObj = new JSONObject();
            headerObj.put("imei", sCommonInfo.imei);
            headerObj.put("ssoId", "");
            headerObj.put("make", sCommonInfo.make);
            headerObj.put("osVersion", sCommonInfo.osVersion);
            headerObj.put("romVersion", sCommonInfo.romVersion);
            headerObj.put("apiVersion", "1.0");
            headerObj.put("channel", "");
            headerObj.put("region", sCommonInfo.region);
            headerObj.put("systemId", "2101");
            // pkgName, versionName and versionCode are left out of the header entirely when the
            // app manager has no package info.
            PkgInfoData data = AppManager.Companion.getInstance().getAppInfoData();
            if (null != data) {
                headerObj.put("pkgName", data.getPkgName());
                headerObj.put("versionName", data.getVerName());
                headerObj.put("versionCode", data.getVerCode());
            }
            // The network type, clientTime, orientation, ids and link speed are read on every
            // call, unlike the cached fields around them.
            headerObj.put("net", getNetworkType(context));
            headerObj.put("simRegion", sCommonInfo.simRegion);
            headerObj.put("simProvider", sCommonInfo.simProvider);
            headerObj.put("carrier", sCommonInfo.carrier);
            headerObj.put("clientTime", System.currentTimeMillis());
            headerObj.put("h", sCommonInfo.screenHeight);
            headerObj.put("w", sCommonInfo.screenWidth);
            headerObj.put("lang", sCommonInfo.lang);
            headerObj.put("ua", sCommonInfo.ua);
            // Coordinates are sent only when both longitude and latitude pass validation. They go
            // out in the same encrypted "1_1_" form as other sensitive values.
            if (MixUtils.isLongitudeValid(request.lon) && (MixUtils.isLatitudeValid(request.lat))) {
                headerObj.put("lon", encryptParam(String.valueOf(request.lon)));
                headerObj.put("lat", encryptParam(String.valueOf(request.lat)));
            }
            headerObj.put("ouId", IdTool.getOuid(context));
            headerObj.put("duId", IdTool.getDuid(context));
            headerObj.put("guId", IdTool.getGuid(context));
            // When the primary gaid is empty, the backup gaid is used instead. The value put in
            // the header can still be empty if both sources have none.
            String gaid = IdTool.getGaid(context);
            if (TextUtils.isEmpty(gaid)) {
                gaid = IdTool.getBackupGaid(context);
            }
            headerObj.put("gaid", gaid);
            // Both privacy flags are inverted: a check returning true is sent as "0" and false as
            // "1".
            headerObj.put("androidPrivacy", IdTool.checkAndroidPrivacy(context) ? "0" : "1");
            headerObj.put("cosPrivacy", IdTool.checkCosPrivacy(context) ? "0": "1");
            headerObj.put("anId", sCommonInfo.anId);
            headerObj.put("ori", WindowTool.getOrientation(context));
            headerObj.put("instantVersion", "");
            headerObj.put("model", BuildInfoTool.getModel());
            headerObj.put("androidVersion", BuildInfoTool.getAndroidVersion());
            headerObj.put("appStoreVn", sCommonInfo.appStoreVn);
            headerObj.put("appStoreVc", sCommonInfo.appStoreVc);
            headerObj.put("rsa3", sCommonInfo.rsa3);
            AdLogUtils.d(TAG, "head four cost time=" + (System.currentTimeMillis() - start));
            headerObj.put("linkSpeed", LinkSpeedTool.getLinkSpeed(context));
            headerObj.put("appId", AppManager.Companion.getInstance().getAppId());
            headerObj.put("vn", "2.4.7");
            headerObj.put("scenesId", request.scenesId);
            headerObj.put("strategyId", request.stgId);
            headerObj.put("transparent", request.transparent);
            headerObj.put("chainId", request.chainId);

            JSONObject dataObj = new JSONObject();
            dataObj.put("moduleId", request.moduleId);
            dataObj.put("parModuleId", request.parModuleId);
            // posIds is always a one-element array holding only request.placementId.
            JSONArray slotIdArr = new JSONArray();
            slotIdArr.put(request.placementId);
            dataObj.put("posIds", slotIdArr);
            dataObj.put("enterId", "1");
            dataObj.put("page", request.page);
            // posSize is sent only when the array is non-null and non-empty, and each entry keeps
            // its index.
            if ((null != request.posSize) && (request.posSize.length > 0)) {
                JSONArray posArr = new JSONArray();
                for (int i = 0; i < request.posSize.length; i++) {
                    posArr.put(i, request.posSize[i]);
                }
                dataObj.put("posSize", posArr);
            }
            // The ext object exists only when dataMap has entries or bidSwitch is set, and
            // otherwise the "ext" key is absent. The bid fields are written after the map entries,
            // so they overwrite any dataMap keys named "fbToken" or "debugMode".
            JSONObject extObj = null;
            if (null != request.dataMap && request.dataMap.size() > 0) {
                extObj = new JSONObject();
                Set<String> keySet = request.dataMap.keySet();
                for (String key : keySet) {
                    String param = request.dataMap.get(key);
                    extObj.put(key, param);
                }
            }
            if (request.bidSwitch) {
                if (null == extObj) {
                    extObj = new JSONObject();
                }

                extObj.put("fbToken", request.fbToken);
                extObj.put("debugMode", request.debugMode);
            }
            if(null != extObj) {
                dataObj.put("ext", extObj);
            }

            JSONObject json = new JSONObject();
            json.put("header", headerObj);
            json.put("data", dataObj);

            AdLogUtils.d(TAG, "parseRequest..." + json.toString());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Throwable e) {
            AdLogUtils.w(TAG, "", e);
            MixReportUtils.reportException(context, request.chainId, String.valueOf(1103),
                    e.getMessage());
            return null;
        }
    }

    /**
     * Maps the NetTool code to a label: -1 gives "WIFI", and the listed groups give "2G", "3G" or
     * "4G". For example, 13 gives "4G". Any unlisted code, a null context or an exception from
     * NetTool leaves the default "UNKNOWN".
     */
    private static String getNetworkType(Context context) {
        String name = "UNKNOWN";
        if (context != null) {
            try {
                switch (NetTool.getNetType(context)) {
                    case -1:
                        name = "WIFI";
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        name = "2G";
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        name = "3G";
                        break;
                    case 13:
                        name = "4G";
                        break;
                }
            } catch (Exception e) {
                AdLogUtils.w(TAG, "", e);
            }
        }
        return name;
    }

    /**
     * A non-zero "ret" returns a response with that code, the server's "msg" and no data. A
     * missing "msg", a missing "data", "id" or any required field deeper down throws, and the
     * catch turns it into code 1109 carrying the exception message.
     */
    public static MixAdResponse parseResponse(MixAdRequest request, byte[] body) {
        MixAdResponse response;
        try {
            String json = new String(body);
            AdLogUtils.d(TAG, "parseResponse json >>" + json);
            JSONObject jsonObject = new JSONObject(json);
            int ret = jsonObject.getInt("ret");
            if (ret != 0) {
                String msg = jsonObject.getString("msg");
                response = new MixAdResponse(ret, msg, null);
                return response;
            }
            MixAdData data = new MixAdData();
            JSONObject dataJSON = jsonObject.getJSONObject("data");
            data.setId(dataJSON.getString("id"));
            data.setImei(dataJSON.optString("imei"));
            long expireTimeMillis = -1;
            // A positive expireSeconds becomes an absolute deadline, so 300 gives the current time
            // plus 300000 ms. A missing, zero or negative value leaves -1. The 1000L multiplier
            // keeps the product in long arithmetic so large second counts do not overflow int.
            int expireSeconds = dataJSON.optInt("expireSeconds", -1);
            if (expireSeconds > 0) {
                expireTimeMillis = System.currentTimeMillis() + expireSeconds * 1000L;
            }
            data.setExpireTimeMillis(expireTimeMillis);
            // If posMap is missing or has no entry for this placementId, the response still
            // succeeds with ret 0 but carries no PosData.
            JSONObject posMap = dataJSON.optJSONObject("posMap");
            if (null != posMap) {
                JSONObject posObj = posMap.optJSONObject(request.placementId);
                if (null != posObj) {
                    data.setPosData(parseSlot(request, posObj, expireTimeMillis));
                }
            }
            response = new MixAdResponse(ret, "", data);
            return response;
        } catch (Throwable e) {
            AdLogUtils.w(TAG, "parseResponse", e);
            response = new MixAdResponse(1109, e.getLocalizedMessage(), null);
            return response;
        }
    }

    /**
     * "ads", "templateId" and "posType" are required, and a missing one aborts the whole response
     * with 1109. The other keys are optional and default to empty strings. Each value is stored in
     * the setter exactly as written, even where the key and setter names differ. An empty ads
     * array leaves the ad list unset.
     */
    private static PosData parseSlot(MixAdRequest request, JSONObject json, long expireTimeMillis) throws JSONException {
        if (null == json) {
            return null;
        }
        PosData data = new PosData();
        JSONArray array = json.getJSONArray("ads");
        if (array.length() > 0) {
            List<AdData> adDataList = new ArrayList<>();
            // Every ad gets the same expiry deadline. One malformed ad throws and fails the entire
            // response rather than being skipped.
            for (int i = 0; i < array.length(); i++) {
                JSONObject adJSON = array.getJSONObject(i);
                AdData adData = parseAd(request, adJSON, expireTimeMillis);
                adDataList.add(adData);
            }
            data.setAdList(adDataList);
        }

        data.setName(json.getString("templateId"));
        data.setCount(json.getInt("posType"));
        data.setType(json.optString("moreBtnText"));
        data.setSlot(json.optString("moreBtnUrl"));
        data.setArea(json.optString("icon"));
        data.setLanguage(json.optString("title"));
        // Produces the unique "pid" strings of the placement ranks, or null when there are none or
        // parsing fails.
        data.setTags(parseRankList(json.optJSONArray("placementRanks")));
        return data;
    }

    /**
     * Handles two shapes. A non-empty "adm" marks a bid ad that keeps only admSource, styleCode,
     * its own placementId and adm, and it returns early. Otherwise a native ad needs id, typeCode,
     * styleCode, bizType and showFlag. Its posId and placementId come from the request, not from
     * the JSON.
     */
    private static AdData parseAd(MixAdRequest mixAdRequest, JSONObject json, long expireTimeMillis) throws JSONException {
        if (null == json) {
            return null;
        }
        AdData data = new AdData();
        String adm = json.optString("adm");
        data.setAdmSource(json.optInt("admSource"));
        if (!TextUtils.isEmpty(adm)) {
            data.setStyleCode(json.optString("styleCode"));
            AdLogUtils.e(TAG,"PLACEMENT_ID>>" + json.optString("placementId"));
            data.setBidPlacementId(json.optString("placementId"));
            data.setAdm(json.optString("adm"));

            return data;
        }
        data.setId(json.getString("id"));
        data.setTypeCode(json.getString("typeCode"));
        data.setStyleCode(json.getString("styleCode"));
        data.setTitle(json.optString("title"));
        data.setSubTitle(json.optString("subTitle"));
        data.setTargetUrl(json.optString("targetUrl"));
        data.setPosId(mixAdRequest.posId);
        data.setPlacementId(mixAdRequest.placementId);
        data.setExpireMilliSeconds(expireTimeMillis);

        // Each material goes through parseMat, so a material without "url" throws and fails the
        // response.
        JSONArray matArr = json.optJSONArray("mats");
        if ((null != matArr) && (matArr.length() > 0)) {
            MatData[] mats = new MatData[matArr.length()];
            for (int i = 0; i < matArr.length(); i++) {
                mats[i] = parseMat(matArr.getJSONObject(i));
            }
            data.setMats(mats);
        }

        data.setBtnText(json.optString("btnText"));
        data.setDplUrl(json.optString("dplUrl"));
        data.setInstantUrl(json.optString("instantUrl"));
        data.setVideoUrl(json.optString("videoUrl"));
        data.setVideoDuration(json.optInt("videoDuration"));
        data.setPkg(json.optString("pkg"));
        data.setAppSize(json.optInt("appSize"));
        // Each track must have "event" and "urls", because parseTrack reads them with required
        // getters.
        JSONArray trackArr = json.optJSONArray("tracks");
        if ((null != trackArr) && (trackArr.length() > 0)) {
            TrackData[] tracks = new TrackData[trackArr.length()];
            for (int i = 0; i < trackArr.length(); i++) {
                tracks[i] = parseTrack(trackArr.getJSONObject(i));
            }
            data.setTracks(tracks);
        }
        data.setTraceId(json.optString("traceId"));
        data.setChannel(json.optString("channel"));
        data.setExtId(json.optString("extId"));
        data.setBizType(json.getInt("bizType"));
        data.setShowFlag(json.getLong("showFlag"));
        data.setEcpm(json.optLong("ecpm"));
        data.setAdText(json.optString("adText"));
        data.setAdDesc(json.optString("adDesc"));
        // storeType defaults to 1 when the key is absent, while the other optional ints here
        // default to 0.
        data.setStoreType(json.optInt("storeType", 1));
        data.setEdlUrl(json.optString("edlUrl"));
        // The same "ext" object may be read twice: once by scene id through parseByType, and again
        // as video settings when styleCode is "4".
        data.setExt(parseByType(mixAdRequest.scenesId, json.optJSONObject("ext")));
        data.setInstalledText(json.optString("installedText"));
        data.setDownloadStyle(json.optInt("dStyle"));
        // adLogo is optional and stays null when absent, but a logo object that is present must
        // contain "url".
        data.setAdLogo(parseMat(json.optJSONObject("adLogo")));
        if ("4".equals(data.getStyleCode())) {
            ExtVideoData videoData = parseVideoExt(json.optJSONObject("ext"));
            data.setExtVideoData(videoData);
        }
        return data;
    }

    /**
     * Every field is optional. Missing ints become 0 and missing strings become empty, so this
     * parser never throws on absent keys.
     */
    private static ExtVideoData parseVideoExt(JSONObject json) {
        if (null == json) {
            return null;
        }
        ExtVideoData data = new ExtVideoData();
        data.setPlayType(json.optInt("playType"));
        data.setVideoRate(json.optString("videoRate"));
        data.setVideoSpec(json.optString("videoSpec"));
        data.setVideoCacheFlag(json.optInt("videoCacheFlag"));
        data.setVideoCacheSize(json.optInt("videoCacheSize"));
        return data;
    }

    /**
     * countdown, showSkipBn, reqInterval, actionType, forceJsInit, surfingType and gbClickToast
     * are required. A splash ext missing any of them throws out to parseResponse, which returns
     * 1109 for the whole response.
     */
    private static SplashData parseAdExt(JSONObject json) throws JSONException {
        if (null == json) {
            return null;
        }
        SplashData data = new SplashData();
        data.setAdLogo(parseMat(json.optJSONObject("adLogo")));
        data.setAdText(json.optString("adText"));
        data.setCountdown(json.getLong("countdown"));
        data.setShowSkipBtn(json.getBoolean("showSkipBn"));
        data.setReqInterval(json.getInt("reqInterval"));
        data.setActionType(json.getInt("actionType"));
        data.setMaterialId(json.optString("meterialId"));
        data.setIconFile(parseMat(json.optJSONObject("iconFile")));
        data.setForceJsInit(json.getBoolean("forceJsInit"));
        data.setInstallCompletedAction(json.optInt("installedAction"));
        data.setExtraAction(json.optInt("extraAction"));
        data.setInstallCompletedAction(json.optInt("installCompletedAction"));
        data.setSurfingType(json.getInt("surfingType"));
        data.setGbClickToast(json.getBoolean("gbClickToast"));
        return data;
    }

    /**
     * Copies the three optional colour strings into NegativeGuideData: titleColor into title,
     * descColor into message and brandColor into confirmText. It never throws.
     */
    private static NegativeGuideData parseColors(JSONObject json) {
        if (null == json) {
            return null;
        }
        NegativeGuideData guideData = new NegativeGuideData();
        guideData.setTitle(json.optString("titleColor"));
        guideData.setMessage(json.optString("descColor"));
        guideData.setConfirmText(json.optString("brandColor"));
        return guideData;
    }

    /**
     * "url" is required, while md5 defaults to an empty string and size to 0 when absent.
     */
    private static MatData parseMat(JSONObject json) throws JSONException {
        if (null == json) {
            return null;
        }
        MatData data = new MatData();
        data.setUrl(json.getString("url"));
        data.setMd5(json.optString("md5"));
        data.setSize(json.optLong("size"));
        return data;
    }

    // Picks the ext parser by scene id: 120 splash, 170 colors.
    private static Object parseByType(int adType, JSONObject json) throws JSONException {
        if (null == json) {
            return null;
        }

        if (120 == adType) {
            return parseAdExt(json);
        } else if (170 == adType) {
            return parseColors(json);
        }

        // Any scene id other than 120 or 170 returns null, so the ext payload is dropped for those
        // scenes.
        return null;
    }

    /**
     * "event" and "urls" are both required. An empty urls array leaves the track's urls unset
     * instead of storing a zero-length array.
     */
    private static TrackData parseTrack(JSONObject json) throws JSONException {
        if (null == json) {
            return null;
        }
        TrackData data = new TrackData();
        data.setEvent(json.getInt("event"));
        JSONArray urlArr = json.getJSONArray("urls");
        if ((null != urlArr) && (urlArr.length() > 0)) {
            String[] urls = new String[urlArr.length()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = urlArr.getString(i);
            }
            data.setUrls(urls);
        }
        return data;
    }

    /**
     * Returns null for a null or empty array, or if any exception occurs while iterating.
     * Otherwise it returns the distinct pid strings in first-seen order and skips entries that
     * parseRank rejects. For example, pids a, b, a give [a, b].
     */
    private static ArrayList<String> parseRankList(JSONArray jsonArray) {
        ArrayList<String> result = null;
        if (jsonArray == null || jsonArray.length() == 0) {
            return result;
        }
        try {
            result = new ArrayList<>();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                SettingsItem item = parseRank(jsonArray.getJSONObject(i));
                if (item != null && !result.contains(item.getName())) {
                    result.add(item.getName());
                }
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "parseRankDataList", e);
            return null;
        }
        return result;
    }

    /**
     * All four keys, pid, rank, ecpm and self, are required. If one is missing, the error is
     * logged and null is returned, so only that entry is skipped and the rest of the list is kept.
     */
    private static SettingsItem parseRank(JSONObject json) {
        if (null == json) {
            return null;
        }
        try {
            SettingsItem rankItem = new SettingsItem();
            rankItem.setName(json.getString("pid"));
            rankItem.setCount(json.getInt("rank"));
            rankItem.setRatio(json.getDouble("ecpm"));
            rankItem.setEnabled(json.getBoolean("self"));
            return rankItem;
        } catch (Exception e) {
            AdLogUtils.w(TAG, "parseRankData", e);
        }
        return null;
    }
}
