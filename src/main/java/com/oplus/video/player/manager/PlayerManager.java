/*
 * getInstance builds the single PlayerManager lazily with double-checked locking. getEngine and
 * the core PlayerManager accessors all return that same object. The constructor hands
 * PlayerManagerImpl a DefaultPlayerFactory, a CacheFactory and a new ParamMap, with both factories
 * built from the one context.
 */
package com.oplus.video.player.manager;

import android.app.ActivityThread;

import app.player.ParamMap;
import app.player.PlayerEngine;

import com.heytap.browser.player.core.manager.CacheFactory;
import com.heytap.browser.player.core.manager.DefaultPlayerFactory;
import com.heytap.browser.player.core.manager.PlayerManagerImpl;

/**
 * The app's one player engine: a PlayerManagerImpl whose players come from DefaultPlayerFactory,
 * created on first use with the application context.
 */
public class PlayerManager extends PlayerManagerImpl {
    /**
     * volatile makes a thread that reads a non-null instance see it fully constructed, which the
     * unlocked first check relies on.
     */
    private static volatile PlayerManager instance;

    private PlayerManager(android.content.Context context) {
        super(context, new DefaultPlayerFactory(context), new CacheFactory(context), new ParamMap());
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                // The second check stops two threads that both saw null from building two
                // instances.
                if (instance == null) {
                    instance = new PlayerManager(ActivityThread.currentApplication());
                }
            }
        }
        return instance;
    }

    public static PlayerEngine getEngine() {
        return getInstance();
    }
}
