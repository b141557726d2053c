/*
 * Describes one ad returned by the mix ad service: its ids, display content, video and download
 * details, tracking data and ecpm, along with the calls that record exposure, clicks, closes,
 * downloads and installs. The constants define the string and int codes for ad styles, click
 * areas, click results, jump results, event types and download states.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import android.content.Context;

import com.ixtavio.overseas.ad.biz.mix.interapi.entity.ExtVideoData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.MatData;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.TrackData;

import java.util.List;

/**
 * 刊例接口
 *
 */
public interface IAdData {

    /**
     * UI type codes are ints, while the style, click-area, result and event codes below are
     * Strings and must be compared with equals.
     */
    int UI_TYPE_LINK = 1;
    int UI_TYPE_DOWNLOAD = 2;

    /**
     * Download state codes form the contiguous range 0 to 7, and DOWNLOAD_STATE_NONE is the zero
     * value an int field gets by default.
     */
    int DOWNLOAD_STATE_NONE = 0;
    int DOWNLOAD_STATE_DOWNLOADING = 1;
    int DOWNLOAD_STATE_PAUSE = 2;
    int DOWNLOAD_STATE_CANCEL = 3;
    int DOWNLOAD_STATE_FINISH = 4;
    int DOWNLOAD_STATE_FAIL = 5;
    int DOWNLOAD_STATE_INSTALLING = 6;
    int DOWNLOAD_STATE_INSTALLED = 7;

    /**
     * Style codes are not one sequence: native styles use 1, 2 and 5, video 4, reward 8 and
     * banners 11 to 13.
     */
    String STYLE_CODE_REWARD = "8";
    String STYLE_CODE_VIDEO = "4";

    String STYLE_CODE_NATIVE_BANNER = "5";
    String STYLE_CODE_NATIVE_LARGE = "1";
    String STYLE_CODE_NATIVE_SMALL = "2";

    String STYLE_CODE_BANNER_LARGE = "12";
    String STYLE_CODE_BANNER_MEDIUM = "13";
    String STYLE_CODE_BANNER_SMALL = "11";

    /**
     * click 上报点位
     */
    String CLICK_AREA_TITLE = "1";// 标题
    /**
     * Click-area codes do not follow declaration order: ADVERTISER is 5 while DESC is 8 and ICON
     * is 7.
     */
    String CLICK_AREA_PIC = "2";// 图片
    String CLICK_AREA_CTA_BUTTON = "3";// 行动按钮
    String CLICK_AREA_AD_LOGO = "4";// 广告标识
    String CLICK_AREA_DESC = "8";// 描述
    String CLICK_AREA_ADVERTISER = "5";// 广告主
    String CLICK_AREA_OTHER = "6";// 其他
    String CLICK_AREA_ICON = "7";// 小图标

    /**
     * 点击后的结果码
     */
    String RESULT_OTHER = "0";// 其他
    String RESULT_WEB_URL = "1";// 外部 web 链接
    String RESULT_DEEP_LINK = "2";// deepLink
    String RESULT_APP_HOME = "3";// 应用首页（拉起）
    String RESULT_QA = "4";
    String RESULT_APP_SHOP = "5";// 应用商店

    /**
     * These two are ints, unlike the String event and result codes around them.
     */
    int URL_NORMAL = 0;// 普通 url
    int URL_DEEPLINK = 1;// deepLink

    String TYPE_LINK = "1";// 链接广告
    String TYPE_APP = "2";// 应用广告

    String EVENT_TYPE_APP_DOWNLOAD = "1";// 应用下载
    String EVENT_TYPE_DEEPLINK = "2";// deepLink
    String EVENT_TYPE_TARGET_LINK = "3";// 打开 targetLink 页面
    String EVENT_TYPE_OPEN_APP = "4"; // 打开应用
    String EVENT_TYPE_OTHER = "5";// 其他
    String EVENT_TYPE_GP_DOWNLOAD = "6";// GP 商店


    /**
     * 跳转对应的结果码
     *
     * 成功
     */
    String JUMP_SUCC = "1";
    /**
     * 未知错误
     */
    String JUMP_ERR_UNKOWEN = "0";
    /**
     * deeplink 跳转失败
     */
    String JUMP_ERR_DEEPLINK = "-1";
    /**
     * targetLink 跳转失败
     */
    String JUMP_ERR_TARGETLINK = "-2";
    /**
     * 拉起应用失败
     */
    String JUMP_ERR_APP = "-3";

    String getId();

    String getPosId();

    String getPlacementId();

    String getExtId();

    String getChainId();

    String getReqId();

    /**
     * 获取广告样式代码
     */
    String getStyleCode();

    /**
     * 获取广告类型代码
     */
    String getTypeCode();

    String getTitle();

    String getSubTitle();

    boolean isCacheVideo();

    String getVideoUrl();

    boolean isVideo();

    int getVideoDuration();

    String getTargetUrl();

    ExtVideoData getExtVideoData();

    int getBizType();

    String getAdText();

    String getAdDesc();

    int getCreative();

    String getPkg();

    String getDplUrl();

    String getTraceId();

    String getEdlUrl();

    String getAdvertiser();

    MatData getAdLogo();

    MatData[] getMats();

    TrackData[] getTracks();

    String getAdm();

    int getAdmSource();

    String getChannel();

    long getEcpm();

    int getStoreType();

    int getDownloadStyle();

    long getShowFlag();

    boolean isAdValid();

    String getBidPlacementId();

    String getInstantUrl();

    String getBtnText();

    Object getExt();

    int getAppSize();

    List<String> getEventUrlList(int eventType);

    /**
     * Unlike reportClickArea, takes no Context or link type, only the click area code.
     */
    void onClickArea(String clickArea);

    void onExpose();

    long getCostTime();

    void reportExpose(Context context);

    void reportClickArea(Context context, String clickArea, String linkType);

    void reportClose(Context context);

    void reportDownload(Context context, String downloadArea, boolean install, boolean isFinish);

    void reportInstall(Context context);

    void destroy();

}
