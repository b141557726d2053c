package com.ixtavio.overseas.ad.strategy.model

//白名单model
data class SafeScannerData(
    // 白名单列表
    val whitelistPackage: List<String>?,
    // 白名单渠道列表
    val whitelistChannel: List<String>?
)
