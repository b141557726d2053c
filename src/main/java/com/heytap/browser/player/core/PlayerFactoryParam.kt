/*
 * Holds the inputs for building a player and derives the player type from them. playerType returns
 * cachedPlayerType when it is nonzero; otherwise it asks ConfigReader to resolve the type from
 * config and forcePlayerType. update overwrites all three inputs in place, resets the cache to 0
 * and returns the same instance for chaining.
 */
package com.heytap.browser.player.core

import app.player.ParamMap
import com.heytap.browser.player.core.cache.ConfigReader

data class PlayerFactoryParam(
    var businessId: String? = null,
    var forcePlayerType: Int = 0,
    var config: ParamMap? = null
) {

    val playerType: Int
        get() = playerType()

    //缓存解析后的playerType
    private var cachedPlayerType: Int = 0

    private fun playerType(): Int {
        if (cachedPlayerType != 0) {
            return cachedPlayerType
        }
        return ConfigReader.resolveBizType(config, forcePlayerType)
    }

    fun update(
        businessId: String?,
        forcePlayerType: Int,
        config: ParamMap?
    ): PlayerFactoryParam {
        this.businessId = businessId
        this.forcePlayerType = forcePlayerType
        this.config = config
        this.cachedPlayerType = 0
        return this
    }
}
