/*
 * Reads Android system properties, as strings or booleans, through SystemProperties. Each method
 * throws the checked CompatException when the platform is older than L.
 */
package app.os;

import android.os.SystemProperties;

import app.compat.base.CompatException;
import app.compat.base.VersionCheck;

/**
 * system property utils
 */
public class SystemPropertyUtils {

    public static String getProperty(String key) throws CompatException {
        if (VersionCheck.isAtLeastL()) {
            return SystemProperties.get(key);
        } else {
            throw new CompatException("not supported before L");
        }
    }

    public static String getPropertyOrDefault(String key, String defaultValue) throws CompatException {
        if (VersionCheck.isAtLeastL()) {
            // Returns defaultValue when the key is unset or empty.
            return SystemProperties.get(key, defaultValue);
        } else {
            throw new CompatException("not supported before L");
        }
    }

    public static boolean getBooleanProperty(String key, boolean defaultValue) throws CompatException {
        if (VersionCheck.isAtLeastL()) {
            // Parses values such as true, 1 or yes, and false, 0 or no; a missing or unparseable
            // value gives defaultValue.
            return SystemProperties.getBoolean(key, defaultValue);
        } else {
            throw new CompatException("not supported before L");
        }
    }
}
