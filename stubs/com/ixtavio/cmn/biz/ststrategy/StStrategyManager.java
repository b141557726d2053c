// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.biz.ststrategy;

import android.content.Context;

import com.ixtavio.cmn.an.dvcinfo.AndroidIdTool;
import com.ixtavio.cmn.third.id.ImeiTool;

/** Which device ids the stats may carry: here none that need a permission (no IMEI, no MAC). */
public final class StStrategyManager {
    private static volatile StStrategyManager instance;

    private StStrategyManager() {
    }

    public static StStrategyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StStrategyManager.class) {
                if (instance == null) {
                    instance = new StStrategyManager();
                }
            }
        }
        return instance;
    }

    public String getImei() {
        return ImeiTool.getImei(null);
    }

    public String getAnId(Context context) {
        return AndroidIdTool.getAndroidId(context);
    }

    public String getMac(Context context) {
        return "";
    }
}
