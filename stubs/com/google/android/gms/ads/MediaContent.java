// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: no ads are served here.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
