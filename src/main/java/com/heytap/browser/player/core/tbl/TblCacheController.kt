/*
 * Links StatsListeners to the shared cache manager by wrapping each new listener in a
 * CacheListenerAdapter and registering that adapter. As a player listener, it stops caching a URL
 * when the source changes. The list of pairs keeps each listener registered at most once.
 */
package com.heytap.browser.player.core.tbl

import android.content.Context
import app.player.api.listener.PlayerListener
import app.player.api.listener.StatsListener
import com.oplus.tblplayer.cache.TBLCacheManager

/**
 * 缓存信息收集控制器
 */
class TblCacheController(context: Context) : PlayerListener {
    private val cacheManager: TBLCacheManager =
        TBLCacheManager.getCacheManager(context, false)

    private val listeners: MutableList<Pair<StatsListener, CacheListenerAdapter>> by lazy { ArrayList() }

    private fun findPair(listener: StatsListener): Pair<StatsListener, CacheListenerAdapter>? {
        for (pair in listeners) {
            if (pair.first == listener) {
                return pair
            }
        }
        return null
    }

    override fun onSourceChanged(url: String) {
        cacheManager.stopCache(url)
    }

    /**
     * Duplicates are found by listener equality in findPair, so a repeated call with the same
     * listener leaves exactly one adapter registered.
     */
    override fun setStatsListener(listener: StatsListener) {
        //  已设置过了，直接返回
        if (findPair(listener) != null) return
        val pair = listener to CacheListenerAdapter(listener)
        listeners.add(pair)
        cacheManager.registerCacheListener(pair.second)
    }
}
