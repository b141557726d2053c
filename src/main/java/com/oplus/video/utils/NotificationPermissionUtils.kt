/*
 * Remembers when the notification permission was last requested, stored as epoch milliseconds in
 * preferences. It reads 0 if nothing was recorded or preferences are not initialised. It also
 * compares two times by calendar date.
 */
package com.oplus.video.utils

import java.util.Calendar

object NotificationPermissionUtils {
    @JvmStatic
    fun recordPermissionRequestTime() {
        PrefUtils.putLong(
            "pref_show_notification_permission_time",
            System.currentTimeMillis()
        )
    }

    @JvmStatic
    fun getPermissionRequestTime(): Long {
        return PrefUtils.getLong(
            "pref_show_notification_permission_time",
            0L
        )
    }

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time1
        val y1 = calendar.get(Calendar.YEAR)
        val m1 = calendar.get(Calendar.MONTH)
        val d1 = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.timeInMillis = time2
        val y2 = calendar.get(Calendar.YEAR)
        val m2 = calendar.get(Calendar.MONTH)
        val d2 = calendar.get(Calendar.DAY_OF_MONTH)

        return y1 == y2 && m1 == m2 && d1 == d2
    }
}
