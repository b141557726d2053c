// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: no ads are served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    protected AdRequest(Builder builder) {
    }

    public boolean isTestDevice(Context context) {
        return false;
    }

    /** The answer every load gets here, on the main thread: nothing to serve. */
    static void answerNoFill(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
