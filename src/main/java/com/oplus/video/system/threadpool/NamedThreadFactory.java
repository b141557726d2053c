/*
 * Creates threads named prefix-0, prefix-1 and so on, each applying the factory's priority to
 * itself as it starts.
 */
package com.oplus.video.system.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger();
    private final int priority;
    private final String namePrefix;

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement keeps numbers distinct when threads are created concurrently.
        return new PriorityThread(r, namePrefix + '-' + threadCount.getAndIncrement());
    }


    public class PriorityThread extends Thread {
        private boolean flag = false;

        public PriorityThread(Runnable r, String name) {
            super(r, name);
        }

        // Returns the old state.
        public boolean takeFlag() {
            boolean result = flag;
            flag = false;
            return result;
        }

        @Override
        public void run() {
            // Process.setThreadPriority acts on the calling thread, so it has to run here on the
            // new thread rather than in the constructor.
            android.os.Process.setThreadPriority(priority);
            super.run();
        }

    }
}
