/*
 * Holds the attributes of a preference row beyond the shared base ones: end icon, sub-summary,
 * three text color lists, background resource id, start and end padding, and two private
 * force-dark flags. bindAttributes delegates to the base class first. It then obtains the
 * NearPreference styleable again with the same attrs and default style, reads the extra values and
 * recycles that array. Before binding, every field holds its initializer.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.darkmode.AttrDrawableHelper

class ForceDarkPreferenceAttributes : BasePreferenceAttributes() {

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

		val typedArray: TypedArray = context.obtainStyledAttributes(
			attrs, R.styleable.NearPreference, defStyleAttr, defStyleRes
		)

		subSummary = typedArray.getString(R.styleable.NearPreference_nxSubSummary)

		endIcon = AttrDrawableHelper.getDrawable(context, typedArray, R.styleable.NearPreference_nxCustomEndIcon)
		endIconStyle = typedArray.getInt(R.styleable.NearPreference_nxEndIcon, 0)

		titleColor = typedArray.getColorStateList(R.styleable.NearPreference_nxTitleColor)
		// Both force-dark flags default to true when the attributes are absent.
		titleForceDarkAllowed = typedArray.getBoolean(R.styleable.NearPreference_nxTitleForceDarkAllowed, true)
		summaryForceDarkAllowed = typedArray.getBoolean(R.styleable.NearPreference_nxSummaryForceDarkAllowed, true)
		summaryColor = typedArray.getColorStateList(R.styleable.NearPreference_nxSummaryColor)
		subSummaryColor = typedArray.getColorStateList(R.styleable.NearPreference_nxSubSummaryColor)
		// Stores 0 rather than null when no background resource is set.
		itemBackgroundResId =
			typedArray.getResourceId(R.styleable.NearPreference_itemBackgroundResource, 0)

		// Explicit android:paddingStart/End win; otherwise both sides get the same theme dimension
		// in pixels.
		paddingStart = typedArray.getDimensionPixelSize(
			R.styleable.NearPreference_android_paddingStart,
			context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
		)
		paddingEnd = typedArray.getDimensionPixelSize(
			R.styleable.NearPreference_android_paddingEnd,
			context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
		)

		// Must come after the last read because the array cannot be accessed once recycled.
		typedArray.recycle()
	}

}
