package com.oplus.video.system;

/*
 * Callback passed to AsyncExecutor.submit() to receive the result
 * of a finished job. Called from the worker thread.
 */
public interface ResultCallback<T> {
    /**
     * Also called when the task threw or was skipped; get then returns null.
     */
    public void onResult(Supplier<T> supplier);
}
