// Stands in for the phone maker's cross-process call framework (outside code): only its context
// accessor is used, answered with the running application.
package com.oplus.epona;

import android.app.ActivityThread;
import android.content.Context;

public class Epona {

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
