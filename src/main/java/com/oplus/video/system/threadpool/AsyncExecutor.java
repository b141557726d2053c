/*
 * Runs submitted tasks on a thread pool. Each task is wrapped in a Job, which the caller can block
 * on through Supplier.get or receive through a ResultCallback on the worker thread. Before
 * running, a job takes a permit from a counting limit guarded by wait and notifyAll. When it
 * finishes, it returns the permit, publishes its result and wakes waiting getters. A failing task
 * is logged and yields a null result.
 */
package com.oplus.video.system.threadpool;

import com.oplus.video.system.ResultCallback;
import com.oplus.video.system.Supplier;
import com.oplus.video.utils.LogUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {

    /**
     * With an unbounded queue, ThreadPoolExecutor adds threads beyond the one core thread only
     * when the queue refuses a task, so jobs here run one after another in submission order.
     */
    private final Executor pool = new ThreadPoolExecutor(
            1, 5, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("thread-pool", 1));
    /**
     * Each limit lets two jobs hold it at once; slot 1 draws from limitOne and slot 2 from
     * limitTwo.
     */
    Permits limitOne = new Permits(2);
    Permits limitTwo = new Permits(2);

    public <T> Supplier<T> submit(Task<T> task, ResultCallback<T> callback) {
        Job<T> job = new Job<T>(task, callback);
        pool.execute(job);
        return job;
    }

    private static class Permits {

        public int count;

        public Permits(int count) {
            this.count = count;
        }
    }

    public interface Canceller {
    }

    public interface Task<T> {

        public T run(Canceller canceller);
    }

    private class Job<T> implements Runnable, Supplier<T>, Canceller {

        private Task<T> task;
        private ResultCallback<T> callback;
        private Thread worker = null;
        private int slot;
        private Permits held;
        private T result;
        private volatile boolean cancelled;
        private boolean done;

        public Job(Task<T> task, ResultCallback<T> callback) {
            this.task = task;
            this.callback = callback;
        }

        // Blocks until a permit is available; returns false if the job was cancelled.
        private boolean takePermit(Permits permits) {
            // The cancel check and the record of the awaited limit happen under the job's lock,
            // which is released before the limit's lock is taken. An interrupt restarts the loop,
            // so cancellation is checked again.
            while (true) {
                synchronized (this) {
                    if (cancelled) {
                        held = null;
                        return false;
                    }
                    held = permits;
                }
                synchronized (permits) {
                    if (permits.count <= 0) {
                        try {
                            permits.wait();
                        } catch (InterruptedException ex) {
                            continue;
                        }
                    } else {
                        permits.count--;
                        break;
                    }
                }
            }
            synchronized (this) {
                held = null;
                return true;
            }
        }

        private Permits permitsFor(int slot) {
            if (slot == 1) {
                return limitOne;
            }
            if (slot == 2) {
                return limitTwo;
            }
            return null;
        }

        private void returnPermit(Permits permit) {
            synchronized (permit) {
                permit.count++;
                permit.notifyAll();
            }
        }

        // Releases the permit of the current slot and takes one for the given slot (0 means none).
        public boolean acquireSlot(int slotIndex) {
            Permits old = permitsFor(slot);
            if (old != null) {
                returnPermit(old);
            }
            // Clearing the slot first means a failed takePermit leaves no permit held; e.g.
            // acquireSlot(0) after acquireSlot(1) returns limitOne's permit and takes none.
            slot = 0;
            Permits update = permitsFor(slotIndex);
            if (update != null) {
                if (!takePermit(update)) {
                    return false;
                }
                slot = slotIndex;
            }
            return true;
        }

        @Override
        public synchronized T get() {
            // Interrupts are logged and the wait resumes, so get returns only after run has stored
            // the result, which is null if the task failed or was skipped.
            while (!done) {
                try {
                    wait();
                } catch (Exception ignored) {
                    LogUtils.warnEx("Worker", "ingore exception", ignored);
                }
            }
            return result;
        }

        public void run() {
            T result = null;
            // If the permit wait ends by cancellation, the task is skipped but the job still
            // completes below with a null result.
            if (acquireSlot(1)) {
                try {
                    synchronized (this) {
                        worker = Thread.currentThread();
                    }
                    result = task.run(this);
                } catch (Throwable throwable) {
                    LogUtils.warnEx("Worker", "Exception in running a job",
                            throwable);
                }
            }
            // The permit is returned and the result published under the lock get waits on; the
            // callback then runs outside the lock, and its get call returns at once.
            synchronized (this) {
                if (worker instanceof NamedThreadFactory.PriorityThread) {
                    ((NamedThreadFactory.PriorityThread) worker).takeFlag();
                }
                worker = null;
                acquireSlot(0);
                this.result = result;
                done = true;
                notifyAll();
            }
            if (callback != null) {
                callback.onResult(this);
            }
        }
    }
}
