// Stands in for the phone maker's feature-config service (framework API, outside code): answers
// from the package manager's system features.
package com.oplus.content;

import android.app.ActivityThread;

public class OplusFeatureConfigManager {
    private static OplusFeatureConfigManager instance;

    public static synchronized OplusFeatureConfigManager getInstance() {
        if (instance == null) {
            instance = new OplusFeatureConfigManager();
        }
        return instance;
    }

    public boolean hasFeature(String feature) {
        return ActivityThread.currentApplication().getPackageManager().hasSystemFeature(feature);
    }
}
