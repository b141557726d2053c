/*
 * Turns a native ad into a ready-to-show view. buildTemplateView asks TemplateViewManager for an
 * ITemplateAdView matching the creative code and, if a subclass supplies one, wraps its root in an
 * extra container. It then hands each template child view to an abstract setter so the subclass
 * can bind ad content. The template and root container are cached, so later builds reuse them and
 * only rebind and restyle. switchUiMode reapplies theme resources to the cached views. A click on
 * the root reports onAdClick and pulses the call-to-action button.
 */
package com.ixtavio.overseas.ad.api.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.R;
import com.ixtavio.overseas.ad.cmn.base.utils.NoDoubleClickListener;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;

public abstract class AbstractNativeTemplateAd extends AbstractTemplateAd{

    /**
     * Creative code handed to TemplateViewManager to choose a factory; there, codes 1, 2 and 8
     * have factories and any other code yields no view.
     */
    protected final int creative;

    /**
     * Created on the first build that succeeds and reused by every later build and by
     * switchUiMode.
     */
    protected ITemplateAdView templateAdViewImpl;

    /**
     * Re-read from the template on each build; the click animation skips it while it is null.
     */
    protected DownloadProgressButton mDownloadButton;

    public AbstractNativeTemplateAd(Context context,int creative) {
        super(context);
        this.creative = creative;
    }

    /**
     * buildTemplateView calls these hooks in this order: headline, call-to-action, advertiser, ad
     * logo text, media, AdChoices, close. The media and AdChoices hooks run only when the template
     * has those containers, and they receive them emptied.
     */
    protected abstract void setHeadlineView(TextView textView);

    protected abstract void setAdvertiserView(TextView textView);

    protected abstract void setCallToActionView(DownloadProgressButton downloadButton);

    protected abstract void setAdChoicesView(ViewGroup viewGroup);

    protected abstract void setAdTextView(TextView textView);

    protected abstract void setMediaView(ViewGroup viewGroup);

    protected abstract void setCloseView(ImageView closeView);

    /**
     * May return null, and then the template's own root becomes the root container. Otherwise the
     * template root is added inside the returned group at full width and wrapped height.
     */
    protected abstract ViewGroup generateAdViewRootContainer(Context context);

    @Override
    public View buildTemplateView(Context context) {
        // Passes null attributes, so no color overrides are applied.
        return buildTemplateView(context, null);
    }

    @Override
    public void switchUiMode(boolean nightMode) {
        // Does nothing until a build has created the template. The same resource ids are applied
        // whatever nightMode is; the flag is only logged.
        if(templateAdViewImpl!=null){
            AdLogUtils.d( "AbstractNativeTemplateAd", "switchUiMode...nightMode="+nightMode);
            templateAdViewImpl.getContainerView().setBackground(mContext.getDrawable(R.drawable.ad_bg_normal));
            templateAdViewImpl.getHeadlineView().setTextColor(mContext.getResources().getColor(R.color.ad_header_text_color));
            templateAdViewImpl.getAdLogoView().setTextColor(mContext.getResources().getColor(R.color.ad_logo_text_color));
            templateAdViewImpl.getAdLogoView().setBackground(mContext.getDrawable(R.drawable.ad_logo_background));
            templateAdViewImpl.getAdvertiserView().setTextColor(mContext.getResources().getColor(R.color.ad_publish_text_color));
            templateAdViewImpl.getCloseView().setBackground(mContext.getDrawable(R.drawable.ad_ic_close));
        }
    }


    @Override
    public View buildTemplateView(Context context, TemplateAdViewAttributes attributes) {
        // Any exception during creation or binding is logged and the method returns null. It also
        // returns null when the creative code has no factory.
        try{
            if(templateAdViewImpl==null){
                templateAdViewImpl = TemplateViewManager.getInstance().generateTemplateView(context,creative, attributes);
            }
            // The container is made only once; repeat calls skip this block and reuse it.
            if(templateAdViewRootContainer==null && templateAdViewImpl!=null){
                templateAdViewRootContainer = generateAdViewRootContainer(context);
                if(templateAdViewRootContainer==null){
                    templateAdViewRootContainer = templateAdViewImpl.getAdRootView();
                }else{
                    templateAdViewRootContainer.addView(templateAdViewImpl.getAdRootView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            if(templateAdViewRootContainer!=null && templateAdViewImpl!=null) {
                mDownloadButton = templateAdViewImpl.getCallToActionView();

                setHeadlineView(templateAdViewImpl.getHeadlineView());
                setCallToActionView(mDownloadButton);
                setAdvertiserView(templateAdViewImpl.getAdvertiserView());
                setAdTextView(templateAdViewImpl.getAdLogoView());
                if (templateAdViewImpl.getMediaView() != null) {
                    // Cleared so the hook always gets an empty container, even on a repeat build.
                    templateAdViewImpl.getMediaView().removeAllViews();
                    setMediaView(templateAdViewImpl.getMediaView());
                }
                if (templateAdViewImpl.getAdChoicesView() != null) {
                    templateAdViewImpl.getAdChoicesView().removeAllViews();
                    setAdChoicesView(templateAdViewImpl.getAdChoicesView());
                }

                setCloseView(templateAdViewImpl.getCloseView());
                // The whole root takes clicks through animClickListener rather than the base
                // class's plainer clickListener.
                templateAdViewRootContainer.setOnClickListener(animClickListener);

                // Integer.MAX_VALUE is the Builder's unset marker, so only colors the caller set
                // override the template. For example, a builder that called only setTitleTextColor
                // leaves the background and button untouched. bodyTextColor and the button border,
                // light and normal colors are not applied here.
                if (attributes != null) {
                    if (attributes.backgroundColor != Integer.MAX_VALUE && templateAdViewRootContainer != null) {
                        templateAdViewRootContainer.setBackgroundColor(attributes.backgroundColor);
                    }
                    if (attributes.titleTextColor != Integer.MAX_VALUE && templateAdViewImpl.getHeadlineView() != null) {
                        templateAdViewImpl.getHeadlineView().setTextColor(attributes.titleTextColor);
                    }
                    if (attributes.buttonBackgroundColor != Integer.MAX_VALUE && mDownloadButton != null) {
                        mDownloadButton.setBackgroundColor(attributes.buttonBackgroundColor);
                    }

                    if (attributes.buttonTextColor != Integer.MAX_VALUE && mDownloadButton != null) {
                        mDownloadButton.setTextColor(attributes.buttonTextColor);
                    }
                }
                return templateAdViewRootContainer;
            }
        }catch (Exception e){
            AdLogUtils.w( "AbstractNativeTemplateAd", "buildTemplateView...",e);
        }
        return null;
    }

    /**
     * Reports the click first, then scales the button to 60% width and 80% height and back, both
     * axes together. Each animator runs 600 ms, and repeat count 1 makes each play twice.
     */
    protected View.OnClickListener animClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            AdLogUtils.d("AbstractNativeTemplateAd", " onClick adView");
            onAdClick();
            if(mDownloadButton!=null){
                ObjectAnimator animator1 =ObjectAnimator.ofFloat(mDownloadButton, "scaleX", 1, 0.6f, 1);
                animator1.setRepeatCount(1);
                ObjectAnimator animator2 =ObjectAnimator.ofFloat(mDownloadButton, "scaleY", 1, 0.8f, 1);
                animator2.setRepeatCount(1);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(animator1).with(animator2);
                animatorSet.setDuration(600);
                animatorSet.start();
            }
        }
    };
}
