/*
 * Keeps one value and a version counter that setValue raises by one on each new value. Every
 * ObserverWrapper remembers the last version it delivered, and considerNotify sends the stored
 * value only while its owner is active and the wrapper is behind. Each wrapper is both a value in
 * the observers map and a lifecycle observer, so lifecycle events also reach considerNotify, and
 * the DESTROYED state removes the wrapper. post moves the work to the main thread, where setValue
 * and delivery run. The map has no locking, so observe and the remove methods belong on that
 * thread too.
 */
package com.oplus.video.common.tools.LiveDataBus.liveevent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event channel tied to lifecycles, like LiveData: an observer hears the latest value (also one
 * posted before it came) once its owner is at least at getActiveLevel(), and is dropped when the
 * owner is destroyed. Values are delivered on the main thread.
 */
public class LiveEvent<T> {
    /**
     * -1 means nothing has been posted yet. A new wrapper starts at -1 as well, so an observer
     * gets no call until the first value arrives.
     */
    private static final int START_VERSION = -1;

    /**
     * Keyed by the caller's observer. LinkedHashMap keeps registration order, which is the order
     * in which setValue notifies.
     */
    private final Map<Observer<T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private T data;
    private int version = START_VERSION;

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        // An owner that is already destroyed would never send another event, so its wrapper would
        // never be removed. An observer already registered keeps its first owner, even if it is
        // passed again with another owner.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED
                || observers.containsKey(observer)) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        observers.put(observer, wrapper);
        // addObserver brings the wrapper up to the owner's current state through events. A value
        // posted earlier therefore reaches an owner that is already started at once, through
        // onStateChanged.
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Sets the value from any thread. */
    public void post(final T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            // Values posted from background threads are queued on the main looper and applied in
            // the order they were posted.
            mainHandler.post(() -> setValue(value));
        }
    }

    private void setValue(T value) {
        version++;
        data = value;
        // Iterates over a copy because onChanged may call removeObserver and change the map during
        // the loop.
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            wrapper.considerNotify();
        }
    }

    public void removeObserver(@NonNull Observer<T> observer) {
        // Removing an observer that is not registered does nothing.
        ObserverWrapper wrapper = observers.remove(observer);
        if (wrapper != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
        }
    }

    public void removeObservers(@NonNull LifecycleOwner owner) {
        // Iterator.remove lets entries leave during the walk without a
        // ConcurrentModificationException. Owners are matched by identity.
        Iterator<ObserverWrapper> it = observers.values().iterator();
        while (it.hasNext()) {
            ObserverWrapper wrapper = it.next();
            if (wrapper.owner == owner) {
                it.remove();
                owner.getLifecycle().removeObserver(wrapper);
            }
        }
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    /** The lowest owner state at which an observer hears values. */
    protected Lifecycle.State getActiveLevel() {
        return Lifecycle.State.STARTED;
    }

    private class ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<T> observer;
        int lastVersion = START_VERSION;

        ObserverWrapper(LifecycleOwner owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // Removes the wrapper from both the map and the owner's lifecycle, so nothing here
                // holds the owner after it is destroyed.
                removeObserver(observer);
                return;
            }
            considerNotify();
        }

        void considerNotify() {
            // Example: v0, v1 and v2 are posted while the owner is stopped, leaving version 2.
            // When the owner starts, lastVersion -1 is below 2, so only v2 is delivered, and only
            // once. Later state changes find lastVersion 2 >= 2 and skip.
            if (!owner.getLifecycle().getCurrentState().isAtLeast(getActiveLevel()) || lastVersion >= version) {
                return;
            }
            lastVersion = version;
            observer.onChanged(data);
        }
    }
}
