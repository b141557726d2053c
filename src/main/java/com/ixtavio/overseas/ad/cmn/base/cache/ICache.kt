/*
 * Declares a generic key-value cache contract where each call picks its value type and an entry
 * may carry a keep time.
 */
package com.ixtavio.overseas.ad.cmn.base.cache

interface ICache {
    fun <T> get(key: String, defaultValue: T? = null): T?

    fun isContains(key: String): Boolean

    fun <T> put(key: String, value: T): T

    fun <T> put(key: String, value: T, keepTime: Long)

    fun <T> remove(key: String): T?

    fun clear()
}
