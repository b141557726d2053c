/*
 * Callback that receives a list of strings, or null, as a result.
 */
package com.ixtavio.ad.overseas.base.monitor

interface ListCallback {
    fun onResult(items: List<String>?)
}
