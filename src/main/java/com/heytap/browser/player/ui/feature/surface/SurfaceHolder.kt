/*
 * Pairs a pooled view with the surface type it was cached under.
 */
package com.heytap.browser.player.ui.feature.surface

import android.view.View

data class SurfaceHolder(
    val surfaceType: Int, val surface: View
)
