/*
 * Holds one parsed ad (text, media, links, app package details and tracking URLs) and exposes it
 * through IAdData, together with validity checks and reporting hooks. The parser fills the object
 * through its setters. Readers then call isAdValid, which checks isAdExpired first, to decide
 * whether the ad can be used. They call getCreative and getUiType to choose a presentation and
 * getEventUrlList to collect the tracking URLs for one event. Click, expose, download, close and
 * install events go to MixAdActionUtils and MixReportUtils with this object as the subject. The
 * ext slot carries either a SplashData or a NegativeGuideData, which the typed getters read back.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.CommonUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdData implements IAdData {
    private String adText; //广告文案的文本信息
    /**
     * Read as an absolute time in epoch milliseconds, because isAdExpired compares it directly
     * with System.currentTimeMillis(). If it is left at 0, every check treats the ad as expired.
     */
    private long expireMilliSeconds; //广告过期时间(毫秒)
    private int downloadStyle;//下载按钮文案样式
    private int videoDuration;

    private String id;//广告标识
    private String typeCode;
    private String styleCode;
    private String title;//广告标题
    private String subTitle;//广告副标题
    private String targetUrl;//跳转链接
    private MatData[] mats; //素材列表
    private String btnText; //	下载按钮文案
    private String dplUrl;//deeplink
    private String instantUrl;
    private String videoUrl;
    private String pkg;
    private int appSize;
    private String traceId;
    private String channel;
    private String extId;
    private long showFlag;
    private String adm; //Embedded ad markup
    private int admSource;
    /**
     * Holds whatever extra payload the parser attached. getSplashData and getNegativeGuideData
     * return it only when it has the matching type, and return null otherwise.
     */
    private Object ext;
    private MatData adLogo;
    private int bizType;
    private ExtVideoData extVideoData;
    private int storeType;
    private String edlUrl;
    private String posId;
    private String adDesc;
    private boolean cacheVideo;

    @Override
    public TrackData[] getTracks() {
        // Returns the stored array itself, the same one that getEventUrlList scans, so changes a
        // caller makes to its elements are seen there too.
        return tracks;
    }

    /**
     * Each entry pairs one event code with its URLs, and several entries may share an event.
     * getEventUrlList merges all entries that match.
     */
    private TrackData[] tracks;

    /**
     * Generated once when the object is built and never changed, so every report sent for this
     * instance carries the same request id.
     */
    private final String reqId = CommonUtils.INSTANCE.generateUuid();
    private long costTime;

    private String bidPlacementId;

    private String placementId;

    private String chainId;

    private String installedText;

    public String getInstalledText() {
        return installedText;
    }

    public void setInstalledText(String installedText) {
        this.installedText = installedText;
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public String getEdlUrl() {
        return edlUrl;
    }

    @Override
    public ExtVideoData getExtVideoData() {
        return extVideoData;
    }

    @Override
    public int getBizType() {
        return bizType;
    }

    @Override
    public MatData getAdLogo() {
        return adLogo;
    }

    @Override
    public boolean isCacheVideo() {
        return cacheVideo;
    }

    @Override
    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTypeCode() {
        return typeCode;
    }

    @Override
    public int getVideoDuration() {
        return videoDuration;
    }

    @Override
    public String getAdText() {
        // Null and empty both fall back to the fixed label "AD", so callers always get non-empty
        // text.
        if (TextUtils.isEmpty(adText)) {
            return "AD";
        } else {
            return adText;
        }
    }

    @Override
    public long getEcpm() {
        return ecpm;
    }

    @Override
    public String getStyleCode() {
        return styleCode;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public String getAdvertiser() {
        // Exposes subTitle as the advertiser name and turns null into an empty string, so this
        // getter never returns null.
        if (TextUtils.isEmpty(subTitle)) {
            return "";
        } else {
            return subTitle;
        }
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public MatData[] getMats() {
        return mats;
    }

    @Override
    public String getBtnText() {
        return btnText;
    }

    @Override
    public String getDplUrl() {
        return dplUrl;
    }

    @Override
    public long getCostTime() {
        return costTime;
    }

    @Override
    public String getInstantUrl() {
        return instantUrl;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String getPkg() {
        return pkg;
    }

    @Override
    public int getAppSize() {
        return appSize;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public String getExtId() {
        return extId;
    }

    private long ecpm; //千次展示收益

    @Override
    public long getShowFlag() {
        return showFlag;
    }

    @Override
    public String getAdm() {
        return adm;
    }

    @Override
    public int getAdmSource() {
        return admSource;
    }

    @Override
    public int getStoreType() {
        return storeType;
    }

    public void setAdLogo(MatData adLogo) {
        this.adLogo = adLogo;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setExpireMilliSeconds(long expireMilliSeconds) {
        this.expireMilliSeconds = expireMilliSeconds;
    }

    public void setExtVideoData(ExtVideoData extVideoData) {
        this.extVideoData = extVideoData;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public String getChainId() {
        return chainId;
    }

    @Override
    public void onClickArea(String clickArea) {
        // Uses the application-wide context from AppManager, because this interface callback
        // receives no Context.
        MixAdActionUtils.onClickAreaDefault(AppManager.Companion.getInstance().getContext(), clickArea, this);
    }

    /**
     * Sends the same expose report as reportExpose, but with the application context instead of
     * one supplied by the caller.
     */
    @Override
    public void onExpose() {
        MixReportUtils.reportAdExpose(AppManager.Companion.getInstance().getContext(), this);
    }

    @Override
    public boolean isVideo() {
        // Both conditions are needed: a videoUrl with any other styleCode, or styleCode "4" with
        // no videoUrl, gives false. setVideoUrl has already encoded the URL checked here.
        return (!TextUtils.isEmpty(videoUrl) && "4".equals(styleCode));
    }

    @Override
    public boolean isAdValid() {
        // Checks run in order: expiry, then typeCode. For example, an unexpired ad with typeCode
        // "2", pkg set, storeType 2 and an empty edlUrl fails. The same ad with storeType 0
        // passes.
        AdLogUtils.d("AdData", "isAdValid typeCode=" + typeCode + ",pkg=" + pkg + ",storeType=" + storeType + ",edlUrl=" + edlUrl + ",targetUrl=" + targetUrl);
        if (isAdExpired()) {
            return false;
        }
        if ("2".equals(typeCode)) {
            if (TextUtils.isEmpty(pkg)) {
                return false;
            }
            return !(storeType == 2 && TextUtils.isEmpty(edlUrl));
        } else if ("1".equals(typeCode)) {
            // For typeCode "1", only a non-empty targetUrl matters; pkg and storeType are ignored.
            return !TextUtils.isEmpty(targetUrl);
        }
        // Any other typeCode, including null, is rejected.
        return false;
    }

    @Override
    public void reportClickArea(Context context, String clickArea, String downFailReason) {
        MixReportUtils.reportClickArea(context, clickArea,
                downFailReason, "1", null, this);
    }

    @Override
    public void destroy() {
        // Only logs; no field is cleared, so the object can still be read after this call.
        AdLogUtils.d("AdData", "destroy()");
    }

    @Override
    public void reportDownload(Context context, String area, boolean isSucceed,
                               boolean fromServer) {
        // A success sends "1" to the report, and a failure sends "-3".
        MixReportUtils.reportDownloadArea(context, area, isSucceed ? "1" : "-3", fromServer, this);
    }

    @Override
    public void reportClose(Context context) {
        MixReportUtils.reportAdClose(context, this);
    }

    @Override
    public void reportExpose(Context context) {
        MixReportUtils.reportAdExpose(context, this);
    }

    @Override
    public void reportInstall(Context context) {
        MixReportUtils.reportInstall(context, this);
    }

    public boolean isAdExpired() {
        AdLogUtils.d("AdData", "System.currentTimeMillis()>>" + System.currentTimeMillis() + ", expireMilliSeconds>>" + expireMilliSeconds);
        // Positive only once the current time has passed the stored time, so an ad is still valid
        // at the exact expiry millisecond. For example, expiry 1000 at time 1000 gives 0, which is
        // not expired.
        return (System.currentTimeMillis() - expireMilliSeconds) > 0;
    }

    @Override
    public String getAdDesc() {
        return adDesc;
    }

    @Override
    public int getDownloadStyle() {
        return downloadStyle;
    }

    @Override
    public int getCreative() {
        // Video ads that carry extVideoData are classified by their video spec. All other ads,
        // including video ads without extVideoData, are classified by styleCode.
        if (isVideo() && extVideoData != null) {
            return MixUtils.mapSwitchFlag(extVideoData.getVideoSpec());
        }
        return MixUtils.mapCreativeType(getStyleCode());
    }

    public int getUiType() {
        // typeCode "1" always gives 1. Otherwise storeType 2 gives 1 and anything else gives 2.
        // For example, typeCode "2" with storeType 2 gives 1, typeCode "2" with storeType 0 gives
        // 2, and a null typeCode falls through to the storeType check.
        return "1".equals(typeCode) ? 1 : storeType == 2 ? 1 : 2;
    }

    public SplashData getSplashData() {
        // Reads the value through getExt rather than the field, then relies on instanceof, so a
        // NegativeGuideData or any other payload gives null here.
        Object ext = getExt();
        if (ext == null) {
            return null;
        }
        try {
            if (ext instanceof SplashData) {
                return (SplashData) ext;
            }
        } catch (Exception e) {
            AdLogUtils.w("AdData", "", e);
        }
        return null;
    }

    public NegativeGuideData getNegativeGuideData() {
        // Mirrors getSplashData: a SplashData or other payload stored in ext gives null.
        Object ext = getExt();
        if (ext == null) {
            return null;
        }
        try {
            if (ext instanceof NegativeGuideData) {
                return (NegativeGuideData) ext;
            }
        } catch (Exception e) {
            AdLogUtils.w("AdData", "", e);
        }
        return null;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public String toString() {
        return "AdData{" +
                "id='" + id + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", styleCode='" + styleCode + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", mats=" + Arrays.toString(mats) +
                ", btnText='" + btnText + '\'' +
                ", dplUrl='" + dplUrl + '\'' +
                ", instantUrl='" + instantUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoDuration=" + videoDuration +
                ", pkg='" + pkg + '\'' +
                ", appSize=" + appSize +
                ", traceId='" + traceId + '\'' +
                ", channel='" + channel + '\'' +
                ", extId='" + extId + '\'' +
                ", bizType=" + bizType +
                ", showFlag=" + showFlag +
                ", adText='" + adText + '\'' +
                ", ext=" + ext +
                ", extVideoData=" + extVideoData +
                ", storeType=" + storeType +
                ", edlUrl=" + edlUrl +
                ", placementId=" + bidPlacementId +
                ", tracks=" + Arrays.toString(tracks) +
                '}';
    }

    public void setEcpm(long ecpm) {
        this.ecpm = ecpm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setMats(MatData[] mats) {
        this.mats = mats;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setDplUrl(String dplUrl) {
        this.dplUrl = dplUrl;
    }

    public void setInstantUrl(String instantUrl) {
        this.instantUrl = instantUrl;
    }

    public void setVideoUrl(String videoUrl) {
        // Non-empty URLs are stored encoded through CmnUtils.encodeUrl. Null and empty values are
        // stored unchanged, so isVideo still sees them as empty.
        if (!TextUtils.isEmpty(videoUrl)) {
            this.videoUrl = CmnUtils.encodeUrl(videoUrl);
            return;
        }
        this.videoUrl = videoUrl;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setShowFlag(long showFlag) {
        this.showFlag = showFlag;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public void setAdmSource(int admSource) {
        this.admSource = admSource;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setEdlUrl(String edlUrl) {
        this.edlUrl = edlUrl;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setDownloadStyle(int downloadStyle) {
        this.downloadStyle = downloadStyle;
    }

    @Override
    public String getBidPlacementId() {
        return bidPlacementId;
    }

    public void setBidPlacementId(String bidPlacementId) {
        this.bidPlacementId = bidPlacementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setCacheVideo(boolean cacheVideo) {
        this.cacheVideo = cacheVideo;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setTracks(TrackData[] tracks) {
        this.tracks = tracks;
    }

    @Override
    public List<String> getEventUrlList(int event) {
        // Returns null when there are no tracks at all. When tracks exist but none match the
        // event, it returns an empty list, so callers must handle both cases.
        if (tracks == null || tracks.length == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        // A null TrackData element throws inside the loop. The catch logs it and returns the URLs
        // gathered before that element, so later entries are skipped.
        try {
            for (TrackData trackData : tracks) {
                if (trackData.getEvent() == event) {
                    if (trackData.getUrls() != null && trackData.getUrls().length > 0) {
                        for (String url : trackData.getUrls()) {
                            // Null and empty URLs are dropped, but duplicate URLs across entries
                            // are kept in scan order.
                            if (!TextUtils.isEmpty(url)) {
                                list.add(url);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AdLogUtils.w("AdData", e.getMessage());
        }
        return list;
    }

    @Override
    public int hashCode() {
        // Keeps identity hashing, which matches the inherited identity equals. Two ads with equal
        // fields are still distinct keys.
        return super.hashCode();
    }
}
