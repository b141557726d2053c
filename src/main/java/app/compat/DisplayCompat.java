/*
 * Gives static access to the current display through the inner ContextWrapper, and returns the
 * status bar service name as a plain string.
 */
package app.compat;

import android.content.Context;

import com.color.inner.content.ContextWrapper;

public class DisplayCompat {

    /**
     * get display
     */
    public static Object getDisplay(Context context) {
        return ContextWrapper.getDisplay(context);
    }

    /**
     * get status bar service name
     */
    public static Object getStatusBarService() {
        return "statusbar";
    }

}
