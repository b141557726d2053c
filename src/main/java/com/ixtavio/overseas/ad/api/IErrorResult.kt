/*
 * errCode and errMsg are read-only; channel, placementId, posId, chainId and costTime can be set
 * after creation.
 */
package com.ixtavio.overseas.ad.api

/**
 * A failed ad request: the code and message, and which request it belongs to.
 */
interface IErrorResult {
    val errCode: Int
    val errMsg: String?
    var channel: Int
    var placementId: String?
    var posId: String?
    var chainId: String?
    var costTime: Long
}
