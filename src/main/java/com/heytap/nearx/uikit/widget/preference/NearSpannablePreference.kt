/*
 * Creates a plain Preference with a spannable-text delegate and four padding values read from XML
 * at construction. Top and bottom padding default to 0, while start and end padding default to
 * 20dp converted to pixels using the display density.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.preference.Preference
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.Delegates
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceKind

/**
 * 可以设置SpannableStringBuilder的Preference
 */
open class NearSpannablePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.preferenceStyle
) : Preference(context, attrs, defStyleAttr) {

    private val delegate: PreferenceKind = Delegates.createNearSpannablePreferenceDelegateDelegate()

    // 上边距
    private var topPadding = 0
    // 下边距
    private var bottomPadding = 0
    // 起始边距
    private var startPadding = 0
    // 结束边距
    private var endPadding = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NearSpannablePreference, defStyleAttr, 0)
        topPadding = a.getDimensionPixelSize(R.styleable.NearSpannablePreference_android_paddingTop, 0)
        bottomPadding = a.getDimensionPixelSize(R.styleable.NearSpannablePreference_android_paddingBottom, 0)
        // At density 2.625, 20dp becomes 52.5f and toInt truncates it to 52 px; any fraction is
        // dropped, never rounded up.
        startPadding = a.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingStart,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, context.resources.displayMetrics
            ).toInt()
        )

        endPadding = a.getDimensionPixelSize(
            R.styleable.NearSpannablePreference_android_paddingEnd,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, context.resources.displayMetrics
            ).toInt()
        )
        // All four values are read before recycling, since the array cannot be used afterwards.
        a.recycle()
    }
}
