package com.oplus.apppatformavailability;

// Stands in for the phone maker's app-platform availability client (obfuscated name
// com.oplus.apppatformavailability.a): c() answers 1 when the platform is unavailable to the app.
// Off the maker's devices no platform service restricts apps, so the app is available (0).

import android.content.Context;

public class a {
    private static final a INSTANCE = new a();

    public static a b() {
        return INSTANCE;
    }

    public int c(Context context) {
        return 0;
    }
}
