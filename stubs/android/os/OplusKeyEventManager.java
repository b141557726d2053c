/*
 * Keeps one observer per package name: a null observer is refused, a repeat registration replaces
 * the first, and unregistering needs the same observer; key codes are ignored.
 */
package android.os;

// Stands in for the phone maker's framework class android.os.OplusKeyEventManager (apps ask it to
// intercept hardware keys); keeps the registrations, as no device layer consumes them here.

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OplusKeyEventManager {
    private static final OplusKeyEventManager INSTANCE = new OplusKeyEventManager();

    private final Map<String, OnKeyEventObserver> observers = new HashMap<>();

    /** Told of the keys it intercepts. */
    public interface OnKeyEventObserver {
    }

    public static OplusKeyEventManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean registerKeyEventInterceptor(Context context, String packageName,
            OnKeyEventObserver observer, Map<Integer, Integer> keyCodes) {
        if (observer == null) {
            return false;
        }
        observers.put(packageName, observer);
        return true;
    }

    public synchronized boolean unregisterKeyEventInterceptor(Context context, String packageName,
            OnKeyEventObserver observer) {
        return observer != null && observers.remove(packageName, observer);
    }
}
