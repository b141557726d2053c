package com.ixtavio.overseas.ad.biz.mix.api;

import java.util.List;

public interface IMixAdListListener {

    /**
     * Receives loaded ads as IAdData. Failures arrive through onError with a code and message.
     */
    void onMixAdListLoad(List<IAdData> mixAdList);

    /**
     * 加载广告失败
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    void onError(int errCode, String errMsg);

}
