package com.ixtavio.overseas.ad.strategy.request

import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData

/**
 * Peek never reads the file on the calling thread, while get may. saveToFile with no bytes removes
 * the file.
 */
internal interface StrategyCache {

    /**
     * Returns the cache from memory; if it is empty, starts loading it from the file asynchronously.
     */
    fun peekStrategyResponseData(): StrategyResponseData?

    /**
     * Get the cache from memory or read it from a file.
     */
    fun getStrategyResponseData(): StrategyResponseData?

    /**
     * Updating Data
     */
    fun doUpdate(strategyResponseData: StrategyResponseData?)

    /**
     * Saves the data to a file.
     */
    fun saveToFile(bytes: ByteArray?)
}
