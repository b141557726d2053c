/*
 * Converts player factory parameters into a cache-backed PlayerListener. It resolves the player
 * type, logs whether that type matches the forced type, and returns a new TblCacheController for
 * the context, so the type affects only the log.
 */
package com.heytap.browser.player.core.manager

import android.content.Context

import app.player.Converter
import app.player.api.listener.PlayerListener
import com.heytap.browser.player.core.PlayerFactoryParam
import com.heytap.browser.player.core.tbl.TblCacheController
import com.heytap.browser.player.kit.util.TaggedLog

class CacheFactory(
    private val context: Context
) : Converter<PlayerListener, PlayerFactoryParam> {

    override fun convert(param: PlayerFactoryParam): PlayerListener {
        val playerType: Int = param.playerType
        // For example, forcePlayerType 2 with a resolved type of 2 logs true, while a resolved
        // type of 1 logs false.
        val isForce: Boolean = playerType == param.forcePlayerType
        TaggedLog.logDebug(
            "PlayerCore",
            "DefaultCacheFactory",
            "create cache service forcePlayerType: %b, playerType: %d",
            isForce,
            playerType
        )
        return TblCacheController(context)
    }
}
