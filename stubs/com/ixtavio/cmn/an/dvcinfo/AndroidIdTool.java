// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.dvcinfo;

import android.content.Context;
import android.provider.Settings;

public final class AndroidIdTool {
    private AndroidIdTool() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
