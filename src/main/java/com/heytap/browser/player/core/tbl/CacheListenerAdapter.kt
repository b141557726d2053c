/*
 * Forwards the cache layer's start, progress and error callbacks to an optional StatsListener,
 * passing each MediaUrl on as its URI string; with a null listener every callback does nothing.
 */
package com.heytap.browser.player.core.tbl

import app.player.api.listener.StatsListener
import com.oplus.tblplayer.cache.ICacheListener
import com.oplus.tblplayer.misc.MediaUrl

/**
 * 缓存信息收集适配器
 */
class CacheListenerAdapter(private val listener: StatsListener?) : ICacheListener {

    override fun onCacheError(url: MediaUrl?, errorCode: Int, message: String?) {
        // A null url or a null uri reaches the listener as a null string.
        listener?.onError(url?.uri?.toString(), errorCode, message)
    }

    override fun onCacheFinish(
        url: MediaUrl?, downloaded: Long, total: Long, startMs: Long, costMs: Long
    ) {
        listener?.onProgress(url?.uri?.toString(), downloaded, total, startMs, costMs)
    }

    override fun onCacheStart(url: MediaUrl?) {
        listener?.onStart(url?.uri?.toString())
    }
}
