/*
 * Turns one IAdData into a banner. getAdView builds an ImageView loaded from the first material's
 * URL, sends clicks to the default click action and then to the registered listener, and watches
 * exposure with a ViewMonitor driven by a main-looper handler. When exposure fires, the callback
 * notifies the listener, reports the exposure, then detaches the monitor that fired. The
 * viewMonitor field only ever holds the monitor from the latest getAdView call.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.template;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.IRewardedAd;
import com.ixtavio.overseas.ad.api.IViewMonitorListener;
import com.ixtavio.overseas.ad.api.utils.AdImageUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.cmn.base.utils.NoDoubleClickListener;
import com.ixtavio.overseas.ad.cmn.base.widget.ViewMonitor;

public class MixBannerAdImpl extends MixBaseAdImpl implements IBannerAd {

    private final Context context;
    ViewMonitor viewMonitor;

    public MixBannerAdImpl(Context context, IAdData adData) {
        super(adData);
        this.context = context;
    }

    @Override
    public int getAdType() {
        // Fixed type 1 for banners; this replaces the base class's parsing of the type code.
        return 1;
    }

    @Override
    public View getAdView() {
        // Needs at least one material: getMats()[0] is read here and again below without a check.
        AdLogUtils.d("MixBannerAdImpl", "buildSmallBannerImpl..." + adData.getMats()[0].getUrl());
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AdLogUtils.d("MixBannerAdImpl", "onClick...");
                // "3" is the click-area code passed to the default action. The listener is copied
                // into a local, so an unregister between the null check and the call cannot null
                // it.
                MixAdActionUtils.onClickAreaDefault(context, "3", adData);
                IAdListener listener = adListener;
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });

        Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous listener reach the monitor it belongs to. It is
        // filled just after the constructor returns.
        final ViewMonitor[] monitorRef = new ViewMonitor[1];
        viewMonitor = new ViewMonitor(handler, new IViewMonitorListener() {
            @Override
            public void onExpose() {
                AdLogUtils.d("MixBannerAdImpl", "onExpose...");
                IAdListener listener = adListener;
                if (listener != null) {
                    listener.onAdExpose();
                }
                MixReportUtils.reportAdExpose(context, adData);
                // Detaching here makes exposure report once per monitor. Each callback detaches
                // only its own monitor, even after getAdView replaces the field.
                ViewMonitor own = monitorRef[0];
                if (own == viewMonitor) {
                    detachViewMonitor();
                } else if (own != null) {
                    own.onDetach();
                }
            }

            @Override
            public void isViewCover(boolean covered) {

            }
        });

        // Filled before onAttach starts watching the view, so the callback can always compare its
        // own monitor with the field.
        monitorRef[0] = viewMonitor;
        viewMonitor.onAttach(imageView);
        AdImageUtils.loadImageIntoView(context, adData.getMats()[0].getUrl(), imageView, new ColorDrawable(Color.GRAY));
        return imageView;
    }

    @Override
    public IBannerAd getBannerAd() {
        return this;
    }

    @Override
    public INativeAd getNativeAd() {
        return null;
    }

    @Override
    public IRewardedAd getRewardedAd() {
        return null;
    }

    @Override
    public Object getRawData() {
        return adData;
    }

    /**
     * Detaches and clears only the monitor currently in the field. A second call does nothing
     * because the field is then null.
     */
    private void detachViewMonitor() {
        if (viewMonitor != null) {
            viewMonitor.onDetach();
            viewMonitor = null;
        }
    }
}
