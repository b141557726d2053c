// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: no ads are served here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
