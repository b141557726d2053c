/*
 * Reads a category header's settings from XML attributes and the theme style when it is
 * constructed, and keeps them in private fields: an end type, an end text, and start and end
 * padding in pixels. Attributes are resolved against defStyleAttr, which defaults to the category
 * style attribute.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R

/**
 * 类别
 */
open class NearCategoryPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearCategoryPreferenceCategoryStyle
) : NearPreferenceCategory(context, attrs, defStyleAttr) {

    private var endType = 0

    private var endText: String? = null

    private var startPadding: Int = 0

    private var endPadding: Int = 0

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.NearCategoryPreferenceCategory,
            defStyleAttr, 0
        )
        // When nxEndType is absent from both the XML and the style, endType stays 0.
        endType =
            a.getInt(R.styleable.NearCategoryPreferenceCategory_nxEndType, 0)
        endText = a.getString(R.styleable.NearCategoryPreferenceCategory_nxEndText)
        // If paddingStart is not set, the library's default category dimension is used instead,
        // already converted to whole pixels.
        val padding = a.getDimensionPixelSize(
            R.styleable.NearCategoryPreferenceCategory_android_paddingStart, context.resources.getDimensionPixelSize(
                R.dimen.nx_category_preference_default_padding
            )
        )
        startPadding = padding
        endPadding = a.getDimensionPixelSize(
            R.styleable.NearCategoryPreferenceCategory_android_paddingStart, context.resources.getDimensionPixelSize(
                R.dimen.nx_category_preference_default_padding
            )
        )
        // Recycle only after the last read, because the TypedArray must not be used afterwards.
        a.recycle()
    }

    companion object
}
