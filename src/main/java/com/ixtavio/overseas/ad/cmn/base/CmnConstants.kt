/*
 * Collects the shared constants of the ad module: a log tag, market package names, business and
 * cache identifiers, the event names, keys and coded values used in statistics reports, and cache
 * sizes and durations. Nearly all of them are compile-time const. The two market names are instead
 * built when the object loads, from CryptConstants and CryptUtils. They are exposed with
 * @JvmField, so Java callers read a static field instead of calling a getter.
 */
package com.ixtavio.overseas.ad.cmn.base

import com.ixtavio.cmn.an.crypt.CryptConstants
import com.ixtavio.cmn.an.crypt.CryptUtils
import kotlin.jvm.JvmField

object CmnConstants {

    const val BASE_LOG_TAG = "overseas_ad"
    @JvmField
    val MARKET_PKG_NAME = "com." + CryptConstants.BRAND + ".market"
    @JvmField
    val MARKET_PKG_NAME_NEW = "com." + CryptUtils.decode("") + ".market"
    const val BIZ = "102"

    const val CACHE_IMAGE = "ov_ad_image"

    const val DEFAULT_AD_TEXT = "AD"

    const val ST_VALUE_GOOGLE = "google"
    const val ST_VALUE_FACEBOOK = "facebook"
    const val ST_VALUE_VUNGLE = "vungle"
    const val ST_VALUE_ADSERVER = "adServer"
    /**
     * The backslashes stop Kotlin from reading $evtType and $area as string templates, so each
     * value holds the literal text with both dollar signs.
     */
    const val EVT_VALUE = "\$evtType\$"
    const val AREA_VALUE = "\$area\$"

    const val ST_KEY_OF_AD_ID = "adId"
    const val ST_KEY_OF_REQUEST_ID = "requestId"
    const val ST_KEY_OF_STRATEGY_ID = "stgId"
    const val ST_KEY_OF_LAST_CHAIN_ID = "lastChainId"
    const val ST_KEY_OF_CHAIN_ID = "chainId"
    const val ST_KEY_OF_REQ_ID = "reqId"
    const val ST_KEY_OF_EVT_TYPE = "evtType"
    const val ST_KEY_OF_ERR_CODE = "errCode"
    /**
     * Has the same key text as ST_KEY_OF_ERR_CODE, so a report that uses both writes into one
     * field.
     */
    const val ST_KEY_OF_REQ_ERR_CODE = "errCode"
    const val ST_KEY_OF_ERR_MSG = "errMsg"
    const val ST_KEY_OF_AD_POS = "adPos"
    const val ST_KEY_OF_MEDIA_POS = "mdPos"
    const val ST_KEY_OF_AD_SPEC = "adSpec"
    const val ST_KEY_OF_MIX_SOURCE = "adServerSource"
    const val ST_KEY_OF_AD_SOURCE = "adSource"
    const val ST_KEY_OF_REWARD_GET = "isRewardGet"
    const val ST_KEY_OF_COST_TIME = "costTime"
    const val ST_KEY_OF_PLAY_LENGTH = "playedLength"
    const val ST_KEY_OF_TRACKING_LINKS = "trk"
    const val ST_KEY_OF_VIDEO_SPEC = "videoSpec"
    const val ST_KEY_OF_IS_VIDEO = "isVideoAd"
    const val ST_KEY_OF_RETRY = "retry"
    const val ST_KEY_OF_INSTALL_RES = "installRes"
    const val ST_KEY_OF_INSTALL_FAIL = "installFail"
    const val ST_KEY_OF_DOWNLOAD_RES = "downRes"
    const val ST_KEY_OF_DOWNLOAD_FAIL = "downFail"
    const val ST_KEY_OF_PLAY_FUNC_TYPE = "funcType"
    const val ST_KEY_OF_JUMP_RET = "jumpRet"
    const val ST_KEY_OF_VIDEO_LENGTH = "videoLength"
    const val ST_KEY_OF_STORE_SOURCE = "storeSource"
    const val ST_KEY_OF_CLICK_AREA = "clickArea"
    const val ST_KEY_OF_IS_CACHE = "isCache"
    const val ST_KEY_OF_PLACEMENT_ID = "placementId"
    const val ST_KEY_OF_PRICE = "price"
    const val ST_KEY_OF_PLAY_TYPE = "playType"
    const val ST_KEY_OF_PLAY_END_TYPE = "endType"
    const val ST_KEY_OF_VIDEO_RATE = "videoRate"
    const val ST_KEY_OF_EXTS_TYPE = "extsType"
    const val ST_KEY_OF_REQ_RET = "reqRet"

