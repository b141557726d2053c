// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: no ads are served here.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {
    }

    /** Without the network SDK there is no bidder token. */
    public static String getBidderToken(Context context) {
        return null;
    }
}
