/*
 * Asks the system window manager service, over binder, whether a display has a navigation bar. A
 * failed binder call surfaces as RemoteException, which goes straight to the caller.
 */
package app.compat.sdk.view;

import android.os.RemoteException;
import android.view.WindowManagerGlobal;

/**
 * compat navigation bar state
 */
public class NavigationBarCompat {

    /**
     * Whether the window manager gives the display a navigation bar.
     */
    public static boolean isNavigationBarShown(int displayId) throws RemoteException {
        return WindowManagerGlobal.getWindowManagerService().hasNavigationBar(displayId);
    }
}
