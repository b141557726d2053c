/*
 * Reads a system property by key through reflection on the platform class, so this code builds
 * without access to the hidden API. The class lookup runs once at load time, while the get method
 * is looked up again on every read.
 */
package com.heytap.browser.tools.util;

public class SystemProperties {
    /**
     * Resolved once when the class loads; stays null if the system class cannot be found.
     */
    private static final Class<?> systemPropertiesClass = loadClassOrNull("android.os.SystemProperties");

    private static Class<?> loadClassOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the class is missing or the reflective call fails for any reason.
     */
    public static String getSystemProperty(String key) {
        if (systemPropertiesClass == null) {
            return null;
        }
        try {
            // get is static, so invoke takes null as its receiver; the result is cast to String.
            return (String) systemPropertiesClass.getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{key});
        } catch (Throwable th) {
            return null;
        }
    }
}
