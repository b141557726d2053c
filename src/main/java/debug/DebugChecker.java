/*
 * Reports whether the application is marked debuggable by reading FLAG_DEBUGGABLE once and caching
 * the answer in a static int.
 */
package debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Debuggable flag
 */
class DebugChecker {
    /**
     * -1 means not yet read, 1 debuggable and 0 not; after the first call the Context argument is
     * no longer consulted, and a null ApplicationInfo counts as not debuggable.
     */
    private static int cachedFlag = -1;

    /**
     * @param ctx application context
     */
    static boolean isDebuggable(Context ctx) {
        if (cachedFlag == -1) {
            ApplicationInfo applicationInfo = ctx.getApplicationInfo();
            cachedFlag = (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? 1 : 0;
        }
        return (cachedFlag != 0);
    }
}
