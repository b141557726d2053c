/*
 * Reads player settings from the nested ParamMap stored under a given item key, falling back to
 * fixed defaults when that nested map or the setting is missing. getBizType reads the item's
 * player type and hands it to resolveBizType, which substitutes the top-level map's player type
 * when the item gives 0.
 */
package com.heytap.browser.player.core.cache

import app.player.ParamMap
import app.player.keys.PlayerKeys
import com.heytap.browser.player.kit.util.MapUtils

class ConfigReader private constructor() {
    companion object {
        fun getBizType(param: ParamMap, playerItemKey: String): Int {
            val playerItem: ParamMap? = MapUtils.getValueOr(param, playerItemKey, ParamMap::class.java, null)
            // A missing item map or key yields 0 here, so the top-level value is used; e.g. no
            // item and no top-level type gives 1.
            var bizType: Int = MapUtils.getValueOr(playerItem, PlayerKeys.playerTypeKey, Int::class.javaObjectType, 0)!!
            return resolveBizType(param, bizType)
        }

        fun getIntConfig(param: ParamMap, playerItemKey: String): Int {
            var res = -1
            MapUtils.getValueOr(param, playerItemKey, ParamMap::class.java, null)?.let {
                // Reads the surface type setting; -1 when either map level lacks it.
                res = MapUtils.getValueOr(it, PlayerKeys.surfaceTypeKey, Int::class.javaObjectType, -1)!!
            }
            return res
        }

        fun getBoolConfig(param: ParamMap, playerItemKey: String): Boolean {
            var res = false
            MapUtils.getValueOr(param, playerItemKey, ParamMap::class.java, null)?.let {
                // Reads the multi-instance flag; false when either map level lacks it.
                res = MapUtils.getValueOr(it, PlayerKeys.playerMultiInstanceKey, Boolean::class.javaObjectType, false)!!
            }
            return res
        }

        // a biz type of 0 falls back to the top-level player type
        fun resolveBizType(
            param: ParamMap?, bizType: Int
        ): Int {
            return if (bizType == 0) {
                // A missing top-level key gives 1; the !! throws only if getValueOr returns null.
                MapUtils.getValueOr(param, PlayerKeys.playerTypeKey, Int::class.javaObjectType, 1)!!
            } else bizType
        }



    }
}
