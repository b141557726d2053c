/*
 * Registers and unregisters a key event interceptor with the platform key event manager under a
 * fixed package string. Both calls always use the application context. setKeyInterceptorEnabled
 * picks one of the two calls from a flag. Both calls pass the same static observer instance.
 * Exceptions from the manager are caught and logged.
 */
package com.oplus.video.utils;

import android.content.Context;
import android.os.OplusKeyEventManager;
import android.util.ArrayMap;

import com.oplus.video.basic.component.VideoApplication;

public class LockModeUtils {
    private static OplusKeyEventManager.OnKeyEventObserver keyEventObserver = new OplusKeyEventManager.OnKeyEventObserver() {
    };

    /**
     * The passed context is only checked for null; the calls themselves use the application
     * context.
     */
    public static void setKeyInterceptorEnabled(Context context, boolean isEnabled) {
        if (context != null) {
            if (isEnabled) {
                registerKeyInterceptor();
            } else {
                unregisterKeyInterceptor();
            }
        }
    }

    public static void registerKeyInterceptor() {
        try {
            // An empty key code map is handed to the registration.
            ArrayMap keyCodes = new ArrayMap<>();
            boolean result = OplusKeyEventManager.getInstance().registerKeyEventInterceptor(VideoApplication.getAppContext(), "com.coloros.video", keyEventObserver, keyCodes);
            LogUtils.debug("LockModeUtils", "registerKeyEventInterceptor result = " + result);
        } catch (Exception e) {
            LogUtils.errorEx("LockModeUtils", "registerKeyEventInterceptor error , ", e);
        }
    }

    public static void unregisterKeyInterceptor() {
        try {
            LogUtils.info("LockModeUtils", "unregisterKeyEventInterceptor OplusKeyEventManager.");
            boolean result = OplusKeyEventManager.getInstance().unregisterKeyEventInterceptor(VideoApplication.getAppContext(), "com.coloros.video", keyEventObserver);
            LogUtils.debug("LockModeUtils", "unregisterKeyEventInterceptor result = " + result);
        } catch (Exception e) {
            LogUtils.errorEx("LockModeUtils", "unregisterKeyEventInterceptorerror , ", e);
        }
    }
}
