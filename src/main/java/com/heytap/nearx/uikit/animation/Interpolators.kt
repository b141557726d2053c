/*
 * Holds shared interpolator instances, of which only the standard fast-out-slow-in one is public,
 * and an integer linear interpolation helper.
 */
package com.heytap.nearx.uikit.animation

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

object Interpolators {
    private val linearInterpolator: Interpolator = LinearInterpolator()
    val standardInterpolator: Interpolator = FastOutSlowInInterpolator()
    private val smoothInterpolator: Interpolator = FastOutLinearInInterpolator()
    private val emphasizedInterpolator: Interpolator = LinearOutSlowInInterpolator()
    private val decelerateInterpolator: Interpolator = DecelerateInterpolator()

    fun lerp(a: Int, b: Int, t: Float): Int {
        // Rounds the scaled difference half up: lerp(10, 20, 0.25f) gives 10 + round(2.5) = 13; t
        // outside 0 to 1 extrapolates beyond a or b.
        return a + Math.round(t * (b - a))
    }
}
