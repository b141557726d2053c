/*
 * Extends the base attribute holder with end icon, sub-summary, text colors, item background and
 * horizontal padding for a preference row. The overridden bindAttributes first lets the base class
 * read and recycle its own TypedArray. It then obtains a second one from the same styleable and
 * default style, fills the extra fields from it and recycles it. Fields stay at their initial
 * values until bindAttributes has run.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.darkmode.AttrDrawableHelper

class ColorPreferenceAttributes : BasePreferenceAttributes() {

	/** attrs **/
	internal var endIcon: Drawable? = null
	internal var subSummary: String? = null
	internal var endIconStyle = 0
	internal var titleColor: ColorStateList? = null
	internal var summaryColor: ColorStateList? = null
	internal var subSummaryColor: ColorStateList? = null
	internal var itemBackgroundResId: Int? = null
	internal var paddingStart = 0
	internal var paddingEnd = 0

	private var titleForceDarkAllowed = true
	private var summaryForceDarkAllowed = true

	override fun bindAttributes(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		defStyleRes: Int
	) {
		super.bindAttributes(context, attrs, defStyleAttr, defStyleRes)

		// A fresh array is needed because the one used by the base class is already recycled.
		val typedArray: TypedArray = context.obtainStyledAttributes(
			attrs, R.styleable.NearPreference, defStyleAttr, defStyleRes
		)

		subSummary = typedArray.getString(R.styleable.NearPreference_nxSubSummary)

		endIcon = AttrDrawableHelper.getDrawable(context, typedArray, R.styleable.NearPreference_nxCustomEndIcon)
		endIconStyle = typedArray.getInt(R.styleable.NearPreference_nxEndIcon, 0)

		titleColor = typedArray.getColorStateList(R.styleable.NearPreference_nxTitleColor)
		titleForceDarkAllowed = typedArray.getBoolean(R.styleable.NearPreference_nxTitleForceDarkAllowed, true)
		summaryForceDarkAllowed = typedArray.getBoolean(R.styleable.NearPreference_nxSummaryForceDarkAllowed, true)
		summaryColor = typedArray.getColorStateList(R.styleable.NearPreference_nxSummaryColor)
		subSummaryColor = typedArray.getColorStateList(R.styleable.NearPreference_nxSubSummaryColor)
		// getResourceId yields 0 when the attribute is missing, so after binding this holds 0
		// rather than null.
		itemBackgroundResId =
			typedArray.getResourceId(R.styleable.NearPreference_itemBackgroundResource, 0)

		// Without an explicit android:paddingStart the theme dimension is used, already in pixels.
		paddingStart = typedArray.getDimensionPixelSize(
			R.styleable.NearPreference_android_paddingStart,
			context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
		)
		paddingEnd = typedArray.getDimensionPixelSize(
			R.styleable.NearPreference_android_paddingEnd,
			context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
		)


		typedArray.recycle()
	}

}
