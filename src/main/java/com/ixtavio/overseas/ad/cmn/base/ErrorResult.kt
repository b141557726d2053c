/*
 * Implements IErrorResult with an error code and message fixed at construction, plus context
 * fields that start null or zero and are set afterwards; toString prints all seven for logging.
 */
package com.ixtavio.overseas.ad.cmn.base

import com.ixtavio.overseas.ad.api.IErrorResult

class ErrorResult(
    override val errCode: Int,
    override val errMsg: String?
): IErrorResult  {

    override var channel: Int = 0
    override var placementId: String? = null
    override var posId: String? = null
    override var chainId: String? = null
    override var costTime: Long = 0

    override fun toString(): String =  "ErrorResult{" +
            "errCode=" + errCode +
            ", errMsg='" + errMsg + '\'' +
            ", chainId='" + chainId + '\'' +
            ", channel=" + channel +
            ", posId='" + posId + '\'' +
            ", placementId='" + placementId + '\'' +
            ", costTime=" + costTime +
            '}'
}
