/*
 * Forwards a haptic feedback request to the view, returning false when the view is null.
 */
package com.heytap.nearx.uikit.animation

import android.view.View

object HapticCompat {
    @JvmStatic
    fun performHapticFeedback(view: View?, feedbackConstant: Int, flag: Int): Boolean {
        return view?.performHapticFeedback(feedbackConstant) ?: false
    }
}
