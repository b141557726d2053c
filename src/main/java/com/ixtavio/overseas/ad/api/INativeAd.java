package com.ixtavio.overseas.ad.api;

public interface INativeAd extends IMultipleAd {

    /**
     * 原生广告类型
     */
    int NATIVE_CREATIVE_SMALL_IMAGE = 1;
    /**
     * Image creatives 1 and 2 equal AdConstants.CREATIVE_NATIVE_SMALL and CREATIVE_NATIVE_LARGE.
     */
    int NATIVE_CREATIVE_LARGE_IMAGE = 2;

    /**
     * 渠道
     */
    int CHANNEL_GOOGLE = 1;
    /**
     * Channel ids start at 1; 0 is not a defined channel.
     */
    int CHANNEL_FACEBOOK = 2;
    int CHANNEL_KIKA = 3;
    int CHANNEL_APP_STORE = 4;
    int CHANNEL_ADSERVER = 5;
    int CHANNEL_VUNGLE = 6;

    /**
     * 创意形式
     */
    int CREATIVE_STANDARD_BANNER = 3; //标准横幅
    /**
     * Values 3 to 11 repeat AdConstants' banner, rewarded video and self ad creatives, so a change
     * to one list must be made in the other.
     */
    int CREATIVE_LARGE_BANNER = 4; //大横幅
    int CREATIVE_MEDIUM_RECT_BANNER = 5; //中矩形
    int CREATIVE_FULL_BANNER = 6; //全尺寸横幅
    int CREATIVE_LEADER_BOARD_BANNER = 7; //黄金广告位
    int CREATIVE_NATIVE_BANNER = 8; // 原生广告
    int CREATIVE_SMART_BANNER = 9; //智能横幅
    int CREATIVE_REWARDED_VIDEO = 10; //激励视频
    int CREATIVE_SELF_SUP_AD = 11; //开屏

    /**
     * @return 获取广告创意，以及CTA
     */
    String getAdCallToAction();

    /**
     * @return 广告标题
     */
    String getHeadline();

    /**
     * @return 广告描述
     */
    String getBody();

    /**
     * @return 获取广告的图标
     */
    String getIconUrl();

    /**
     * @return 获取广告的开发者
     */
    String getAdvertiser();

    /**
     * @return 获取翻译
     */
    String getAdTranslation();

    /**
     * @return 获取价格
     */
    String getPrice();
}
