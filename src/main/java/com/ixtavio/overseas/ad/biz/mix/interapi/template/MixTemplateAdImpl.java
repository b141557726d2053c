/*
 * Template native ad backed by one IAdData. The set...View methods fill text, media and the
 * call-to-action button from the ad data and attach one shared click listener. buildTemplateView
 * has to run before clicks and download updates work, because it picks the action strategy and
 * registers the progress callback. setMediaView opens exposure monitoring on the template's root
 * frame, and onExpose reports the exposure and closes it. Download statuses arrive through
 * onProgressCallback, are applied to the button on its UI thread, trigger reports and are
 * remembered in lastStatus. destroy releases the callback and reports the close.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.net.NetworkUtils;
import com.ixtavio.overseas.ad.api.IViewMonitorListener;
import com.ixtavio.overseas.ad.api.template.AbstractNativeTemplateAd;
import com.ixtavio.overseas.ad.api.template.TemplateAdViewAttributes;
import com.ixtavio.overseas.ad.api.utils.AdImageUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.ActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.BrowserActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.NormalActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.OapsActionStrategy;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.OapsManager;
import com.ixtavio.overseas.ad.biz.mix.interapi.action.ProgressCallback;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixUtils;
import com.ixtavio.overseas.ad.biz.view.api.AdConfig;
import com.ixtavio.overseas.ad.biz.view.api.CustomVideoAdWidget;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.utils.NoDoubleClickListener;
import com.ixtavio.overseas.ad.cmn.base.widget.AdFrameLayout;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

import java.util.Arrays;

public class MixTemplateAdImpl extends AbstractNativeTemplateAd implements IViewMonitorListener {

    private final IAdData adData;
    /**
     * Set by the first status 0 and cleared by status -1, so each download run reports its start
     * once.
     */
    private boolean startReported;
    /**
     * Stays -1 if initCreative throws, for example for a video ad whose extra video data is null.
     */
    private int creative = -1;
    /**
     * The template root frame that runs the view monitor. It is set once in openViewMonitor, so
     * later calls neither reopen nor replace it.
     */
    private AdFrameLayout adFrame = null;
    private ActionStrategy actionHandler;
    private ProgressCallback progressCallback = null;
    /**
     * The last status applied by updateDownloadState. It is -1 before any status and after every
     * buildTemplateView. Incoming statuses are compared with it to drop repeats and to choose
     * which result to report.
     */
    private int lastStatus = -1;
    /**
     * True from a call-to-action click until the next applied status other than 1. It lets an idle
     * status that arrives right after the click fall back to the default action when offline.
     */
    private boolean openPending;

    public MixTemplateAdImpl(Context context, IAdData adData) {
        // The null check runs only after super, so null ad data passes creative 0 to the parent
        // constructor before the exception is thrown.
        super(context, adData != null ? adData.getCreative() : 0);
        if (context == null || adData == null) {
            throw new IllegalArgumentException("context == null || adData == null");
        }
        this.adData = adData;
        initCreative();
    }

    @Override
    public View buildTemplateView(Context context) {
        // Delegates with no attributes, so both entry points go through the override that sets up
        // the action strategy.
        return buildTemplateView(context, null);
    }

    @Override
    public void onExpose() {
        AdLogUtils.d("MixTemplateAdImpl", "onExpose...");

        try {
            // Any exception in this block is caught and dropped; if the report throws, closing the
            // monitor and onAdExpose are skipped.
            if (adData != null) {
                MixReportUtils.reportAdExpose(mContext, adData);
            }
            closeViewMonitor();
            onAdExpose();
        } catch (Exception e) {
        }
    }

    @Override
    public void isViewCover(boolean state) {

    }

    @Override
    public int getChannel() {
        return 5;
    }

    @Override
    public int getUiType() {
        // Type code "1" gives UI type 1. Otherwise store type 2 gives 1 and any other store type
        // gives 2.
        if ("1".equals(adData.getTypeCode())) {
            return 1;
        }
        return adData.getStoreType() == 2 ? 1 : 2;
    }

    @Override
    public int getCreative() {
        return creative;
    }

    @Override
    public String getAdId() {
        return adData.getId();
    }

    @Override
    public String getChainId() {
        return adData.getChainId();
    }

    @Override
    public String getPosId() {
        return adData.getPosId();
    }

    @Override
    public String getPkg() {
        return adData.getPkg();
    }

    private void closeViewMonitor() {
        if (adFrame != null) {
            adFrame.closeViewMonitor();
        }
    }

    private void initCreative() {
        try {
            AdLogUtils.w("MixTemplateAdImpl", "init...");
            if (adData.isVideo()) {
                creative = MixUtils.mapSwitchFlag(adData.getExtVideoData().getVideoSpec());
            } else {
                creative = MixUtils.mapCreativeType(adData.getStyleCode());
            }
        } catch (Exception e) {
            AdLogUtils.w("MixTemplateAdImpl", "init:" + e.getMessage());
        }
    }

    @Override
    public boolean isAdValid() {
        return adData.isAdValid();
    }

    @Override
    protected void setAdChoicesView(ViewGroup viewGroup) {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        if (viewGroup != null) {
            viewGroup.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setAdTextView(TextView textView) {
        if (textView != null) {
            textView.setText(adData.getAdText());
        }
    }

    @Override
    public void setAdvertiserView(TextView textView) {
        if (textView != null) {
            textView.setText(adData.getAdvertiser());
        }
    }

    @Override
    public void setCallToActionView(DownloadProgressButton downloadProgressButton) {
        if (downloadProgressButton != null) {
            downloadProgressButton.setIsNormal(false);
            AdLogUtils.d("MixTemplateAdImpl", "setCallToActionView..." + adData.getBtnText());
            // Tag "3" marks the call-to-action. The shared click listener sends that tag to the
            // action strategy instead of the click-area helpers.
            downloadProgressButton.setTag("3");
            downloadProgressButton.setOnClickListener(clickListener);
            downloadProgressButton.setCurrentText(adData.getBtnText());
        }
    }

    @Override
    public void setCloseView(ImageView closeImageView) {
        if (closeImageView != null) {
            // Closing calls onAdClose and then destroy, which also reports the close.
            closeImageView.setOnClickListener(v -> onCloseClick(v));
        }
    }

    private void onCloseClick(View view) {
        AdLogUtils.d("MixTemplateAdImpl", "click closeView...");
        onAdClose();
        destroy();
    }

    @Override
    public void setHeadlineView(TextView textView) {
        if (textView != null) {
            textView.setText(adData.getTitle());
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Tag "1" is the area code sent for headline clicks.
            textView.setTag("1");
            textView.setOnClickListener(clickListener);
        }
    }

    private final View.OnClickListener clickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            try {
                AdLogUtils.d("MixTemplateAdImpl", "onViewClickListener...");
                // A view without a String tag sends area code "6".
                String code = "6";
                if (v.getTag() != null && v.getTag() instanceof String) {
                    code = String.valueOf(v.getTag());
                }

                // The strategy receives the last applied download status, and openPending marks
                // the click for the next status. If buildTemplateView never set actionHandler, the
                // call throws, the exception is caught below, and onAdClick is skipped.
                if ("3".equals(code)) {
                    openPending = true;
                    actionHandler.onClickAction(mContext, lastStatus, adData);
                } else if (mMixAdActionTemplateDelegate != null) {
                    MixAdActionUtils.onClickAreaTemplate(mContext, code, adData, mMixAdActionTemplateDelegate);
                } else {
                    MixAdActionUtils.onClickAreaDefault(mContext, code, adData);
                }
                // Runs after any area action that did not throw.
                onAdClick();
            } catch (Exception e) {
                AdLogUtils.w("MixTemplateAdImpl", "onViewClickListener...", e);
            }
        }
    };

    @Override
    public void setMediaView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            // A video ad gets an unmuted video widget. Any other ad gets an image from the first
            // material, tagged "2" so its clicks send area code 2.
            if (adData.isVideo()) {
                AdLogUtils.d("MixTemplateAdImpl", "setMediaView isVideo >> " + adData.isVideo());
                AdConfig config = new AdConfig.Builder()
                        .setMute(false)
                        .build();

                CustomVideoAdWidget customVideoAdWidget = new CustomVideoAdWidget(
                        viewGroup.getContext(), adData, config);

                View videoAdView = customVideoAdWidget.getVideoAdView();
                viewGroup.addView(videoAdView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ImageView imageView = new ImageView(viewGroup.getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setTag("2");
                viewGroup.addView(imageView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setOnClickListener(clickListener);
                // Reads the first material without a check, so an image ad needs at least one
                // material.
                AdImageUtils.loadImageIntoView(viewGroup.getContext(), adData.getMats()[0].getUrl(), imageView,
                        viewGroup.getContext().getDrawable(R.drawable.ad_bg_media_fail));
                AdLogUtils.d("MixTemplateAdImpl", "setMediaView url >> " + adData.getMats()[0].getUrl());
            }
        }
        // Runs even when viewGroup is null, so monitoring starts whenever the parent's template
        // view impl exists.
        openViewMonitor();
    }

    @Override
    public View buildTemplateView(Context context, TemplateAdViewAttributes attributes) {

        try {
            // Resetting here means the first status after a rebuild is applied even if it repeats
            // the old one.
            lastStatus = -1;
            AdLogUtils.d("MixTemplateAdImpl", "buildTemplateView-->mMixAdActionTemplateDelegate>>" + mMixAdActionTemplateDelegate);
            // A template delegate wins first, then Oaps download support, then the normal
            // strategy.
            if (mMixAdActionTemplateDelegate != null) {
                actionHandler = new BrowserActionStrategy(mMixAdActionTemplateDelegate);
            } else if (OapsManager.getInstance().isSupportDownload(adData)) {
                actionHandler = new OapsActionStrategy();
            } else {
                actionHandler = new NormalActionStrategy();
            }

            // Kept in a field so destroy can release the same callback instance it registered.
            progressCallback = (status, downloadFlag, percent) -> onProgressCallback(status, downloadFlag, percent);
            actionHandler.register(adData.getPkg(), progressCallback);
        } catch (Exception e) {
            // Only logged; the view is still built, and actionHandler may be left unset.
            AdLogUtils.w("MixTemplateAdImpl", "buildTemplateView:" + e.getMessage());
        }
        return super.buildTemplateView(context, attributes);
    }

    private void openViewMonitor() {
        if (adFrame == null && templateAdViewImpl != null) {
            //add viewmonitor
            adFrame = templateAdViewImpl.getAdRootView();
            adFrame.openViewMonitor(MixTemplateAdImpl.this);
        }
    }

    private void onProgressCallback(int status, int downloadFlag, float progress) {
        AdLogUtils.d("MixTemplateAdImpl", "onProgressCallback...status>>" + status + ", percent>>" + progress);

        // Statuses are dropped while there is no download button.
        if (mDownloadButton != null) {
            // repeated statuses are skipped except those that carry progress or need re-handling
            if (lastStatus == status && status != 0
                    && status != -1
                    && status != 8
                    && status != 2) {
                // For example, status 3 followed by 3 returns here, so the success is reported
                // once; 0 followed by 0 passes so the progress bar keeps moving.
                AdLogUtils.d("MixTemplateAdImpl", "has sam status>>" + lastStatus);
                return;
            }
            // post queues the update on the button's UI thread.
            mDownloadButton.post(() -> {
                updateDownloadState(status, progress, downloadFlag);
            });
        }
    }

    private void updateDownloadState(int status, float progress, int flag) {
        switch (status) {
            // Idle, with the button back to normal. If a call-to-action click is pending, the
            // strategy is Oaps or browser, and the network is unavailable, the click falls back to
            // the default action with area code 3.
            case -1:
                startReported = false;
                mDownloadButton.setCurrentText(adData.getBtnText());
                mDownloadButton.setState(0);
                if (openPending && actionHandler != null
                        && (actionHandler instanceof OapsActionStrategy
                            || actionHandler instanceof BrowserActionStrategy)
                        && !NetworkUtils.isNetworkAvailable(mContext)) {
                    openPending = false;
                    MixAdActionUtils.onClickAreaDefault(mContext, "3", adData);
                }
                break;
            // Also leaves openPending set, because it returns before the shared bookkeeping at the
            // end.
            case 1:
                // leaves the button and the remembered status untouched
                return;
            // In progress: the bar moves, and only the first 0 after a -1 reports the download
            // start.
            case 0:
                mDownloadButton.setProgress(progress);
                mDownloadButton.setState(1);
                if (!startReported) {
                    startReported = true;
                    MixReportUtils.reportDownloadStart(mContext, adData);
                }
                break;
            // Download finished, reported as result "1" with the flag.
            case 3:
                mDownloadButton.setProgress(progress);
                mDownloadButton.setState(3);
                MixReportUtils.reportDownloadResult(mContext, "1", flag, adData);
                break;
            // Failure. After 4 it is reported as a failed install; after another 8 nothing is
            // reported; otherwise it is a failed download. The button is not changed.
            case 8:
                if (lastStatus == 4) {
                    MixReportUtils.reportInstallResult(mContext, "0", flag, adData);
                } else if (lastStatus != 8) {
                    MixReportUtils.reportDownloadResult(mContext, "0", flag, adData);
                }
                break;
            // Restores the button text and shows state 2 with the current progress.
            case 2:
                mDownloadButton.setCurrentText(adData.getBtnText());
                mDownloadButton.setState(2);
                mDownloadButton.setProgress(progress);
                break;
            // Reports download success unless the previous status was also 4. The install is
            // reported on every 4 that is applied.
            case 4:
                if (lastStatus != 4) {
                    MixReportUtils.reportDownloadResult(mContext, "1", flag, adData);
                }
                mDownloadButton.setProgress(progress);
                mDownloadButton.setState(3);
                MixReportUtils.reportInstall(mContext, adData);
                break;
            // Installed: the button reads "open" and install success is reported with flag 0.
            case 5:
                mDownloadButton.setCurrentText("open");
                mDownloadButton.setProgress(progress);
                mDownloadButton.setState(3);
                MixReportUtils.reportInstallResult(mContext, "1", 0, adData);
                break;
            default:
                break;
        }
        // Every status except 1 is remembered here and clears any pending click.
        lastStatus = status;
        openPending = false;
    }

    @Override
    protected ViewGroup generateAdViewRootContainer(Context context) {
        return null;
    }

    @Override
    public void destroy() {
        try {
            AdLogUtils.d("MixTemplateAdImpl", adData.getPkg() + "destroy...");

            // The monitor closes before the parent teardown. The strategy then releases the
            // package and callback instance it registered.
            closeViewMonitor();
            super.destroy();

            if (actionHandler != null) {
                actionHandler.release(adData.getPkg(), progressCallback);
                actionHandler = null;
                progressCallback = null;
            }

            animClickListener = null;

            // The close is reported on every destroy call that gets this far. An exception at any
            // earlier step skips the rest, and its stack trace is logged.
            MixReportUtils.reportAdClose(mContext, adData);
            adData.destroy();
        } catch (Exception e) {
            AdLogUtils.d("MixTemplateAdImpl", "destroy..." + Arrays.toString(e.getStackTrace()));
        }
    }
}
