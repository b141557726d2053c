// Stands in for the TBL player SDK's pre-cache manager (outside code): one per process, it keeps
// the registered listeners and the URLs being cached; nothing is pre-cached ahead of playback here.
package com.oplus.tblplayer.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TBLCacheManager {
    private static TBLCacheManager instance;

    private final List<ICacheListener> listeners = new ArrayList<>();
    private final Set<String> caching = new HashSet<>();

    public static synchronized TBLCacheManager getCacheManager(Context context, boolean multiProcess) {
        if (instance == null) {
            instance = new TBLCacheManager();
        }
        return instance;
    }

    public synchronized void registerCacheListener(ICacheListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void stopCache(String url) {
        caching.remove(url);
    }
}
