// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.func.mixnet.st;

import android.content.Context;

import com.ixtavio.acs.st.STManager;

/** Network stats of the HTTP client; they go to STManager's log. */
public final class MixSTManager {
    private static final MixSTManager INSTANCE = new MixSTManager();

    private MixSTManager() {
    }

    public static MixSTManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        STManager.getInstance().init(context, null, null);
    }
}
