// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.third.id;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device ids. The open ids (ouid, duid, guid) and the advertising id come from services not on this
 * device, so they are app-scoped random ids kept in prefs, made by updateOpenId/updateAaId.
 */
public final class IdTool {
    private static final String PREFS = "com.ixtavio.cmn.ids";

    private IdTool() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void ensure(Context context, String... keys) {
        SharedPreferences p = prefs(context);
        SharedPreferences.Editor editor = p.edit();
        for (String key : keys) {
            if (!p.contains(key)) {
                editor.putString(key, UUID.randomUUID().toString());
            }
        }
        editor.apply();
    }

    public static void updateOpenId(Context context) {
        ensure(context, "ouid", "duid", "guid");
    }

    public static void updateAaId(Context context) {
        ensure(context, "gaid");
    }

    public static String getOuid(Context context) {
        return prefs(context).getString("ouid", "");
    }

    public static String getDuid(Context context) {
        return prefs(context).getString("duid", "");
    }

    public static String getGuid(Context context) {
        return prefs(context).getString("guid", "");
    }

    public static String getGaid(Context context) {
        return prefs(context).getString("gaid", "");
    }

    public static String getBackupGaid(Context context) {
        return getGuid(context);
    }

    /** True when the user limits the use of device ids; nothing here says so. */
    public static boolean checkAndroidPrivacy(Context context) {
        return false;
    }

    public static boolean checkCosPrivacy(Context context) {
        return false;
    }
}
