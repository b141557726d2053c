/*
 * Hosts one native ad and turns its child views into click areas and exposure events. setNativeAd
 * resets per-ad state, takes the IAdData raw data and listener, and creates a ViewMonitor that
 * calls onExpose back on this layout. The set*View methods tag children with click codes and give
 * them one shared, debounced click listener that routes to MixAdActionUtils. While attached, a
 * package broadcast receiver and an app foreground watcher keep ctaStatus in step with the ad
 * package and report changes to the action delegate. setNativeAd must run before setMediaView or
 * setMixAdActionDelegate, and the delegate must be set before attach for the receiver to register.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.IViewMonitorListener;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionDelegate;
import com.ixtavio.overseas.ad.api.utils.AdImageUtils;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.api.widget.AbsNativeAdLayout;
import com.ixtavio.overseas.ad.biz.mix.R;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.AppFrontBackHelper;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixAdActionUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.template.MixNativeAdImpl;
import com.ixtavio.overseas.ad.biz.view.api.AdConfig;
import com.ixtavio.overseas.ad.biz.view.api.CustomVideoAdWidget;
import com.ixtavio.overseas.ad.cmn.base.manager.HandlerThreadManager;
import com.ixtavio.overseas.ad.cmn.base.widget.ViewMonitor;

import java.util.Arrays;
import java.util.List;

public class MixNativeAdLayout extends AbsNativeAdLayout implements IViewMonitorListener {

   /**
    * Stays null until setNativeAd succeeds; the media, click, delegate and receiver code all read
    * it without a null check.
    */
   private IAdData adData;
   /**
    * Decides whether detaching destroys the monitor or only pauses it; resetState and destroy set
    * it back to false.
    */
   private boolean exposed = false;
   private IAdListener adListener;
   private ViewMonitor viewMonitor;
   /**
    * Set when the ad's package is installed or removed, and cleared by the foreground callback
    * once it has re-sent the status.
    */
   private boolean pendingCtaNotify = false;
   private long lastClickTime = 0l;
   /**
    * Starts at 0 and becomes 7 when the ad package is found installed; otherwise it takes the
    * value returned by MixAdActionUtils.onClickArea or pushed through the delegate's update
    * callback.
    */
   private int ctaStatus = 0;
   private IMixAdActionDelegate mixAdActionDelegate;
   /**
    * The receiver and the watcher are created together in registerInstallReceiver and released
    * together in releaseResources; a non-null receiver blocks a second registration.
    */
   private AppInstallReceiver appInstallReceiver;
   private AppFrontBackHelper lifecycleWatcher;

   /**
    * This constructor skips setNativeAd, so viewMonitor stays null and no exposure is tracked
    * until a native ad is set.
    */
   public MixNativeAdLayout(Context context) {
      super(context);
   }

   public MixNativeAdLayout(Context context, INativeAd nativeAd) {
      super(context, nativeAd);
      setNativeAd(nativeAd);
   }

   /**
    * Does nothing; clicks come only from views passed to the set*View methods and setMediaView.
    */
   @Override public void registerClickView(List<View> list) {

   }

   @Override public void unregisterClickView() {

   }

   @Override protected void onAttachedToWindow() {
      super.onAttachedToWindow();

      AdLogUtils.w("MixNativeAdLayout", "onAttachedToWindow...");
      // The monitor is attached only before exposure, so a layout that was already exposed is not
      // tracked again when it is re-attached.
      if (!exposed && viewMonitor != null) {
         viewMonitor.onAttach(this);
      }

      // 注册APP安装卸载应用的监听
      registerInstallReceiver(getContext());
   }

   @Override protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      AdLogUtils.w("MixNativeAdLayout", "onDetachedFromWindow...");
      if (viewMonitor != null) {
         // After exposure the monitor is no longer needed and is dropped; before exposure it is
         // only detached, so a later attach can resume tracking.
         if (exposed) {
            viewMonitor.onDestroy();
            viewMonitor = null;
         } else {
            viewMonitor.onDetach();
         }
      }

      // Both the receiver and the watcher are removed on every detach, and the next attach
      // registers them again.
      releaseResources();
   }

   /**
    * Called by the ViewMonitor created in resetState. Exposure is reported first, then the monitor
    * is destroyed so it sends nothing further; a new monitor appears only on the next setNativeAd.
    */
   @Override public void onExpose() {
      exposed = true;
      AdLogUtils.d("MixNativeAdLayout", "onExpose...");
      MixReportUtils.reportAdExpose(getContext(), adData);
      try {
         if (viewMonitor != null) {
            viewMonitor.onDestroy();
            viewMonitor = null;
         }

         if (adListener != null)
            adListener.onAdExpose();
      } catch (Exception e) {
         AdLogUtils.d("MixNativeAdLayout", "", e);
      }
   }

   @Override public void isViewCover(boolean isViewCover) {

   }

   @Override public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);

      AdLogUtils.d("MixNativeAdLayout", "onWindowFocusChanged...");
      if (viewMonitor != null) {
         viewMonitor.onFocus(hasWindowFocus);
      }
   }

   /**
    * The AdChoices container is emptied and hidden, so this layout never shows one.
    */
   @Override public void setAdChoicesView(ViewGroup viewGroup) {
      if (viewGroup == null) return;

      viewGroup.removeAllViews();
      viewGroup.setVisibility(View.GONE);
   }

   @Override public void setAdTextView(View view) {
      if (view != null) {
         // Each setter tags its view with its own string code; clickListener reads the tag back
         // and passes it to MixAdActionUtils as the click area.
         view.setTag(R.id.ad_tag, "4");
         view.setOnClickListener(clickListener);
      }
   }

   /**
    * The ad view fills the width and wraps its height.
    */
   @Override public void setAdView(View view) {
      addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
         FrameLayout.LayoutParams.WRAP_CONTENT));
   }

   @Override public void setAdvertiserView(View view) {
      if (view != null) {
         view.setTag(R.id.ad_tag, "5");
         view.setOnClickListener(clickListener);
      }
   }

   @Override public void setBodyView(View view) {
      if (view != null) {
         view.setTag(R.id.ad_tag, "8");
         view.setOnClickListener(clickListener);
      }
   }

   @Override public void setCallToActionView(View view) {
      if (view != null) {
         view.setTag(R.id.ad_tag, "3");
         view.setOnClickListener(clickListener);
      }
   }

   @Override public void setCloseView(View view) {
      if (view != null) {
         // The close view bypasses clickListener, so it has no debounce and does not call
         // onAdClick; it goes straight to destroy.
         view.setOnClickListener(view1 -> {
            onCloseClicked(view1);
         });
      }
   }

   @Override public void setHeadlineView(View view) {
      if (view != null) {
         view.setTag(R.id.ad_tag, "1");
         view.setOnClickListener(clickListener);

      }
   }

   /**
    * Video ads get an unmuted CustomVideoAdWidget. Other ads get a gray placeholder image that
    * then loads the first material's URL. Any exception, such as null adData or an empty getMats()
    * array, is only logged.
    */
   @Override public void setMediaView(ViewGroup viewGroup) {
      try {
         AdLogUtils.d("MixNativeAdLayout",
            "setMediaView...isVideo=" + adData.isVideo() + ",posId=" + adData.getPosId());

         viewGroup.removeAllViews();

         if (adData.isVideo()) {
            AdConfig adConfig = new AdConfig.Builder().setMute(false).build();
            CustomVideoAdWidget customVideoAdWidget = new CustomVideoAdWidget(viewGroup.getContext(), adData, adConfig);
            View videoView = customVideoAdWidget.getVideoAdView();
            viewGroup.addView(videoView, new ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         } else {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageDrawable(new ColorDrawable(Color.GRAY));
            // Tagged so that clicks on the image reach clickListener with this click code.
            imageView.setTag(R.id.ad_tag, "2");
            viewGroup.addView(imageView, new ViewGroup.LayoutParams(
               ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AdImageUtils.loadImageIntoView(getContext(), adData.getMats()[0].getUrl(), imageView,
               new ColorDrawable(Color.GRAY));
            imageView.setOnClickListener(clickListener);
            AdLogUtils.d("MixNativeAdLayout", "setMediaView...pic_url=" + adData.getMats()[0].getUrl());
         }
      } catch (Exception e) {
         AdLogUtils.d("MixNativeAdLayout", "setMediaContainer..." + Arrays.toString(e.getStackTrace()));
      }
   }

   /**
    * resetState runs before adData is replaced, so the previous ad's receiver and watcher are
    * released first.
    */
   @Override public void setNativeAd(INativeAd nativeAd) {
      super.setNativeAd(nativeAd);

      try {
         AdLogUtils.d("MixNativeAdLayout", "setNativeAd...");
         resetState();

         adData = (IAdData) nativeAd.getRawData();
         // adListener is replaced only for a MixNativeAdImpl; otherwise the earlier listener stays
         // in place, because resetState does not clear it.
         if (nativeAd instanceof MixNativeAdImpl) {
            adListener = ((MixNativeAdImpl) nativeAd).getAdListener();
         }
      } catch (Exception e) {
         AdLogUtils.d("MixNativeAdLayout", "", e);
      }
   }

   /**
    * Steps run in order: close is reported and onAdDismissed sent while adData and adListener are
    * still set, then the state is reset, the receiver and watcher released, adData destroyed and
    * the children removed.
    */
   @Override public void destroy() {
      AdLogUtils.d("MixNativeAdLayout", "destroy");

      MixReportUtils.reportAdClose(getContext(), adData);

      if (adListener != null) {
         adListener.onAdDismissed();
      }
      // Views that already hold the listener keep their reference; only views set after this point
      // get null.
      clickListener = null;
      exposed = false;
      ctaStatus = 0;
      if (viewMonitor != null) {
         viewMonitor.onDestroy();
         viewMonitor = null;
      }

      releaseResources();
      if (adData != null) {
         adData.destroy();
      }

      removeAllViews();
   }

   /**
    * Reads adData.getPkg(), so setNativeAd must come first. If the package is already installed,
    * status 7 is sent before any click. The delegate receives updateCtaStatus so it can push new
    * statuses back.
    */
   @Override public void setMixAdActionDelegate(IMixAdActionDelegate delegate) {

      this.mixAdActionDelegate = delegate;

      if (mixAdActionDelegate != null) {

         if (com.ixtavio.cmn.an.syssvc.pkg.PackageUtils.isAppInstalled(getContext(), adData.getPkg())) {
            ctaStatus = 7;
         }

         mixAdActionDelegate.onCTAStatusChanged(ctaStatus);
         mixAdActionDelegate.onUpdateCTAStatus(status -> updateCtaStatus(status));
      }
   }

   /**
    * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered; the
    * catch keeps that from escaping detach or destroy.
    */
   private void releaseResources() {
      if (getContext() == null) return;

      try {
         if (appInstallReceiver != null) {
            getContext().unregisterReceiver(appInstallReceiver);
            appInstallReceiver = null;
         }

         if (lifecycleWatcher != null) {
            lifecycleWatcher.unregisterCallback((Application) getContext().getApplicationContext());
            lifecycleWatcher = null;
         }
      } catch (Exception e) {
         AdLogUtils.w("MixNativeAdLayout", "", e);
      }
   }

   private void updateCtaStatus(int status) {
      ctaStatus = status;
      AdLogUtils.d("MixNativeAdLayout", "onUpdateCTAStatus...status=" + status);
   }

   private void resetState() {
      AdLogUtils.d("MixNativeAdLayout", "init...");

      releaseResources();

      exposed = false;
      pendingCtaNotify = false;
      mixAdActionDelegate = null;
      lastClickTime = 0l;
      ctaStatus = 0;

      // An existing monitor is reused across setNativeAd calls; a new one is created only when
      // none exists or after exposure or destroy has dropped it.
      if (viewMonitor == null) {
         viewMonitor = new ViewMonitor(HandlerThreadManager.getInstance().getHandler(), this);
      }
   }

   private View.OnClickListener clickListener = new View.OnClickListener() {
      @Override public void onClick(View v) {
         long curTime = System.currentTimeMillis();
         // lastClickTime changes only on accepted clicks. For example, with a click accepted at
         // 1000, a click at 1300 is dropped (300 < 500) and one at 1600 is accepted (600 ≥ 500).
         if (curTime - lastClickTime < 500) return;

         lastClickTime = curTime;

         try {

            Object tag = v.getTag(R.id.ad_tag);
            // Views without a String tag, including any that were not set through a tagged setter,
            // report the fallback code "6".
            String clickCode = tag instanceof String ? (String) tag : "6";

            if (adListener != null) {
               AdLogUtils.w("MixNativeAdLayout", "mAdListener != null, mAdListener.onAdClick()");
               adListener.onAdClick();
            } else {
               AdLogUtils.w("MixNativeAdLayout", "mAdListener == null!");
            }
            // With a delegate, the status returned by onClickArea is stored and pushed back;
            // without one, default handling runs and ctaStatus stays unchanged.
            if (mixAdActionDelegate != null) {
               ctaStatus = MixAdActionUtils.onClickArea(getContext(), clickCode, ctaStatus, adData, mixAdActionDelegate);
               mixAdActionDelegate.onCTAStatusChanged(ctaStatus);
            } else {
               MixAdActionUtils.onClickAreaDefault(getContext(), clickCode, adData);
            }
         } catch (Throwable e) {
            AdLogUtils.w("MixNativeAdLayout", "clickListener", e);
         }
      }
   };

   private void onCloseClicked(View view) {
      AdLogUtils.d("MixNativeAdLayout", "click close...");
      destroy();
   }

   private void registerInstallReceiver(Context context) {

      if (null == context) {
         return;
      }

      // Without a delegate there is nobody to notify, and without a package name no broadcast
      // could match, so nothing is registered.
      if (null == mixAdActionDelegate || TextUtils.isEmpty(adData.getPkg()) || null != appInstallReceiver) {
         return;
      }

      try {
         IntentFilter filter = new IntentFilter();

         filter.addAction(Intent.ACTION_PACKAGE_ADDED);
         filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
         // Package broadcasts carry a package: URI, so the filter needs this scheme or no
         // broadcast will match.
         filter.addDataScheme("package");

         appInstallReceiver = new AppInstallReceiver();
         getContext().registerReceiver(appInstallReceiver, filter);

         lifecycleWatcher = new AppFrontBackHelper();
         lifecycleWatcher.registerCallback((Application) getContext().getApplicationContext(),
            new AppFrontBackHelper.ForegroundListener() {
               @Override public void onBackground() {

               }

               @Override public void onForeground() {

                  AdLogUtils.d("MixNativeAdLayout",
                     "onFront isFrontNotifyStatus=" + pendingCtaNotify + ",downloadStatus=" + ctaStatus);
                  // The status is re-sent only when a change is pending, a delegate exists, the
                  // store type is not 2 and the status is 0 or 7; otherwise the flag stays set for
                  // the next foreground.
                  if (pendingCtaNotify && null != mixAdActionDelegate && adData.getStoreType() != 2) {
                     if ((ctaStatus == 0
                        || 7 == ctaStatus)) {
                        AdLogUtils.d("MixNativeAdLayout", "onCTAStatusChanged...downloadStatus=" + ctaStatus);
                        mixAdActionDelegate.onCTAStatusChanged(ctaStatus);
                        pendingCtaNotify = false;
                     }
                  }
               }
            });

      } catch (Exception e) {
         AdLogUtils.w("MixNativeAdLayout", "", e);
      }
   }

   /**
    * Ignores all broadcasts when the store type is 2. For the ad's own package, an install reports
    * the install and sets status 7, and a removal sets 0. Both notify the delegate at once and
    * mark the status pending for the foreground re-send.
    */
   public class AppInstallReceiver extends BroadcastReceiver {

      @Override public void onReceive(Context context, Intent intent) {
         if (null == intent || null == intent.getData()) {
            return;
         }

         if (adData.getStoreType() == 2) {
            AdLogUtils.d("MixNativeAdLayout", "STORE_TYPE_GOOGLE_PLAY return and Data = " + intent.getData().toString());
            return;
         }

         try {
            AdLogUtils.d("MixNativeAdLayout", "AppInstallReceiver Data = " + intent.getData().toString());
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
               // For data package:a.b, getSchemeSpecificPart gives a.b, which must equal
               // adData.getPkg() exactly.
               String packageName = intent.getData().getSchemeSpecificPart();
               if (!TextUtils.isEmpty(packageName) && packageName.equals(adData.getPkg())) {
                  pendingCtaNotify = true;
                  MixReportUtils.reportInstall(getContext(), adData);

                  ctaStatus = 7;
                  if (null != mixAdActionDelegate) {
                     mixAdActionDelegate.onCTAStatusChanged(ctaStatus);
                  }
               }
               AdLogUtils.d("MixNativeAdLayout",
                  "AppInstallReceiver ACTION_PACKAGE_ADDED packageName=" + packageName + ",pkg" + adData.getPkg());
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) //卸载应用
            {
               String packageName = intent.getData().getSchemeSpecificPart();
               if (!TextUtils.isEmpty(packageName) && packageName.equals(adData.getPkg())) {
                  pendingCtaNotify = true;
                  ctaStatus = 0;
                  if (null != mixAdActionDelegate) {
                     mixAdActionDelegate.onCTAStatusChanged(ctaStatus);
                  }
               }
               AdLogUtils.d("MixNativeAdLayout", "AppInstallReceiver ACTION_PACKAGE_REMOVED packageName=" + packageName);
            }
         } catch (Exception e) {
            AdLogUtils.d("MixNativeAdLayout", " ", e);
         }
      }
   }
}
