package com.heytap.nearx.uikit.log

/**
 * Either message or throwable may be null; implementations decide how to combine them.
 */
interface Logger {
    /**
     * 打印log
     *
     * @param priority log等级
     * @param tag log的tag
     * @param message 具体log信息
     * @param throwable error log异常信息
     */
    fun log(
        priority: Int,
        tag: String,
        message: String?,
        throwable: Throwable?,
    )
}
