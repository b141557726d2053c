/*
 * Runs tasks on two shared static executors: a cached pool that reuses idle threads and adds new
 * ones as needed, and a single-thread executor that runs its tasks one at a time in submission
 * order. Both entry points bump one shared counter, log it, then submit the task. A rejected or
 * null task is logged as a warning instead of being thrown.
 */
package com.oplus.video.async.pool;

import com.oplus.video.utils.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class ThreadPool {

    private static ExecutorService cachedPool = Executors.newCachedThreadPool();
    private static ExecutorService singlePool = Executors.newSingleThreadExecutor();
    /**
     * Counts submission attempts across both pools, including rejected ones.
     */
    private static int taskCount = 0;

    public static void executeCached(Runnable r) {
        taskCount++;
        LogUtils.debug("MyThreadPool", "sNum = " + taskCount);
        try {
            cachedPool.submit(r);
        } catch (RejectedExecutionException e) {
            LogUtils.warn("MyThreadPool", e.toString());
        } catch (NullPointerException npe) {
            LogUtils.warn("MyThreadPool", npe.toString());
        }
    }

    public static void executeSingle(Runnable r) {
        taskCount++;
        LogUtils.debug("MyThreadPool", "sNum = " + taskCount);
        try {
            singlePool.submit(r);
        } catch (RejectedExecutionException e) {
            LogUtils.warn("MyThreadPool", e.toString());
        } catch (NullPointerException npe) {
            LogUtils.warn("MyThreadPool", npe.toString());
        }
    }
}
