/*
 * Wraps ThreadPoolTool's executors as coroutine dispatchers. Only ioScope is public, and
 * OverseasSdk.init uses it; the other three are private to this object.
 */
package com.ixtavio.ad.overseas.base.monitor

import com.ixtavio.cmn.an.tp.ThreadPoolTool
import kotlinx.coroutines.asCoroutineDispatcher

object Dispatchers{

    // IO 线程池的调度器
    val ioScope = ThreadPoolTool.io().asCoroutineDispatcher()

    // 计算密集型线程池的调度器
    private val computationScope = ThreadPoolTool.computation().asCoroutineDispatcher()

    // 单线程池的调度器
    private val singleScope = ThreadPoolTool.single().asCoroutineDispatcher()

    // 定时任务线程池的调度器
    private val scheduleScope = ThreadPoolTool.schedule().asCoroutineDispatcher()
}
