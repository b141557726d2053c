/*
 * Outcome of one mix ad request: result code and message, the placement and position ids it was
 * for, the returned MixAdData, its chain id and its cost time.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.biz.mix.interapi.entity.MixAdData;

public interface IMixAdResponse {
    /**
     * 返回结果码
     */
    int getRet();

    /**
     * 返回结果码描述
     */
    String getMsg();

    /**
     * placementId
     */
    String getPlacementId();

    /**
     * posId，广告位id
     */
    String getPosId();

    /**
     * 广策返回的广告数据
     */
    MixAdData getMixAdData();

    /**
     * 获取广告请求链路id
     *
     * @return ChainId
     */
    String getChainId();

    long getCostTime();
}
