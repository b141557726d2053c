/*
 * Holds the outcome of a mix ad request: a result code and message, the returned ad data, and
 * tracking values. The constructor fixes the code, message and data. The caller sets chain,
 * placement and position ids and the cost time afterwards through setters.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.response;

import com.ixtavio.overseas.ad.biz.mix.api.IMixAdResponse;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.MixAdData;

public final class MixAdResponse implements IMixAdResponse {

    private String chainId;

    private String placementId;

    private String posId;

    /**
     * The result code, message and ad data are final and set only by the constructor. The other
     * fields stay null or 0 until their setters run.
     */
    private final int ret;

    /**
     * Stays 0 unless setCostTime is called. The value is passed through as given, and its unit is
     * not defined here.
     */
    private long costTime;

    private final String msg;

    private final MixAdData mixAdData;

    public MixAdResponse(int ret, String msg, MixAdData mixAdData) {
        this.ret = ret;
        this.msg = msg;
        this.mixAdData = mixAdData;
    }

    public void setChainId(String chainId) {
        this.chainId = chainId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    @Override
    public String getChainId() {
        return chainId;
    }

    @Override
    public long getCostTime() {
        return costTime;
    }

    @Override
    public MixAdData getMixAdData() {
        return mixAdData;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public String getPosId() {
        return posId;
    }

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String toString() {
        // Guards against null ad data so logging a failed response prints "null" instead of
        // throwing. The placement id is printed under the key mixPosId, and posId is left out.
        return "MixAdResponse{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", chainId='" + chainId + '\'' +
                ", mixPosId='" + placementId + '\'' +
                ", costTime='" + costTime + '\'' +
                ", mixAdData=" + (mixAdData != null ? mixAdData.toString() : "null") +
                '}';
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
