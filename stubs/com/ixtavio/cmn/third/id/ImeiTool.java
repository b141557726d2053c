// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.third.id;

import android.content.Context;

public final class ImeiTool {
    private ImeiTool() {
    }

    /** Apps cannot read the IMEI on current Android; always "". */
    public static String getImei(Context context) {
        return "";
    }
}
