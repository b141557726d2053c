/*
 * Keeps one process-wide registry of lifecycle-aware event channels keyed by name. A channel is
 * created the first time its name is requested and is dropped once its last observer is removed.
 * Every caller using the same name shares that one channel and observes or posts through
 * EventChannel. All access to the name map goes through methods synchronized on the single
 * instance.
 */
package com.oplus.video.eventbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.oplus.video.common.tools.LiveDataBus.liveevent.LiveEvent;

import java.util.HashMap;
import java.util.Map;

public final class EventBus {

    private final Map<String, StickyLiveEvent<Object>> subjects = new HashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Removes every observer tied to owner and then the single observer, skipping whichever
     * argument is null; an unknown name does nothing.
     */
    public synchronized void removeObserver(String eventName, LifecycleOwner owner, Observer observer) {
        if (subjects.containsKey(eventName)) {
            StickyLiveEvent<Object> event = subjects.get(eventName);
            if (event != null) {
                if (owner != null) {
                    event.removeObservers(owner);
                }
                if (observer != null) {
                    event.removeObserver(observer);
                }
                if (!event.hasObservers()) {
                    subjects.remove(eventName);
                }
            }
        }
    }

    public EventChannel<Object> getEvent(String eventName) {
        return getOrCreate(eventName, Object.class);
    }

    /**
     * The type argument only fixes T for the caller; an existing channel comes back through an
     * unchecked cast whatever type it was first requested with.
     */
    public synchronized <T> EventChannel<T> getOrCreate(String eventName, Class<T> type) {
        if (!subjects.containsKey(eventName)) {
            subjects.put(eventName, new StickyLiveEvent());
        }
        return (EventChannel<T>) subjects.get(eventName);
    }

    public interface EventChannel<T> {

        void observe(LifecycleOwner owner, Observer<T> observer);

        void post(T value);
    }

    private static class SingletonHolder {

        private static final EventBus INSTANCE = new EventBus();
    }

    private static class StickyLiveEvent<T> extends LiveEvent<T> implements EventChannel<T> {

        @Override
        protected Lifecycle.State getActiveLevel() {
            return super.getActiveLevel();
        }
    }
}
