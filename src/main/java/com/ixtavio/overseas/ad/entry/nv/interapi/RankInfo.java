/*
 * Mutable holder for one position's cache cap and placement order; AdEntryManager changes entries
 * only under its lock and hands out copies.
 */
package com.ixtavio.overseas.ad.entry.nv.interapi;

import java.util.List;

public final class RankInfo {

    int maxAdCacheCount = 1;
    /**
     * Order sets ranking priority; may be null, which the ranking treats as having no order.
     */
    List<String> placementIdRankList;

    public RankInfo(int maxAdCacheCount, List<String> placementIdRankList) {
        this.maxAdCacheCount = maxAdCacheCount;
        this.placementIdRankList = placementIdRankList;
    }

    public int getMaxAdCacheCount() {
        return maxAdCacheCount;
    }

    public List<String> getPlacementIdRankList() {
        return placementIdRankList;
    }

    public void setMaxAdCacheCount(int maxAdCacheCount) {
        this.maxAdCacheCount = maxAdCacheCount;
    }

    /**
     * Stores the reference as given; the manager passes a fresh copy.
     */
    public void setPlacementIdRankList(List<String> placementIdRankList) {
        this.placementIdRankList = placementIdRankList;
    }

    @Override
    public String toString() {
        return "RankInfoData{" +
                "maxAdCacheCount=" + maxAdCacheCount +
                ", placementIdRankList=" + (placementIdRankList != null ? placementIdRankList.toString() : "null") +
                '}';
    }
}
