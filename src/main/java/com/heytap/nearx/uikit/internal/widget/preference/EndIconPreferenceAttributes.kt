/*
 * Collects the extra row attributes of an end-icon preference: a custom end icon and its style,
 * sub-summary text, title, summary and sub-summary colors, background resource, and start/end
 * padding. Binding runs in two passes over the NearPreference styleable. The base class reads its
 * shared fields from one TypedArray and recycles it, then this override obtains another and reads
 * the rest. All these fields are private to the class.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.darkmode.AttrDrawableHelper

class EndIconPreferenceAttributes : BasePreferenceAttributes() {

	/** attrs **/
	private var endIcon: Drawable? = null
	private var subSummary: String? = null
	private var endIconStyle = 0
	private var titleColor: ColorStateList? = null
	private var summaryColor: ColorStateList? = null
	private var subSummaryColor: ColorStateList? = null
	private var itemBackgroundResId: Int? = null
	private var paddingStart = 0
	private var paddingEnd = 0

	private var titleForceDarkAllowed = true
	private var summaryForceDarkAllowed = true

	override fun bindAttributes(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		defStyleRes: Int
	) {
		// Calls super first, which sets the shared fields and releases its own array.
		super.bindAttributes(context, attrs, defStyleAttr, defStyleRes)

		val typedArray: TypedArray = context.obtainStyledAttributes(
			attrs, R.styleable.NearPreference, defStyleAttr, defStyleRes
		)

		subSummary = typedArray.getString(R.styleable.NearPreference_nxSubSummary)

		endIcon = AttrDrawableHelper.getDrawable(context, typedArray, R.styleable.NearPreference_nxCustomEndIcon)
		// endIconStyle falls back to 0 and the force-dark flags to true when unset.
		endIconStyle = typedArray.getInt(R.styleable.NearPreference_nxEndIcon, 0)

		titleColor = typedArray.getColorStateList(R.styleable.NearPreference_nxTitleColor)
		titleForceDarkAllowed = typedArray.getBoolean(R.styleable.NearPreference_nxTitleForceDarkAllowed, true)
		summaryForceDarkAllowed = typedArray.getBoolean(R.styleable.NearPreference_nxSummaryForceDarkAllowed, true)
		summaryColor = typedArray.getColorStateList(R.styleable.NearPreference_nxSummaryColor)
		subSummaryColor = typedArray.getColorStateList(R.styleable.NearPreference_nxSubSummaryColor)
		// A missing background attribute gives 0, so the field is null only before binding.
		itemBackgroundResId =
			typedArray.getResourceId(R.styleable.NearPreference_itemBackgroundResource, 0)

		paddingStart = typedArray.getDimensionPixelSize(
			R.styleable.NearPreference_android_paddingStart,
			context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
		)
		paddingEnd = typedArray.getDimensionPixelSize(
			R.styleable.NearPreference_android_paddingEnd,
			context.resources.getDimensionPixelSize(R.dimen.nx_preference_padding_theme1)
		)
		// Released only after every read, since reading a recycled array throws.
		typedArray.recycle()
	}

}
