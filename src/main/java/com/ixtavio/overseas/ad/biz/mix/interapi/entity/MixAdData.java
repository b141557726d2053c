/*
 * Wraps one ad response: an id, a device identifier, an expiry time, and a PosData that holds the
 * returned ads. Setters fill it after parsing, and readers go through IMixAdData. This expiry is
 * stored separately from each AdData's own expiry, which isAdValid checks per ad.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

import com.ixtavio.overseas.ad.biz.mix.api.IMixAdData;

public class MixAdData implements IMixAdData {
    private String id;
    private String imei;
    private long expireTimeMillis;
    /**
     * Holds a single placement, whose getAdList gives the AdData entries. It stays null until
     * setPosData is called.
     */
    private PosData posData;

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public long getExpireTimeMillis() {
        return expireTimeMillis;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImei() {
        return imei;
    }

    @Override
    public PosData getPosData() {
        return posData;
    }

    @Override
    public String toString() {
        return "MixAdData{" +
                "id='" + id + '\'' +
                ", imei='" + imei + '\'' +
                ", expireTimeMillis=" + expireTimeMillis +
                ", posDataMap=" + posData +
                '}';
    }

    public void setExpireTimeMillis(long expireTimeMillis) {
        this.expireTimeMillis = expireTimeMillis;
    }

    public void setPosData(PosData posData) {
        this.posData = posData;
    }

}
