/*
 * Holds cache settings: fixed size limits, plus a settable directory and mode.
 */
package com.ixtavio.overseas.ad.cmn.base.cache

class CacheConfig {

    val maxDiskSize: Long = CacheDefault.MAX_DISK_SIZE
    val maxMemorySize: Long = CacheDefault.MAX_DISK_SIZE

    var cacheDir: String? = null
    var cacheMode: Int = 1
}
