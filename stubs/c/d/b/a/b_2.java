package c.d.b.a;

// Stands in for the phone maker's settings helper (obfuscated name c.d.b.a.b): b(resolver, name,
// default) reads a system setting, the default when it is not set.

import android.content.ContentResolver;
import android.provider.Settings;

public class b_2 {
    public static String b(ContentResolver resolver, String name, String defaultValue) {
        String value = Settings.System.getString(resolver, name);
        return value == null ? defaultValue : value;
    }
}
