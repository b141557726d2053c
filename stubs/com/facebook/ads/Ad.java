// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: no ads are served here.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();
}
