// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.tp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The shared pools: io (also for net and biz tasks), computation, single and scheduled. */
public final class ThreadPoolTool {
    private static final ExecutorService IO = Executors.newCachedThreadPool(factory("cmn-io"));
    private static final ExecutorService COMPUTATION = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), factory("cmn-cpu"));
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor(factory("cmn-single"));
    private static final ScheduledExecutorService SCHEDULE = Executors.newScheduledThreadPool(1, factory("cmn-schedule"));

    private ThreadPoolTool() {
    }

    private static ThreadFactory factory(String name) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public static ExecutorService io() {
        return IO;
    }

    public static ExecutorService computation() {
        return COMPUTATION;
    }

    public static ExecutorService single() {
        return SINGLE;
    }

    public static ScheduledExecutorService schedule() {
        return SCHEDULE;
    }

    public static void execute(Runnable task) {
        IO.execute(task);
    }

    public static void executeTask(Runnable task) {
        IO.execute(task);
    }

    public static void executeNetTask(Runnable task) {
        IO.execute(task);
    }

    public static void executeBizTask(Runnable task) {
        IO.execute(task);
    }
}
