/*
 * Reports the device brand, read once and cached: Build.BRAND, or the sub-brand system property
 * when BRAND is null or empty. Brand checks compare ignoring case.
 */
package com.oplus.video.utils

import android.os.Build
import com.heytap.browser.tools.util.SystemProperties

object BrandUtils {
    private val brand by lazy {
        Build.BRAND
    }

    private val subBrand by lazy {
        SystemProperties.getSystemProperty("ro.product.brand.sub")
    }

    @JvmStatic
    fun getDeviceBrand(): String {
        return if (brand.isNullOrEmpty()) subBrand else brand
    }

    @JvmStatic
    fun isOnePlus() = "ONEPLUS".equals(getDeviceBrand().lowercase(), true)

    @JvmStatic
    fun isRealme() = "REALME".equals(getDeviceBrand().lowercase(), true)
}
