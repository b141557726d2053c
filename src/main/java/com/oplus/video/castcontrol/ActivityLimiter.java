/*
 * Keeps at most one Limitable open at a time. A lazily created instance, shared by the whole
 * process, holds registered entries in registration order, and each registration closes and drops
 * the oldest entry once a second one is present. Register and unregister are synchronized on that
 * instance, and an entry leaves the list either through its own unregister call or by being closed
 * here.
 */
package com.oplus.video.castcontrol;

import com.oplus.video.utils.LogUtils;

import java.util.LinkedList;
import java.util.List;

public class ActivityLimiter {
    public static final String TAG = "ActivityLimiter";
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed object
     * published by another thread.
     */
    private static volatile ActivityLimiter instance = null;
    private List<Limitable> limitables = new LinkedList<>();

    public interface Limitable {
        void closeActivity();
    }

    private ActivityLimiter() {
    }

    public static ActivityLimiter getInstance() {
        if (instance == null) {
            synchronized (ActivityLimiter.class) {
                if (instance == null) {
                    instance = new ActivityLimiter();
                }
            }
        }
        return instance;
    }

    public final synchronized void registerLimitable(Limitable clearTopAcitivty) {
        // A repeated register of an entry already held adds nothing, so the size stays at one and
        // no entry is closed.
        if (!this.limitables.contains(clearTopAcitivty)) {
            this.limitables.add(clearTopAcitivty);
        }
        LogUtils.info(TAG, "register limitable size: " + this.limitables.size());
        finishOldestLimitable();
    }

    public final synchronized void unregisterLimitable(Limitable clearTopAcitivty) {
        // A null argument is ignored, and an entry that is not in the list leaves it unchanged.
        if (clearTopAcitivty != null) {
            this.limitables.remove(clearTopAcitivty);
            LogUtils.info(TAG, "unregister limitable size: " + this.limitables.size());
        }
    }

    /**
     * Called after every add, so the list never holds more than one after a register. closeActivity runs
     * under the lock; re-entrant unregister is harmless because the entry is already removed.
     */
    private synchronized void finishOldestLimitable() {
        if (this.limitables.size() <= 1) {
            return;
        }
        Limitable clearTopAcitivty = this.limitables.remove(0);
        clearTopAcitivty.closeActivity();
        LogUtils.info(TAG, "finishOldestLimitAble limitable size: " + this.limitables.size());
    }
}
