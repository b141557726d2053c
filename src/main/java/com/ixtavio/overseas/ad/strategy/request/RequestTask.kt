/*
 * Declares one argument-free operation, request, for implementers to carry out.
 */
package com.ixtavio.overseas.ad.strategy.request

interface RequestTask {
    fun request()
}
