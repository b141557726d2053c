/*
 * Base for template ads that forwards IAdListener callbacks to one listener set by setAdListener
 * and drops each callback while none is set. It also holds the context, the root container that
 * subclasses build, and an optional action delegate. destroy empties and drops the root, notifies
 * the delegate, fires onAdDismissed and only then releases the listener, so the listener still
 * receives that dismissal.
 */
package com.ixtavio.overseas.ad.api.template;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionTemplateDelegate;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.utils.NoDoubleClickListener;

public abstract class AbstractTemplateAd implements IAdListener, ITemplateAd {

    /**
     * Single receiver of forwarded events; it is null before setAdListener and after destroy.
     */
    private IAdListener adListener;

    protected Context mContext;

    /**
     * Set to true by destroy and never reset here.
     */
    protected boolean mIsDestroy = false;

    protected ViewGroup templateAdViewRootContainer = null;

    protected IMixAdActionTemplateDelegate mMixAdActionTemplateDelegate = null;

    public AbstractTemplateAd(Context context) {
        this.mContext = context;
    }

    @Override
    public void destroy() {
        mIsDestroy = true;
        if (templateAdViewRootContainer != null) {
            templateAdViewRootContainer.removeAllViews();
            templateAdViewRootContainer = null;
        }
        if (mMixAdActionTemplateDelegate != null) {
            mMixAdActionTemplateDelegate.onDestroy();
        }
        // Must precede clearing adListener; reversing the two lines would silently drop the
        // dismissal.
        onAdDismissed();
        adListener = null;
    }

    /**
     * Reports a click as onAdClick, with no animation.
     */
    protected View.OnClickListener clickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            AdLogUtils.d("AbstractTemplateAd", " onNoDoubleClick adView");
            onAdClick();
        }
    };

    @Override
    public final void onAdClick() {
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onAdClose() {
        if (adListener != null) {
            adListener.onAdClose();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (adListener != null) {
            adListener.onAdDismissed();
        }
    }

    @Override
    public void onAdError(int retrunCode, String errorCode) {
        if (adListener != null) {
            adListener.onAdError(retrunCode, errorCode);
        }
    }

    @Override
    public final void onAdExpose() {
        if (adListener != null) {
            adListener.onAdExpose();
        }
    }

    @Override
    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setMixAdActionTemplateDelegate(IMixAdActionTemplateDelegate delegate) {
        AdLogUtils.d("AbstractTemplateAd","setMixAdActionTemplateDelegate...");
        this.mMixAdActionTemplateDelegate = delegate;
    }

    @Override
    public String getPkg() {
        return null;
    }

    @Override
    public int getUiType() {
        return 1;
    }
}
