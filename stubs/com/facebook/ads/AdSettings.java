// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: no ads are served here.
package com.facebook.ads;

import android.content.Context;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setTestMode(boolean enabled) {
    }

    public static void turnOnSDKDebugger(Context context) {
    }

    public static void setDebugBuild(boolean enabled) {
    }
}
