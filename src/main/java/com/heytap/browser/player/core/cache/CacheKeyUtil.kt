/*
 * Builds the string used as a cache key from a playback URI, logging whenever a 302 play URL is
 * rewritten so its playType=1 form gives the same key as its playType=0 form.
 */
package com.heytap.browser.player.core.cache

import android.net.Uri
import com.heytap.browser.player.kit.util.TaggedLog

class CacheKeyUtil private constructor() {
    companion object {
        /**
         * A null uri gives an empty key; otherwise the key is the URI's string form, e.g. a
         * playurl302 URI ending in playType=1 yields the same text ending in playType=0.
         */
        fun buildCacheKey(uri: Uri?): String {
            return uri?.let {
                var uriStr = uri.toString()
                if (uriStr.contains("/resource/interact/playurl302")) {
                    // both play types of a 302 play url share one cache key
                    if (uriStr.indexOf("playType=1") > 0) {
                        // replace rewrites every occurrence of the text, not only the first one
                        // found by indexOf.
                        uriStr = uriStr.replace("playType=1", "playType=0")
                        TaggedLog.logDebug(
                            "PlayerCore", "CacheKeyUtil", "buildCacheKey old: %s, new: %s", uri, uriStr
                        )
                    }
                }
                uriStr
            } ?:""
        }

    }
}
