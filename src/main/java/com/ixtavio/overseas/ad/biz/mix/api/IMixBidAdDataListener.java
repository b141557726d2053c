/*
 * onMixBidAdDataLoaded hands back the MixAdRequest it answers along with the results. Failures
 * come through onError as an IErrorResult, which also names the request's channel, placement and
 * ids.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.api.IBidAd;
import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.IMultipleAd;

import java.util.List;

/**
 * Gets the result of a mix bid request: the winning bid (or null), the placement rank list and the
 * ads loaded.
 */
public interface IMixBidAdDataListener {

    void onMixBidAdDataLoaded(MixAdRequest mixAdRequest, IBidAd bidAd, List<String> rankDataList,
                              List<IMultipleAd> adDataList);

    void onError(IErrorResult result);
}
