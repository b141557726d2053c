/*
 * Banner ad contract that adds, on top of the multiple-ad interface, a way to get the View that
 * shows the ad.
 */
package com.ixtavio.overseas.ad.api;

import android.view.View;

public interface IBannerAd extends IMultipleAd {

    View getAdView();
}
