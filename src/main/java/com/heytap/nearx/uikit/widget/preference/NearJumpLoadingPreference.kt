/*
 * Declares a jump-style preference with its own default style attribute and a loading flag that
 * starts out true.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import com.heytap.nearx.uikit.R

/**
 * 跳转带加载
 */
open class NearJumpLoadingPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.NearJumpLoadingPreferenceStyle
) : NearPreference(context, attrs, defStyle) {

    private var showLoading = true

}
