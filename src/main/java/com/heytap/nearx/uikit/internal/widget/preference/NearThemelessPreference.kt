/*
 * Reads NearPreference layout attributes into private fields when an androidx Preference is
 * constructed. The property initializers above init run first in declaration order, so density and
 * the spacings are ready before the styled attributes are read. JvmOverloads generates the Java
 * constructors, and defStyleRes only reaches obtainStyledAttributes, not the superclass.
 */
package com.heytap.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.preference.Preference
import com.heytap.nearx.uikit.R

open class NearThemelessPreference @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.preferenceStyle,
	defStyleRes: Int = 0
) : Preference(context, attrs, defStyleAttr) {

	/** attrs **/
	private var preferencePosition = -1
	private var showDivider = true
	private var groupMode = false
	private val border : Boolean
	private var iconRadius = 14
	private val enableClickSpan: Boolean

	/** other **/
	private val density: Float = context.resources.displayMetrics.density
	/**
	 * Truncated to Int: density 2.0 gives 9 and 24 pixels.
	 */
	private val smallSpacing: Int = (14 * density / 3).toInt()
	private val largeSpacing: Int = (36 * density / 3).toInt()

	init {
		val typedArray: TypedArray = context.obtainStyledAttributes(
			attrs, R.styleable.NearPreference, defStyleAttr, defStyleRes
		)
		// Position is 3 when the attribute is missing.
		preferencePosition =
			typedArray.getInt(R.styleable.NearPreference_nxPreferencePosition, 3)
		// Keeps its initializer true when unset.
		showDivider =
			typedArray.getBoolean(R.styleable.NearPreference_nxShowDivider, showDivider)
		groupMode =
			typedArray.getBoolean(R.styleable.NearPreference_nxIsGroupMode, true)
		border =
			typedArray.getBoolean(R.styleable.NearPreference_nxIsBorder, false)
		iconRadius = typedArray.getDimensionPixelSize(R.styleable.NearPreference_nxIconRadius, 14)
		enableClickSpan = typedArray.getBoolean(R.styleable.NearPreference_nxEnalbeClickSpan, false)
		typedArray.recycle()
	}
}
