/*
 * Each call to init builds a new RusConfigLoader for the given context and calls its load. No
 * loader or result is kept between calls.
 */
package com.oplus.video.config.core;

import android.content.Context;

import com.oplus.video.RusConfigLoader;

/**
 * Loads the app's configuration when it starts; CheckRusChangedReceiver loads it again when the
 * configuration changes.
 */
public class ConfigLoader {

    public static void init(Context context) {
        new RusConfigLoader(context).load();
    }
}
