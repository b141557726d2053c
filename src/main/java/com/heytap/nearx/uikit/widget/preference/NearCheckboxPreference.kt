/*
 * Builds a checkbox preference that passes its extra attribute handling to a delegate from
 * Delegates instead of reading attributes itself.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceAttributes

/**
 * 带复选框
 */
open class NearCheckboxPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.NearCheckBoxPreferenceStyle
) : CheckBoxPreference(context, attrs, defStyleAttr) {

    private val delegate: BasePreferenceAttributes = Delegates.createNearPreferenceDelegateDelegate()

    init {
        // Field initializers run before init in declaration order, so delegate is already set
        // here; 0 is passed as the default style resource.
        delegate.bindAttributes(context, attrs, defStyleAttr, 0)
    }
}
