/*
 * Holds the compile-time constants of the ad strategy SDK: storage file and preference key names,
 * strategy result codes, numeric channel ids with their ad source strings, creative type ids, and
 * error messages with their error codes. Being `const val` in an object, each value is inlined at
 * its use site, so changing one needs callers rebuilt.
 */
package com.ixtavio.overseas.ad.strategy.api

/**
 * @Desc the constants of  ad strategy sdk.
 */
object StrategyConstants {

    const val STRATEGY_VERSION = "V3"

    const val AD_STRATEGY_FILE_NAME = "ad_strategy.ini"

    const val OVERSEAS_AD_SP_FILE_NAME = "com.ixtavio.overseas.ad.prefs"

    const val STRATEGY_ID_LIST = "strategyIdList"

    const val STRATEGY_LAST_UPDATE_TIME = "strategyLastUpdateTime";

    const val STRATEGY_NEXT_UPDATE_TIME = "strategyNextUpdateTime";

    /** The strategy succeeded. */
    const val STRATEGY_CODE_OK = 0

    const val STRATEGY_DEFAULT_GZIP_SIZE = 1024;

    /** The strategy invalid. */
    const val STRATEGY_CODE_INVALID = 1004

    /** The strategy no new data. */
    const val STRATEGY_CODE_NO_NEW_DATA = 1005

    const val STRATEGY_RETRY_COUNT = 3

    const val PKG_NAME_OF_GOOGLE_APP = "com.android.vending";

    const val PKG_NAME_OF_FACEBOOK = "com.facebook.katana";

    const val CHANNEL_APP_STORE = 4;

    /** adServer channel */
    const val CHANNEL_ADSERVER = 5

    /**
     * StrategyUtils.getAdSource returns this string for CHANNEL_ADSERVER (5).
     */
    const val ADSOURCE_ADSERVER = "adServer";

    const val LAST_REGION = "lastRegion";

    /**
     * StrategyUtils.getAdSource maps channel ids 1, 2, 5 and 6 to their ADSOURCE_* strings and 0
     * to "CHANNEL_UNKNOWN"; any other id, such as CHANNEL_KIKA (3) or CHANNEL_APP_STORE (4), comes
     * back as its number in text, e.g. "3".
     */
    const val CHANNEL_UNKNOWN = 0

    const val CHANNEL_GOOGLE = 1

    const val CHANNEL_FACEBOOK = 2

    /** kika channel */
    const val CHANNEL_KIKA = 3

    /** vungle channel */
    const val CHANNEL_VUNGLE = 6

    const val ADSOURCE_GOOGLE = "google"

    const val ADSOURCE_FACEBOOK = "facebook"

    const val ADSOURCE_VUNGLE = "vungle"

    /**
     * Creative ids run from 0 (unknown) to 11 with no gaps, so a new type takes 12.
     */
    const val CREATIVE_UNKNOWN = 0

    const val CREATIVE_NATIVE_SMALL_IMAGE = 1

    const val CREATIVE_NATIVE_LARGE_IMAGE = 2

    const val CREATIVE_STANDARD_BANNER = 3

    const val CREATIVE_LARGE_BANNER = 4

    const val CREATIVE_MEDIUM_RECTANGLE_BANNER = 5

    const val CREATIVE_FULL_BANNER = 6

    const val CREATIVE_LEADER_BOARD_BANNER = 7

    const val CREATIVE_NATIVE_BANNER = 8

    const val CREATIVE_SMART_BANNER = 9

    const val CREATIVE_REWARDED_VIDEO = 10

    const val CREATIVE_SELF_SUP_AD = 11

    /**
     * Each ERROR_MSG_* string pairs by name with an ERROR_CODE_* value below.
     */
    const val ERROR_MSG_UNKNOWN = "unknown error."

    const val ERROR_MSG_OBTAIN_STRATEGY_IS_NULL = "obtain strategy is null."

    const val ERROR_MSG_POS_ID_STRATEGY_IS_NULL = "the posId strategy is null."

    const val ERROR_MSG_POS_ID_STATUS_EXCEPTION = "the posId status exception."

    const val ERROR_MSG_POS_ID_CHANNEL_INFO_IS_NULL = "the posId channel info is null."

    const val ERROR_MSG_UNKNOWN_CHANNEL = "unknown channel."

    const val ERROR_MSG_UNKNOWN_CREATIVE = "unknown creative."

    /**
     * Error codes sit at 10001 and up, apart from the strategy result codes 0, 1004 and 1005
     * above.
     */
    const val ERROR_CODE_UNKNOWN = 10001

    const val ERROR_CODE_OBTAIN_STRATEGY_IS_NULL = 10002

    const val ERROR_CODE_POS_ID_STRATEGY_IS_NULL = 10003

    const val ERROR_CODE_POS_ID_STATUS_EXCEPTION = 10004

    const val ERROR_CODE_POS_ID_CHANNEL_INFO_IS_NULL = 10005

    const val ERROR_CODE_UNKNOWN_CHANNEL = 10006

    const val ERROR_CODE_UNKNOWN_CREATIVE = 10007

    const val ERROR_CODE_CREATIVE_INFO_LIST_NULL = 10008
}
