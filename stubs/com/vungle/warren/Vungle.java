// Stand-in for the Vungle SDK (com.vungle.warren), which no registry serves: no ads are served here.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

/** Initializes at once; every load answers "no serve", so no placement can ever play. */
public final class Vungle {
    private static volatile boolean initialized;

    private Vungle() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Succeeds at once and ignores appId and context, where the real SDK first contacts its
     * servers.
     */
    public static void init(String appId, Context context, InitCallback callback) {
        initialized = true;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onError(placementId, new VungleException(VungleException.NO_SERVE)));
        }
    }

    public static boolean canPlayAd(String placementId) {
        return false;
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (callback != null) {
            callback.onError(placementId, new VungleException(VungleException.NO_SERVE));
        }
    }
}
