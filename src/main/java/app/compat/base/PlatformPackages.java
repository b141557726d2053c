/*
 * Returns two fixed package name strings, typed as Object, for the platform app and its
 * dispatcher.
 */
package app.compat.base;

public class PlatformPackages {

    public static Object getPlatformPackage() {
        return "com.heytap.appplatform";
    }

    public static Object getDispatcherPackage() {
        return "com.heytap.appplatform.dispatcher";
    }

}
