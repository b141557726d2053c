/*
 * Flattened, default-filled snapshot of a StrategyResponse proto. The constructor copies scalar
 * fields with empty-string or proto-default fallbacks. It turns channel app entries into a map
 * keyed by channel code and placement entries into a map keyed by mediaPosFlag, and wraps the
 * scanner whitelists in a SafeScannerData when they are present. Every field except safeScanerData
 * is final; that one is public and writable after construction.
 */
package com.ixtavio.overseas.ad.strategy.api.response;

import android.util.ArrayMap;

import com.ixtavio.overseas.ad.biz.strategy.proto.ChannelAppInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.SafeScannerInfo;
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse;
import com.ixtavio.overseas.ad.strategy.model.SafeScannerData;

import java.util.List;
import java.util.Map;

/**
 * 策略响应精简的数据, 构造时做默认值的补单
 */
public class StrategyResponseData {

    /**
     * strategyResponse must be non-null: its fields are read without a check, so null throws
     * NullPointerException. The two maps are field initializers, which Java runs before this body,
     * so they already exist when the loops fill them.
     */
    public StrategyResponseData(StrategyResponse strategyResponse) {
        this.code = (null == strategyResponse.code) ? StrategyResponse.DEFAULT_CODE : strategyResponse.code;
        this.msg = (null == strategyResponse.msg) ? "" : strategyResponse.msg;

        List<ChannelAppInfo> channelAppInfos = strategyResponse.channelAppInfo;
        if (null != channelAppInfos && channelAppInfos.size() > 0) {
            for (int i = 0; i < channelAppInfos.size(); i++) {
                ChannelAppInfo channelAppInfo = channelAppInfos.get(i);
                if (null != channelAppInfo) {
                    ChannelAppInfoData channelAppInfoData = new ChannelAppInfoData(channelAppInfo);
                    // Keyed by the converted channel number. A later entry with the same number
                    // replaces an earlier one, and all entries whose channel was null share key 0.
                    channelAppInfoDataMap.put(channelAppInfoData.channel, channelAppInfoData);
                }
            }
        }

        List<PosIdInfo> posIdInfos = strategyResponse.posIdInfoList;
        if (null != posIdInfos && posIdInfos.size() > 0) {
            for (int i = 0; i < posIdInfos.size(); i++) {
                PosIdInfo posIdInfo = posIdInfos.get(i);
                if (null != posIdInfo) {
                    PosIdInfoData posIdInfoData = new PosIdInfoData(posIdInfo);
                    // Keyed by mediaPosFlag, with the same last-wins rule; entries that lack the
                    // flag share the empty-string key.
                    posIdInfoDataMap.put(posIdInfoData.mediaPosFlag, posIdInfoData);
                }
            }
        }

        this.nextTime = (null == strategyResponse.nextTime) ? StrategyResponse.DEFAULT_NEXTTIME : strategyResponse.nextTime;
        this.ext = (null == strategyResponse.ext) ? "" : strategyResponse.ext;
        this.adServerUrl = (null == strategyResponse.adserver_url) ? "" : strategyResponse.adserver_url;
        // This is a plain int, so zero or negative values fall back to
        // DEFAULT_ADSERVER_REQUEST_TIMEOUT.
        this.adServerRequestTimeout = (strategyResponse.adserver_request_timeout > 0) ? strategyResponse.adserver_request_timeout : StrategyResponse.DEFAULT_ADSERVER_REQUEST_TIMEOUT;

        SafeScannerInfo safeScannerInfo = strategyResponse.safeScannerInfo;
        // With no scanner info the field stays null, so readers must check it.
        if (safeScannerInfo != null) {
            SafeScannerData safeScaner = new SafeScannerData(safeScannerInfo.appPackageWhiteList, safeScannerInfo.install_channel_whitelist);
            this.safeScanerData = safeScaner;
        }

        this.marketToken = (null == strategyResponse.marketToken) ? "" : strategyResponse.marketToken;
        // An absent lastUpdateTime gives 0 and an absent logPrintSwitch gives false; these are
        // literal fallbacks rather than proto defaults.
        this.lastUpdateTime = strategyResponse.lastUpdateTime != null ? strategyResponse.lastUpdateTime : 0L;
        this.logPrintSwitch = strategyResponse.logPrintSwitch != null ? strategyResponse.logPrintSwitch : false;
    }

    /**
     * 响应code
     */
    public final int code;

    /**
     * 错误信息
     */
    public final String msg;

    /**
     * 渠道参数
     */
    public final Map<Integer, ChannelAppInfoData> channelAppInfoDataMap = new ArrayMap<>();

    /**
     * 广告位参数
     */
    public final ArrayMap<String, PosIdInfoData> posIdInfoDataMap = new ArrayMap<>();

    /**
     * 下次请求时间
     */
    public final long nextTime;

    /**
     * 透传字段
     */
    public final String ext;

    /**
     * 自建adserverurl, 默认 ""
     */
    public final String adServerUrl;

    /**
     * adserver 请求超时时间
     */
    public final int adServerRequestTimeout;

    /**
     * 即装即扫数据
     */
    public SafeScannerData safeScanerData;

    /**
     * market authtoken
     */
    public final String marketToken;

    /**
     * last update time
     */
    public final long lastUpdateTime;

    /**
     * log print switch
     */
    public final boolean logPrintSwitch;

    @Override
    public String toString() {
        return "StrategyResponseData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", channelAppInfoDataMap=" + channelAppInfoDataMap +
                ", posIdInfoDataMap=" + posIdInfoDataMap +
                ", nextTime=" + nextTime +
                ", ext='" + ext + '\'' +
                ", adServerUrl='" + adServerUrl + '\'' +
                ", adServerRequestTimeout=" + adServerRequestTimeout +
                ", safeScanerData=" + safeScanerData +
                ", marketToken='" + marketToken + '\'' +
                '}';
    }
}
