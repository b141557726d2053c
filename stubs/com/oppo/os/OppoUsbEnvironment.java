package com.oppo.os;

// Stands in for the phone maker's older framework class com.oppo.os.OppoUsbEnvironment; the same
// storage roots as com.oplus.os.OplusUsbEnvironment, to which it hands on.

import android.content.Context;

import com.oplus.os.OplusUsbEnvironment;

public class OppoUsbEnvironment {

    public static String getInternalPath(Context context) {
        return OplusUsbEnvironment.getInternalPath(context);
    }

    public static String getExternalPath(Context context) {
        return OplusUsbEnvironment.getExternalPath(context);
    }

    public static boolean isExternalSDRemoved(Context context) {
        return OplusUsbEnvironment.isExternalSDRemoved(context);
    }
}
