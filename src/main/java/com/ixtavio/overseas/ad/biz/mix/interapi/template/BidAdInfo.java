/*
 * Mutable holder for the IBidAd fields: setters fill the channel, creative, placement id and ad
 * markup, and the getters return them unchanged. A field that was never set reads as 0 or null.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.template;

import com.ixtavio.overseas.ad.api.IBidAd;

public class BidAdInfo implements IBidAd {

    int channel;
    int creative;
    String placementId;
    String adm;

    @Override
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public int getCreative() {
        return creative;
    }

    public void setCreative(int creative) {
        this.creative = creative;
    }

    @Override
    public String getAdm() {
        return adm;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
}
