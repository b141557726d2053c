/*
 * Exposes the bid's channel, creative, adm and placement id through plain getters.
 */
package com.ixtavio.overseas.ad.api;

/**
 * The winning bid of a mix ad request, loaded through the third-party network with its payload.
 */
public interface IBidAd {

    int getChannel();

    int getCreative();

    String getAdm();

    String getPlacementId();
}
