/*
 * Keeps a process-wide pool of already created surface views, grouped by an integer surface type,
 * so a caller can reuse one instead of building a new view. cacheSurface appends a view to its
 * type's list and takeCachedSurface removes the oldest, so views come back first in, first out.
 * Type 0 and views whose context is an Activity are refused.
 */
package com.heytap.browser.player.ui.feature.surface

import android.app.Activity
import android.util.SparseArray
import android.view.View
import com.heytap.browser.player.kit.util.DebugStrings
import com.heytap.browser.player.kit.util.TaggedLog

object SurfaceCache {

    /**
     * One list per surface type; a type's list stays in the array even after it is emptied.
     */
    private val surfaceCache: SparseArray<ArrayList<SurfaceHolder>> by lazy {
        SparseArray()
    }

    fun cacheSurface(surfaceType: Int, surface: View) {
        if (surfaceType == 0) {
            TaggedLog.logWarning(
                "PlayerUI", "SurfaceCache", "bad surface type, cache ignore. surfaceType: %d", surfaceType
            )
            return
        }
        // A view built on an Activity context would keep that activity reachable from this
        // singleton, so only views on other contexts are pooled.
        if (surface.context is Activity) {
            TaggedLog.logWarning(
                "PlayerUI", "SurfaceCache",
                "can't cache a surface which related to an activity, surface: %s, activity: %s",
                DebugStrings.describe(surface), surface.context.javaClass.name
            )
            return
        }
        // An existing list grows; otherwise a new one-element list is stored under the type.
        surfaceCache[surfaceType]?.let {
            TaggedLog.logDebug("PlayerUI", "SurfaceCache", "cache surface: %s", DebugStrings.describe(surface))
            it.add(
                SurfaceHolder(surfaceType, surface)
            )
        } ?: run {
            val cacheList = ArrayList<SurfaceHolder>()
            TaggedLog.logDebug("PlayerUI", "SurfaceCache", "cache surface: %s", DebugStrings.describe(surface))
            cacheList.add(
                SurfaceHolder(surfaceType, surface)
            )
            surfaceCache.append(surfaceType, cacheList)
        }
    }

    fun takeCachedSurface(surfaceType: Int): SurfaceHolder? {
        surfaceCache[surfaceType]?.takeIf { it.isNotEmpty() }?.let {
            // Removing index 0 returns the oldest entry; e.g. caching A then B for type 2 gives A,
            // then B, then null.
            val holder = it.removeAt(0)
            TaggedLog.logDebug(
                "PlayerUI", "SurfaceCache", "get cached surface: %s, cache list size: %d",
                DebugStrings.describe(holder.surface), it.size
            )
            return holder
        }
        // Reached when the type was never cached or its list is empty.
        return null
    }


}
