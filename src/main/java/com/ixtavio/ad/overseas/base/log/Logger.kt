/*
 * Each level comes in one form without a Throwable and one with it; tags, messages and throwables
 * may all be null. OvLogger forwards its calls here and calls enableDebug when debug is turned on.
 */
package com.ixtavio.ad.overseas.base.log

/**
 * Where the SDK's log lines go; the app may hand its own through the init params.
 */
interface Logger {
    fun d(tag: String?, msg: String?)
    fun d(tag: String?, msg: String?, tr: Throwable?)
    fun e(tag: String?, msg: String?)
    fun e(tag: String?, msg: String?, tr: Throwable?)
    fun i(tag: String?, msg: String?)
    fun i(tag: String?, msg: String?, tr: Throwable?)
    fun v(tag: String?, msg: String?)
    fun v(tag: String?, msg: String?, tr: Throwable?)
    fun w(tag: String?, msg: String?)
    fun w(tag: String?, msg: String?, tr: Throwable?)
    fun enableDebug()
}
