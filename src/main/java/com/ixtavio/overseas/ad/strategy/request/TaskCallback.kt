/*
 * Declares one no-argument, no-result callback that implementers run through execute.
 */
package com.ixtavio.overseas.ad.strategy.request

internal interface TaskCallback {
    fun execute()
}
