/*
 * Null-safe emptiness checks for lists, maps and sets, where null counts as empty, plus a
 * main-thread test.
 */
package com.ixtavio.ad.overseas.base.monitor

object CheckUtils {
    // 检查列表是否为空
    fun isListEmpty(list: List<*>?): Boolean {
        return list == null || list.isEmpty()
    }

    // 检查Map是否为空
    fun isMapEmpty(map: Map<*, *>?): Boolean {
        return map == null || map.isEmpty()
    }

    // 检查是否运行在主线程
    fun isMainThread(): Boolean {
        // A thread with no Looper gets null here, so it is reported as not main.
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
    }

    // 检查Set是否为空
    fun isSetEmpty(set: Set<*>?): Boolean {
        return set == null || set.isEmpty()
    }
}
