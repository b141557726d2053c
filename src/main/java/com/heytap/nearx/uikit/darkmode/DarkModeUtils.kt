/*
 * Reports whether the current resources are in night mode, overridden by the app-wide AppCompat
 * default, and sets a view's force-dark permission on platforms that support it.
 */
package com.heytap.nearx.uikit.darkmode

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatDelegate

object DarkModeUtils {
    @JvmStatic
    fun isNightMode(context: Context): Boolean {
        val configuration = context.resources.configuration
        val uiMode: Int = configuration.uiMode
        // Masking keeps only the night bits of uiMode, dropping the device-type bits held in the
        // same field.
        val currentNightMode: Int = uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Read from the process-wide AppCompat setting, not from this context.
        val nightMode: Int = AppCompatDelegate.getDefaultNightMode()
        // A value of 1 from AppCompatDelegate.getDefaultNightMode() yields false regardless of the configuration.
        if (nightMode == 1) {
            return false
        } else if (Configuration.UI_MODE_NIGHT_YES == currentNightMode) {
            return true
        }
        return false
    }

    @JvmStatic
    fun setForceDarkAllowed(view: View, allowed: Boolean) {
        // isForceDarkAllowed exists only from API 29, so on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.isForceDarkAllowed = allowed
        }
    }
}
