/*
 * Reads the NearPreference styled attributes into mutable fields that start at fixed defaults.
 * bindAttributes obtains a TypedArray from the layout attributes and default style, passes it to
 * the open applyAttributes, then recycles it, so subclasses can override either step.
 * Density-based spacings are derived during the same pass.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.DisplayMetrics
import com.heytap.nearx.uikit.R

abstract class BasePreferenceAttributes {
	companion object

	/** attrs **/
	internal var groupMode = false
	internal var border : Boolean = false
	internal var iconRadius = 14
	internal var smallSpacing: Int = 0
	internal var largeSpacing: Int = 0

	/**other**/
	internal var density: Float = 0.toFloat()

	open fun applyAttributes(context: Context, typedArray: TypedArray) {
		// After binding, group mode is on unless the attribute turns it off; the false initializer
		// only holds before bindAttributes runs.
		groupMode = typedArray.getBoolean(R.styleable.NearPreference_nxIsGroupMode, true)
		border = typedArray.getBoolean(R.styleable.NearPreference_nxIsBorder, false)
		iconRadius = typedArray.getDimensionPixelSize(R.styleable.NearPreference_nxIconRadius, 14)
		val resourcesDisplayMetrics: DisplayMetrics = context.resources.displayMetrics
		density = resourcesDisplayMetrics.density
		// Integer truncation: with density 2.0, smallSpacing is 14*2/3 = 9 and largeSpacing is 24;
		// with density 3.0 they are 14 and 36.
		smallSpacing = (14 * density / 3).toInt()
		largeSpacing = (36 * density / 3).toInt()
		hasTitleIcon = typedArray.getBoolean(R.styleable.NearPreference_nxHasTitleIcon, false)
		assignment = typedArray.getText(R.styleable.NearPreference_nxAssignment)
		iconStyle = typedArray.getInt(R.styleable.NearPreference_nxIconStyle, 1)
		iconRedDotMode = typedArray.getInt(R.styleable.NearPreference_nxIconRedDotMode, 0)
		endRedDotMode = typedArray.getInt(R.styleable.NearPreference_nxEndRedDotMode, 0)
		endRedDotNum = typedArray.getInt(R.styleable.NearPreference_nxEndRedDotNum, 0)
	}

	open fun bindAttributes(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		defStyleRes: Int
	) {
		val typedArray: TypedArray = context.obtainStyledAttributes(
			attrs, R.styleable.NearPreference, defStyleAttr, defStyleRes
		)
		applyAttributes(context, typedArray)
		// Everything must be read inside applyAttributes, since the array is released here.
		typedArray.recycle()
	}

	internal var hasTitleIcon = false
	internal var assignment: CharSequence? = null
	internal var iconStyle = 1
	internal var iconRedDotMode = 0
	internal var endRedDotMode = 0
	internal var endRedDotNum = 0

}
