/*
 * Defines the default cache size limit of 20 MiB, computed as a Long.
 */
package com.ixtavio.overseas.ad.cmn.base.cache

object CacheDefault {
    const val MAX_DISK_SIZE = 20 * 1024 * 1024L
}