    const val ST_VALUE_EVT_TYPE_OF_H5 = "1"
    const val ST_VALUE_EVT_TYPE_OF_APP = "2"
    const val ST_VALUE_EVT_TYPE_OF_DEEPLINK = "3"

    /**
     * No, fail and default all share "0", and yes and success below share "1", so a report value
     * alone cannot show which constant produced it.
     */
    const val ST_VALUE_NO = "0"
    const val ST_VALUE_FAIL = "0"
    const val ST_VALUE_DEFAULT = "0"

    const val ST_VALUE_YES = "1"
    const val ST_VALUE_SUCCESS = "1"

    /**
     * Click-area codes run from "0" for any other area through "3" for the action button.
     */
    const val ST_VALUE_CLICK_AREA_OF_OTHER = "0"
    const val ST_VALUE_CLICK_AREA_OF_TITLE = "1"
    const val ST_VALUE_CLICK_AREA_OF_IMAGE = "2"
    const val ST_VALUE_CLICK_AREA_OF_ACTION_BN = "3"

    /**
     * Event type names for statistics reports; every one in this group and the two below carries
     * the mix_fr_ prefix, while the strategy request uses mix_stg_.
     */
    const val ST_DATA_TYPE_OF_CLICK = "mix_fr_click"
    const val ST_DATA_TYPE_OF_EXCEPTION = "mix_fr_ept"
    const val ST_DATA_TYPE_OF_EXPOSE = "mix_fr_expose"
    const val ST_DATA_TYPE_OF_CLOSE = "mix_fr_close"

    const val ST_DATA_TYPE_OF_PLAY_FAIL = "mix_fr_fail"
    const val ST_DATA_TYPE_OF_PLAY_END = "mix_fr_end"
    const val ST_DATA_TYPE_OF_PLAY_FUNC = "mix_fr_func"
    const val ST_DATA_TYPE_OF_PLAY = "mix_fr_play"

    const val ST_DATA_TYPE_OF_RES = "mix_fr_res"
    const val ST_DATA_TYPE_OF_SHOW = "mix_fr_show"
    const val ST_DATA_TYPE_OF_DOWNLOAD = "mix_fr_down"
    const val ST_DATA_TYPE_OF_DOWNLOAD_RESULT = "mix_fr_downresult"
    const val ST_DATA_TYPE_OF_INSTALL = "mix_fr_install"
    const val ST_DATA_TYPE_OF_INSTALL_RESULT = "mix_fr_installres"
    const val ST_DATA_TYPE_OF_STRATEGY_REQ = "mix_stg_req"

    const val ANIMATOR_DURATION = 600L

    /**
     * The L on the first factor makes the product a Long: 10 × 1024 × 1024 = 10,485,760 bytes, and
     * the disk size below works out to 20,971,520.
     */
    const val IMAGE_MEMORY_CACHE_SIZE = 10L * 1024 * 1024  // memory cache size 10M byte
    const val IMAGE_DISK_CACHE_SIZE = 20L * 1024 * 1024

    const val DEFAULT_EXPOSE_TIME = 1000L

    /**
     * Together with the mute and screen codes below, the function-type codes cover "1" to "5" with
     * no duplicates.
     */
    const val FUNC_TYPE_PAUSE = "3"
    const val FUNC_TYPE_PLAY = "4"
    const val FUNC_TYPE_DETAIL_BACK = "5"


    const val FUNC_TYPE_MUTE = "1"

    const val FUNC_TYPE_SCREEN = "2"

    /**
     * 500 × 1024 works out to 512,000.
     */
    const val DEFAULT_VIDEO_CACHE = 500L * 1024

}
