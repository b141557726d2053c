/*
 * Keeps the server environment choices for the debug screen: an enabled flag and an index per
 * server key, both stored in a private SharedPreferences file. init must run before getInstance
 * returns anything but null. Index changes collect in an in-memory pending map, which
 * getEnvironment reads before storage. save writes them all in one commit and then empties the
 * map, so unsaved choices are lost when init replaces the instance.
 */
package com.heytap.browser.tools.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerEnv {
    private static ServerEnv sInstance;
    private static final Map<String, ?> sUnusedMap = new HashMap();
    private static final List<Pair<String, String>> sEnvironments = new ArrayList();

    private static final String PREFS = "browser_tools_server_env";
    private static final String KEY_ENABLED = "server_env_enabled";

    private final SharedPreferences prefs;
    private final Map<String, Integer> pending = new HashMap<>();

    private ServerEnv(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Sets up the instance the debug screen works with, over the saved choices.
     */
    public static void init(Context context) {
        // Using the application context keeps the instance from referencing the calling activity;
        // each call builds a new instance with an empty pending map.
        sInstance = new ServerEnv(context.getApplicationContext());
    }

    static ServerEnv getInstance() {
        return sInstance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_ENABLED, false);
    }

    public void setEnabled(boolean enabled) {
        // The flag skips the pending map and is written straight away with apply, independent of
        // save.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    /**
     * The environment index chosen for a server key, 0 (production) until one is chosen.
     */
    public int getEnvironment(String key) {
        Integer index = pending.get(key);
        return index != null ? index : prefs.getInt(key, 0);
    }

    public void setEnvironment(String key, int index) {
        // Only recorded in memory; nothing reaches the preferences file until save runs.
        pending.put(key, index);
    }

    /**
     * Writes the chosen environments.
     */
    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Integer> entry : pending.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue());
        }
        // commit writes synchronously, so the choices are stored when save returns; the pending
        // map is cleared only afterwards.
        editor.commit();
        pending.clear();
    }

    public static List<Pair<String, String>> getEnvironments() {
        // Filled on the first call only; each pair's second item is its index as a string, e.g.
        // "2" for the third entry, which onPreferenceChange parses back to 2.
        if (sEnvironments.size() == 0) {
            sEnvironments.add(new Pair("正式环境", String.valueOf(0)));
            sEnvironments.add(new Pair("服务端测试环境", String.valueOf(1)));
            sEnvironments.add(new Pair("开发环境", String.valueOf(2)));
            sEnvironments.add(new Pair("客户端测试环境", String.valueOf(3)));
        }
        return Collections.unmodifiableList(sEnvironments);
    }

    public static String getEnvironmentName(int index) {
        if (index == 0) {
            return "正式环境";
        }
        if (index == 1) {
            return "服务端测试环境";
        }
        if (index == 2) {
            return "开发环境";
        }
        // Any index outside 0 to 3 falls through to "Unknown".
        if (index != 3) {
            return "Unknown";
        }
        return "客户端测试环境";
    }
}
