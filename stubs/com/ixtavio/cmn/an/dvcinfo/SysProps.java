// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden, so through reflection). */
public final class SysProps {
    private SysProps() {
    }

    public static String get(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
