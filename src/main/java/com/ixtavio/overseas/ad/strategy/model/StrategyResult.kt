/*
 * Carries the server's strategy request code and strategy string.
 */
package com.ixtavio.overseas.ad.strategy.model

data class StrategyResult(
    // 服务端返回的拉广告策略请求返回码
    val errCode: Int,
    // 从服务端获取的策略字符串
    val stgListString: String?
)
