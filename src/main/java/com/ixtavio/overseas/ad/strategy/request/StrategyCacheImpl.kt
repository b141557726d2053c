package com.ixtavio.overseas.ad.strategy.request

import android.content.Context
import com.ixtavio.cmn.an.io.file.FileTool
import com.ixtavio.cmn.an.tp.ThreadPoolTool
import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.biz.strategy.proto.StrategyResponse
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData
import com.ixtavio.overseas.ad.strategy.impl.InnerStrategyUtils
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Strategy file reading and cache operations
 */
internal class StrategyCacheImpl(context: Context, private val strategyDecodeFailCallback: RequestTask) : StrategyCache {

    /**
     * Only the application context is kept, so this cache never holds a caller's Activity.
     */
    private val context = context.applicationContext

    /**
     * Read-write locks for the memory cache and for the strategy file.
     */
    companion object {
        /**
         * These locks live in the companion, so every instance shares them and the strategy file
         * they guard.
         */
        private val memoryLock = ReentrantReadWriteLock()
        private val fileLock = ReentrantReadWriteLock()
    }

    /**
     * The cached strategy data; it may be null, so callers need to handle that case themselves.
     */
    @Volatile
    private var strategyResponseData: StrategyResponseData? = null

    /**
     * Gets the adStrategyResponse, priority from memory, and if it is empty, reads it from a local file.
     *
     * @return Indicates the cache data
     */
    override fun getStrategyResponseData(): StrategyResponseData? {
        if (context != null && readFromMemory() == null) {
            val currentTime = System.currentTimeMillis()
            AdLogUtils.d("ObtainStrategyTask", "getStrategyResponseData = null,need read from file.")
            //memory cache is null,need to read cache from local.
            //if strategy exists, then read it from file, and set memory cache.
            if (InnerStrategyUtils.isStrategyFileExists(context) && strategyResponseData == null) {
                AdLogUtils.d("ObtainStrategyTask", "local file exists,read it.")
                // Blocks the calling thread on file reading and decoding.
                loadFromFile()
            }
            AdLogUtils.d("ObtainStrategyTask", "costTime>>" + (System.currentTimeMillis() - currentTime))
        }
        // Still null when the file is missing, empty or fails to decode.
        return readFromMemory()
    }

    /**
     * Reads the corresponding strategy data from memory.
     */
    private fun readFromMemory(): StrategyResponseData? {
        AdLogUtils.d("ObtainStrategyTask", "getStrategyResponseData from memory!")
        try {
            memoryLock.readLock().lock()
            return strategyResponseData
        } finally {
            memoryLock.readLock().unlock()
        }
    }

    /**
     * Read strategy files from the local and deserialize them to application memory.
     */
    private fun loadFromFile() {
        var fin: FileInputStream? = null
        try {
            fileLock.readLock().lock()
            // Checked again under the file lock because another thread may have loaded the data
            // after the caller's check.
            if (strategyResponseData == null) {
                // This is the same file name that saveToFile writes and deletes.
                fin = context?.openFileInput("ad_strategy.ini")
                if (fin != null) {
                    val strategyResArr: ByteArray? = FileTool.readBytes(fin)
                    // A null or empty read leaves memory unchanged and keeps the file.
                    if (strategyResArr != null && strategyResArr.isNotEmpty()) {
                        val strategyResponse = StrategyResponse.ADAPTER.decode(strategyResArr)
                        if (strategyResponse != null) {
                            val strategyResponseData = StrategyResponseData(strategyResponse)
                            // A set logPrintSwitch turns debug logging on, and nothing here turns
                            // it off.
                            if (strategyResponse.logPrintSwitch) {
                                AdLogUtils.enableDebug()
                            }
                            storeInMemory(strategyResponseData)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any read or decode failure deletes the file, so later loads won't retry the same
            // bytes. It also asks strategyDecodeFailCallback for fresh data.
            AdLogUtils.w("ObtainStrategyTask", "", e)
            context?.deleteFile("ad_strategy.ini")
            strategyDecodeFailCallback.request()
        } finally {
            fileLock.readLock().unlock()
            try {
                // The stream is closed after the lock is released. A close failure is only logged.
                fin?.close()
            } catch (e: IOException) {
                AdLogUtils.w("ObtainStrategyTask", "", e)
            }
        }
    }


    /**
     * Returns the memory cache and, if it is empty, loads the local file in the background.
     */
    override fun peekStrategyResponseData(): StrategyResponseData? {
        // Returns at once, so the first call on an empty cache yields null. Repeated calls may
        // queue several loads, but the recheck in loadFromFile skips decoding once data is stored.
        if (context != null && strategyResponseData == null) {
            ThreadPoolTool.execute {
                preloadFromFile()
            }
        }

        return strategyResponseData
    }

    /**
     * The asynchronous policy loads the cache and determines if the memory is empty, then reads the local file
     */
    private fun preloadFromFile() {
        AdLogUtils.d("ObtainStrategyTask", "getStrategyResponseData = null, need read from file.")
        //memory cache is null,need to read cache from local.
        //if strategy exists, then read it from file, and set memory cache.
        if (InnerStrategyUtils.isStrategyFileExists(context) && strategyResponseData == null) {
            AdLogUtils.d("ObtainStrategyTask", "local file exists,read it.")
            loadFromFile()
        }
    }

    /**
     * Update the current strategy
     */
    override fun doUpdate(strategyResponseData: StrategyResponseData?) {
        AdLogUtils.d(
            "ObtainStrategyTask",
            "doUpdate strategyResponseData=" + if (strategyResponseData != null) strategyResponseData.toString() else "null"
        )
        // Null clears memory but leaves the file, so a later get may load it again.
        storeInMemory(strategyResponseData)
    }

    /**
     * Update memory data
     */
    private fun storeInMemory(strategyResponseData: StrategyResponseData?) {
        AdLogUtils.d("ObtainStrategyTask", "setStrategyResponseData...$strategyResponseData")
        try {
            memoryLock.writeLock().lock()
        } finally {
            memoryLock.writeLock().unlock()
        }
        this.strategyResponseData = strategyResponseData
    }

    /**
     * Strategy Data Writes to Disk
     *
     * @param data Data that needs to be written to disk
     */
    override fun saveToFile(data: ByteArray?) {
        try {
            AdLogUtils.d("ObtainStrategyTask", "saveStrategyResponseDataToFile")
            fileLock.writeLock().lock()
            // Null or empty data deletes the file rather than writing an empty one.
            if (data == null || data.isEmpty()) {
                AdLogUtils.d("ObtainStrategyTask", "saveStrategyResponseDataToFile data is null, delete local file!")
                context?.deleteFile("ad_strategy.ini")
            } else {
                val currentTime = System.currentTimeMillis()
                // Written under the write lock, so loadFromFile, which takes the read lock, never
                // sees a partial file.
                FileTool.writeToFile(context, data, "ad_strategy.ini", Context.MODE_PRIVATE)
                AdLogUtils.d(
                    "ObtainStrategyTask",
                    "saveStrategyResponseDataToFile cost time " + (System.currentTimeMillis() - currentTime)
                )
            }
        } catch (e: Exception) {
            // Failures are only logged and memory is untouched, so memory and file may then
            // disagree.
            AdLogUtils.d("ObtainStrategyTask", "", e)
        } finally {
            fileLock.writeLock().unlock()
        }
    }
}
