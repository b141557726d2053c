/*
 * Exposes a mixed ad's id, position data, getImei value and its expiry as a millisecond timestamp.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.biz.mix.interapi.entity.PosData;

public interface IMixAdData {
    String getId();
    PosData getPosData();
    String getImei();

    /**
     * 获取广告的过期时间
     * @return 时间戳
     */
    long getExpireTimeMillis();
}
