/*
 * Shared state for the banner, native and rewarded base ads: position, placement, chain, request
 * and rank ids, cost time, creative, and one listener. The request id is generated lazily as a
 * UUID, the rank id falls back to the placement id, and the chain id can be set only once.
 * getAdListener never returns null; it substitutes IAdListener.NONE after unregistering.
 */
package com.ixtavio.overseas.ad.third.interapi;

import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.CommonUtils;
import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.IMultipleAd;

public abstract class BaseAd implements IMultipleAd {

    protected String chainId;
    protected String reqId;
    protected String posId;
    protected String placementId;
    protected long costTime;
    protected int creative;
    protected String rankId;

    /**
     * Starts as NONE and becomes null only through unregisterAdListener, which destroy calls.
     */
    private IAdListener adListener = IAdListener.NONE;

    public final void setPosId(String posId) {
        this.posId = posId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public final void setChainId(String chainId) {
        // Only the first non-empty value is kept: after setChainId("a"), a call to setChainId("b")
        // leaves "a", while an empty first value lets a later one through.
        if (TextUtils.isEmpty(this.chainId)) {
            this.chainId = chainId;
        }
    }

    @Override
    public void destroy() {
        unregisterAdListener();
    }

    @Override
    public final String getChainId() {
        return chainId;
    }

    @Override
    public final long getCostTime() {
        return costTime;
    }

    @Override
    public final int getCreative() {
        return creative;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getPosId() {
        return posId;
    }

    @Override
    public String getRankId() {
        return TextUtils.isEmpty(rankId) ? placementId : rankId;
    }

    @Override
    public int getStoreType() {
        return 2;
    }

    @Override
    public final String getReqId() {
        // Generated on the first call and cached, so repeated calls return the same id.
        if (TextUtils.isEmpty(reqId)) {
            reqId = CommonUtils.INSTANCE.generateUuid();
        }
        return reqId;
    }

    @Override
    public void registerAdListener(IAdListener listener) {
        // A null listener is ignored and keeps the current one; clearing goes through
        // unregisterAdListener instead.
        if (listener != null) {
            this.adListener = listener;
        }
    }

    @Override
    public void unregisterAdListener() {
        this.adListener = null;
    }

    public final void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public final void setCreative(int creative) {
        this.creative = creative;
    }

    public IAdListener getAdListener() {
        return adListener == null ? IAdListener.NONE : adListener;
    }

}
