/*
 * Wraps the app's default SharedPreferences behind typed getters and putters. init must run first:
 * before it, every getter returns the supplied default and every put or remove is silently
 * dropped. Writes use apply, so they are committed in the background and the call returns at once.
 */
package com.oplus.video.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PrefUtils {
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun getInt(key: String, default: Int): Int {
        // The elvis fallback applies only before init, while prefs is still null.
        return prefs?.getInt(key, default) ?: default
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs?.getBoolean(key, default) ?: default
    }

    fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    fun getLong(key: String, default: Long): Long {
        return prefs?.getLong(key, default) ?: default
    }

    fun getString(key: String, default: String = ""): String {
        return prefs?.getString(key, default) ?: default
    }

    fun putString(key: String, value: String) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }
}
