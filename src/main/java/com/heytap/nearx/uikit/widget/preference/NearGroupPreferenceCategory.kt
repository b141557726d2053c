/*
 * Builds a category header that also holds an optional end text, read from the nxEndText attribute
 * of the group style during construction.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R

/**
 * 带文字作为分组标题
 */
open class NearGroupPreferenceCategory @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.NearGroupPreferenceCategoryStyle
) : NearPreferenceCategory(context, attrs, defStyleAttr) {

    private var endText: String? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.NearGroupPreferenceCategory, defStyleAttr, 0
        )
        // getString returns null when the attribute is missing, so endText stays null.
        endText = a.getString(R.styleable.NearGroupPreferenceCategory_nxEndText)
        a.recycle()
    }
}
