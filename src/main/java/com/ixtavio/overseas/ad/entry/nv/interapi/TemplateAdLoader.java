/*
 * A loader hands back an ad it has already cached, or takes request parameters either to load an
 * ad or to preload one.
 */
package com.ixtavio.overseas.ad.entry.nv.interapi;

import com.ixtavio.overseas.ad.api.template.ITemplateAd;
import com.ixtavio.overseas.ad.entry.nv.api.params.ReqNativeAdParams;

/**
 * Operations of a per-position loader: take a cached template ad, load one, or preload.
 */
public interface TemplateAdLoader {

    ITemplateAd loadCacheAd();

    void loadAd(ReqNativeAdParams reqAdParams);

    void preLoadAd(ReqNativeAdParams reqAdParams);
}
