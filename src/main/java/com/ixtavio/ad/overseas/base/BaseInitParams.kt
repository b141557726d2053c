package com.ixtavio.ad.overseas.base

import android.content.Context
import com.ixtavio.ad.overseas.base.log.Logger

/**
 * 初始化参数
 */
data class BaseInitParams(
    val context: Context,
    val appId: String,
    val brand: String,
    val region: String,
    val logDelegate: Logger?
)
