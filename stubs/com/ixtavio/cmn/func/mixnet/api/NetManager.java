// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.func.mixnet.api;

import android.content.Context;

/** Sends requests through NetClient. */
public final class NetManager {
    private static final NetManager INSTANCE = new NetManager();

    private NetManager() {
    }

    public static NetManager getInstance() {
        return INSTANCE;
    }

    public NetResponse execute(Context context, NetRequest request) {
        return NetClient.getInstance().execute(context, request);
    }
}
