/*
 * Loads drawables either by resource id or from a styled-attribute TypedArray. Ids go through
 * AppCompatResources against the given context. The TypedArray path prefers the attribute's
 * resource id and that same loader, and falls back to the array's own getDrawable when the
 * attribute holds no resource id.
 */
package com.heytap.nearx.uikit.darkmode

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/**
 * Reads drawables from resource ids and styled attributes, resolving them against the context's
 * theme so themed (?attr) and vector drawables load on every API level.
 */
object AttrDrawableHelper {

    /** A 0 id gives null. */
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? {
        if (resId == 0) {
            return null
        }
        return AppCompatResources.getDrawable(context, resId)
    }

    /** The drawable the attribute at index names; null when the attribute is absent. */
    @JvmStatic
    fun getDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
        val resId = typedArray.getResourceId(index, 0)
        // An attribute holding a plain colour value has no resource id, so the TypedArray itself
        // turns that value into a drawable.
        return if (resId != 0) getDrawable(context, resId) else typedArray.getDrawable(index)
    }

    /**
     * Same result as the three-argument getDrawable, under a second name.
     */
    @JvmStatic
    fun getTypedArrayDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
        return getDrawable(context, typedArray, index)
    }
}
