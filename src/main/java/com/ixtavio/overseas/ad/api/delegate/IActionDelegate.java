/*
 * The market methods take MarketParams, and the deep link needs a Context. The browser method
 * returns nothing and reports its outcome through IResultCallback, using the urlType that callback
 * describes.
 */
package com.ixtavio.overseas.ad.api.delegate;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IResultCallback;
import com.ixtavio.overseas.ad.cmn.base.data.MarketParams;

/**
 * Opens what a click on an ad leads to: the market's download page, a deep link or the browser.
 */
public interface IActionDelegate {

    boolean onDownloadImpl(MarketParams marketParams);

    boolean jumpDownloadDetail(MarketParams marketParams);

    boolean executeDeepLink(Context context, String deepLinkUrl);

    void executeBrowserWeb(String url, int urlType, IResultCallback onResult);
}
