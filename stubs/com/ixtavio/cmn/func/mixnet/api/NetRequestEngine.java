// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.func.mixnet.api;

import android.content.Context;

/** Sends requests through NetClient. */
public final class NetRequestEngine {
    private static final NetRequestEngine INSTANCE = new NetRequestEngine();

    private NetRequestEngine() {
    }

    public static NetRequestEngine getInstance() {
        return INSTANCE;
    }

    public NetResponse execute(Context context, NetRequest request) {
        return NetClient.getInstance().execute(context, request);
    }
}
