/*
 * Holds one loader per integer channel in a single instance shared by the whole process.
 * registerLoader only fills an empty slot, and getLoader reads the slot while holding the instance
 * lock. hasLoader is just a null test on getLoader.
 */
package com.ixtavio.overseas.ad.third.interapi;

import android.util.SparseArray;

import com.ixtavio.ad.overseas.base.monitor.CheckUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

/**
 * Process-wide map from channel number to its loader. The first loader registered for a channel is
 * kept, and later ones are dropped.
 */
public final class ChannelAdLoaderManager {

    /**
     * Keyed by channel. The capacity of 4 only sizes the first allocation, and the array grows
     * when more channels are registered.
     */
    private final SparseArray<ChannelAdLoader> loaders = new SparseArray<>(4);

    private ChannelAdLoaderManager() {

    }

    /**
     * The JVM initializes this holder, and so creates INSTANCE, once on the first getInstance
     * call, with no explicit locking.
     */
    private static class AdLoaderManagerHolder {
        private static final ChannelAdLoaderManager INSTANCE = new ChannelAdLoaderManager();
    }


    public static ChannelAdLoaderManager getInstance() {
        return AdLoaderManagerHolder.INSTANCE;
    }

    public boolean hasLoader(int channel) {
        return getLoader(channel) != null;
    }

    /**
     * A null loader is ignored. Off the main thread the slot is re-checked under the class lock,
     * so of two racing registrations only the first is stored.
     */
    public void registerLoader(int channel, ChannelAdLoader adLoader) {
        AdLogUtils.d("LoaderManager", "channel=" + channel + ",adLoader=" + adLoader);
        // This check runs before any lock, so a second registration for a channel that is already
        // taken returns at once.
        if (loaders.get(channel) != null || adLoader == null) {
            return;
        }
        if (CheckUtils.INSTANCE.isMainThread()) {
            loaders.put(channel, adLoader);
        } else {
            synchronized (ChannelAdLoaderManager.class) {
                if (loaders.get(channel) == null) {
                    loaders.put(channel, adLoader);
                }
            }
        }
    }

    /**
     * Returns null for a channel with no registered loader, and hasLoader depends on that.
     */
    public synchronized ChannelAdLoader getLoader(int channel) {
        ChannelAdLoader adLoader = loaders.get(channel);
        AdLogUtils.d("LoaderManager", "channel>>" + channel + " adloader is " + adLoader);
        return adLoader;
    }
}
