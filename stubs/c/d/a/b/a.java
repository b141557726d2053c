package c.d.a.b;

// Stands in for the phone maker's compat library system properties (obfuscated name c.d.a.b.a):
// a(key) and b(key, default) read android.os.SystemProperties.

import android.os.SystemProperties;

public class a {
    public static String a(String key) throws c.d.a.c.a.a {
        try {
            return SystemProperties.get(key);
        } catch (RuntimeException e) {
            throw new c.d.a.c.a.a(e);
        }
    }

    public static String b(String key, String defaultValue) throws c.d.a.c.a.a {
        try {
            return SystemProperties.get(key, defaultValue);
        } catch (RuntimeException e) {
            throw new c.d.a.c.a.a(e);
        }
    }
}
