/*
 * Adapts the MediaUrl cache-key hook to CacheKeyUtil, passing every Uri through unchanged, null
 * included.
 */
package com.heytap.browser.player.core.manager

import android.net.Uri

import com.heytap.browser.player.core.cache.CacheKeyUtil
import com.oplus.tblplayer.misc.MediaUrl

object UriCacheKeyFactory : MediaUrl.CacheKeyFactory {

    override fun buildCacheKey(uri: Uri?): String {
        return CacheKeyUtil.buildCacheKey(uri)
    }
}
