/*
 * Small helpers that parse a URL host, make a UUID with a timestamp fallback, and read the
 * User-Agent from the http.agent system property with caching.
 */
package com.ixtavio.ad.overseas.base.monitor

import java.net.URL
import java.util.UUID

object CommonUtils {

    // 缓存UA
    private var userAgent: String? = null

    /**
     * 解析URL中的Host部分
     */
    fun parseHost(url: String): String {
        return try {
            val uri = URL(url)
            uri.host
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 生成UUID，失败时使用当前时间戳
     */
    fun generateUuid(): String {
        val uuid = try {
            UUID.randomUUID().toString()
        } catch (e: Exception) {
            "${System.currentTimeMillis()}".also {
                OvLogger.error("CommonUtils", "", e)
            }
        }
        OvLogger.debug("CommonUtils", "getUUID=$uuid")
        return uuid
    }

    /**
     * 获取 User-Agent，并缓存供后续调用
     */
    fun getUserAgent(): String? {
        // 如果缓存的值不为空，直接返回
        if (userAgent != null) {
            return userAgent
        }

        // 如果缓存为空，读取系统属性 http.agent
        try {
            // Only a non-null result is kept, so if the property is absent the next call reads it
            // again.
            userAgent = System.getProperty("http.agent")
        } catch (e: Exception) {
            OvLogger.error("CommonUtils", "", e)
        }

        OvLogger.debug("CommonUtils", "getUserAgent=${userAgent ?: "null"}")
        return userAgent
    }
}
