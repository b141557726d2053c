/*
 * Holds the int codes shared across the ad API: creative formats (checked at compile time through
 * the Creative annotation), ad-choices corner positions, URL kinds, store types, orientations and
 * scene ids. Scene ids step by 10, from 10 to 170. Every value is a compile-time constant, so
 * callers inline it, and changing a value means rebuilding the code that uses it.
 */
package com.ixtavio.overseas.ad.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Final and holding only static members plus a nested annotation, so it acts as a namespace of
 * codes.
 */
public final class AdConstants {

    /**
     * 广告的展现形式
     */
    @IntDef(flag = true, value = {
            AdConstants.CREATIVE_UNKNOWN,
            AdConstants.CREATIVE_NATIVE_SMALL,
            AdConstants.CREATIVE_NATIVE_LARGE,
            AdConstants.CREATIVE_BANNER_SMALL,
            AdConstants.CREATIVE_BANNER_LARGE,
            AdConstants.CREATIVE_BANNER_MEDIUM,
            AdConstants.CREATIVE_BANNER_FULL,
            AdConstants.CREATIVE_BANNER_LEADER_BOARD,
            AdConstants.CREATIVE_NATIVE_BANNER,
            AdConstants.CREATIVE_BANNER_SMART,
            AdConstants.CREATIVE_REWARDED_VIDEO,
            AdConstants.CREATIVE_SELF_AD
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Creative {

    }

    public static final int CREATIVE_UNKNOWN = 0;

    public static final int CREATIVE_NATIVE_SMALL = 1;

    public static final int CREATIVE_NATIVE_LARGE = 2;

    public static final int CREATIVE_BANNER_SMALL = 3;

    public static final int CREATIVE_BANNER_LARGE = 4;

    public static final int CREATIVE_BANNER_MEDIUM = 5;

    public static final int CREATIVE_BANNER_FULL = 6;

    public static final int CREATIVE_BANNER_LEADER_BOARD = 7;

    public static final int CREATIVE_NATIVE_BANNER = 8;

    public static final int CREATIVE_BANNER_SMART = 9;

    public static final int CREATIVE_REWARDED_VIDEO = 10;

    public static final int CREATIVE_SELF_AD = 11;

    /**
     * 询问广告自定义按钮的位置
     */
    public static final int ADCHOICES_TOP_LEFT = 0;
    /**
     * With ADCHOICES_TOP_LEFT, the corner codes go clockwise: 0 top left, 1 top right, 2 bottom
     * right, 3 bottom left.
     */
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    /**
     * There are two URL kinds: 0 for an ordinary link and 1 for a deep link.
     */
    public static final int URL_NORMAL = 0;
    public static final int URL_DEEPLINK = 1;

    public static final int DEFAULT_GZIP_SIZE = 1024;


    /**
     * 应用商店的类型
     * 1. 自有应用商店
     * 2. Google
     */
    public static final int STORE_TYPE_OWN_MARKET = 1;

    /**
     * Store codes start at 1, so 0 matches neither store type.
     */
    public static final int STORE_TYPE_GOOGLE_PLAY = 2;

    /**
     * Orientation codes also start at 1, so 0 is neither portrait nor landscape.
     */
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    /*
     * 场景id
     */

    /**
     * 浏览器插屏
     */
    public static final int SCENESID_BROWSER = 10;
    /**
     * 天气插屏
     */
    public static final int SCENESID_WEATHER = 20;
    /**
     * 工具启动插屏
     */
    public static final int SCENESID_TRIP = 30;
    /**
     * 桌面插屏
     */
    public static final int SCENESID_DESKTOP = 40;
    /**
     * 主题启动插屏
     */
    public static final int SCENESID_THEME_DETAIL = 50;
    /**
     * 去海外页面插屏
     */
    public static final int SCENESID_INTERNATIONAL = 60;
    /**
     * 近场服务插屏
     */
    public static final int SCENESID_NEAR_SERVICE = 70;
    /**
     * 主题商城
     */
    public static final int SCENESID_SHOP = 80;
    /**
     * 锁屏插屏
     */
    public static final int SCENESID_LOCK_SCREEN = 90;


    /**
     * 合并的游戏插屏
     */
    public static final int SCENESID_COMBINED_GAMES =100;

    /**
     * 计步插屏
     */
    public static final int SCENESID_STEP_COUNT =110;

    /**
     * 系统开屏
     */
    public static final int SCENESID_SYS_OPEN_SCREEN = 120;

    /**
     * 利息插屏
     */
    public static final int SCENESID_WALLET_LOAN = 130;

    /**
     * oFun积分
     */
    public static final int SCENESID_OFUN_CARD = 140;

    /**
     * 主题商城负一屏(快应用)
     */
    public static final int SCENESID_NEGATIVE_SHOP = 150;

    /**
     * 浏览器负一屏(品牌馆)
     */
    public static final int SCENESID_NEGATIVE_BRAND = 160;

    /**
     * 浏览器负一屏(浏览器使用指南)
     */
    public static final int SCENESID_NEGATIVE_GUIDE = 170;
}
