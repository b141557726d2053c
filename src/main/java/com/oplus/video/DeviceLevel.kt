/*
 * Reports whether the device counts as high-end. The level string comes from a fixed key, or is
 * the LOW code when that call throws IllegalArgumentException, and is compared with the HIGHT
 * code.
 */
package com.oplus.video

import android.content.Context
import com.oplus.video.utils.LogUtils

object DeviceLevel {
    enum class MachineLevel(var value: String) {
        HIGHT("G"),
        MIDDLE("D"),
        LOW("C");
    }

    @JvmStatic
    fun isHighEndMachine(context: Context): Boolean {
        var levelStr = MachineLevel.LOW.value
        try {
            levelStr = c.d.b.a.b_2.b(
                context.contentResolver,
                "com.oplus.commercial_product_series",
                MachineLevel.LOW.value
            )
        } catch (e: IllegalArgumentException) {
            LogUtils.error("RealmeUtils", "get machine fail")
        }
        LogUtils.debug("RealmeUtils", "the machine level is $levelStr")
        // Case is ignored, so "g" also matches; "D", "C" or any other string gives false.
        return levelStr.equals(MachineLevel.HIGHT.value, true)
    }
}
