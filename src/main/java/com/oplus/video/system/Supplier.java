package com.oplus.video.system;

/**
 * AsyncExecutor jobs implement this; their get blocks until the job finishes.
 */
public interface Supplier<T> {
    // Gets a result.
    public T get();
}
