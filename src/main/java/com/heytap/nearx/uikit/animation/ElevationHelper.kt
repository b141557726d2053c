/*
 * Configures view shadows in three ways: an outline provider that uses the view's bounds, a
 * state-driven elevation animator built in code, or a state list animator read from style
 * attributes. The code-built animator lowers elevation to zero while the view is enabled,
 * collapsible and not collapsed, and raises it to the given value when it is simply enabled. All
 * three methods replace whatever the view had before, so the last one called wins.
 */
package com.heytap.nearx.uikit.animation

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.heytap.nearx.uikit.R

/**
 * Utility methods for working with elevation/shadows.
 *
 */
object ElevationHelper {

    /**
     * Sets if the given `view` should use its outline bounds to create its shadow.
     */
    fun setBoundsOutlineProvider(view: View) {
        view.outlineProvider = ViewOutlineProvider.BOUNDS
    }

    /**
     * Set the elevation on the given `view` using a `StateListAnimator`.
     *
     */
    fun setElevationStateAnimator(view: View, elevationXml: Float) {
        // One duration resource is shared by both enabled-state animators; the disabled fallback
        // below runs instantly instead.
        val animDuration =
            view.resources.getInteger(R.integer.NXcolorAppBarElevationAnimDuration)

        val sla = StateListAnimator()

        // A StateListAnimator uses the first state set that matches, so this more specific set
        // must come before the plain enabled entry or it would never be chosen; the negative id
        // requires the collapsed state to be absent.
        sla.addState(
            intArrayOf(
                android.R.attr.enabled,
                R.attr.NXcolorStateCollapsible,
                -R.attr.NXcolorStateCollapsed
            ),
            ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(animDuration.toLong())
        )

        // Matches any enabled view the previous entry did not catch and animates it to the
        // elevation passed in.
        sla.addState(
            intArrayOf(android.R.attr.enabled),
            ObjectAnimator.ofFloat(view, "elevation", elevationXml)
                .setDuration(animDuration.toLong())
        )
        // An empty state set matches every state, so as the last entry it covers disabled views,
        // dropping elevation to zero with no animation.
        sla.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(view, "elevation", 0f).setDuration(0)
        )

        view.stateListAnimator = sla
    }

    /**
     * Holds a single attribute, so that attribute's value sits at index 0 of the typed array read
     * below.
     */
    private val STATE_LIST_ANIMATOR_ATTRS = intArrayOf(android.R.attr.stateListAnimator)

    /**
     * Applies the `stateListAnimator` attribute from the given attributes, if it is set.
     */
    fun applyStateListAnimatorFromAttrs(
        view: View,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        val context = view.context
        // Resolves the attribute from the XML attributes first, then the default style attribute,
        // then the default style resource.
        val a = context.obtainStyledAttributes(
            attrs,
            STATE_LIST_ANIMATOR_ATTRS,
            defStyleAttr,
            defStyleRes
        )
        try {
            // Without a value the view keeps its current animator rather than having it cleared.
            if (a.hasValue(0)) {
                view.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    context,
                    a.getResourceId(0, 0)
                )
            }
        } finally {
            // Runs even when inflating the animator throws, so the typed array is always recycled.
            a.recycle()
        }
    }

}
