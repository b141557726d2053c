/*
 * Coordinates native banner ads for a video list through a singleton that holds three inner
 * helpers, an enabled flag and a last-request timestamp. At startup, AdInitializer.init gives
 * RequestAdAdapter the application context, but only when NativeBannerAdHelper reports that ads
 * are supported and the region is allowed. A screen then binds its containers, creates loaders
 * through loadAd or createAdLoader, and calls checkPermissionsAndRequestAd. That call either asks
 * for storage permission or requests ads, depending on how many videos the media store holds.
 * AppInstallReceiverRegistry passes package install and removal broadcasts to AdDownloadManager.
 */
package com.oplus.video;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.oplus.video.mycenter.view.LocalVideoAdapter;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Description: ad 管理类。主要完成广告的初始化，请求，显示/隐藏以及回收
 */
public class AdManager {

    /**
     * Holds the single instance; getInstance fills it with compareAndSet so that concurrent first
     * calls agree on one object.
     */
    private static final AtomicReference<AdManager> instanceRef = new AtomicReference<>();
    private Context context;
    public final AppInstallReceiverRegistry receiver = new AppInstallReceiverRegistry();
    public final AdInitializer initializer = new AdInitializer();
    public final RequestAdAdapter requestAdapter = new RequestAdAdapter();
    /**
     * Milliseconds of the last ad request; 0 means never or reset, which isRequestExpired always
     * treats as expired.
     */
    private long lastRequestTime = 0;

    /**
     * Master switch, false until setEnabled(true); while it is false, loadAd does nothing and
     * checkPermissionsAndRequestAd skips the item ad.
     */
    private boolean enabled;

    public static int getMaxAdCount() {
        return AdConfig.getMaxAdCount();
    }

    /**
     * Method: isRequestExpired
     * 判断距离上一次请求广告的时间是否超过60000毫秒。（即是否需要重新请求）
     * <p>true为是，false为否
     *
     * @return boolean
     */
    public boolean isRequestExpired() {
        long now = System.currentTimeMillis();
        // Strict comparison against 60000 ms: if the time was updated at t, a check at t+60000
        // returns false and one at t+60001 returns true; after resetRequestTime any check returns
        // true.
        if (now - lastRequestTime > 60000) {
            return true;
        }

        return false;
    }

    /**
     * 重置上一次请求广告的时间
     */
    public void resetRequestTime() {
        lastRequestTime = 0;
    }

    /**
     * 记录当前时间为上一次请求广告的时间
     */
    public void updateRequestTime() {
        lastRequestTime = System.currentTimeMillis();
    }

    private AdManager() {
    }

    public static AdManager getInstance() {
        // Lock-free lazy creation: if another thread wins the compareAndSet, this thread's new
        // object is dropped and the loop re-reads and returns the winner's instance.
        for (; ; ) {
            AdManager instance = instanceRef.get();
            if (instance != null) {
                return instance;
            }

            instance = new AdManager();
            if (instanceRef.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    /**
     * Method: getMinAdCount<br>
     * <p> 返回请求权限时使用的request code
     *
     * @return int
     */
    public static int getMinAdCount() {
        // Also the request code of both ActivityCompat.requestPermissions calls in
        // RequestAdAdapter, so a permission result can be recognised by this value.
        return AdConfig.getMinAdCount();
    }

    /**
     * Method: isAdEnabled <br>
     * <p> 注释：广告总开关
     */
    public static boolean isAdEnabled(Context context) {
        // Same check as RequestAdAdapter.isAdAllowed; VideoApplication calls it before running
        // AdInitializer.init.
        return NativeBannerAdHelper.isAdAllowed(context);
    }

    public AdInitializer getInitializer() {
        return initializer;
    }

    public RequestAdAdapter getRequestAdapter() {
        return requestAdapter;
    }

    public AppInstallReceiverRegistry getReceiverRegistry() {
        return receiver;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Groups startup initialization; as an inner class it writes straight into the outer
     * instance's requestAdapter.
     */
    public class AdInitializer {


        /**
         * Method: init <br>
         * <p> 注释：初始化广告，满足条件时保存context并初始化广告SDK。
         *
         * @param applicationContext : 全局context
         * @param appContext         : 用于地区判断的context
         */
        public void init(Context applicationContext, Context appContext) {
            // Both checks must pass; otherwise the SDK is not initialized and
            // requestAdapter.context keeps its previous value, which on a first call is null.
            if (!NativeBannerAdHelper.isAdSupported(applicationContext)
                    || !NativeBannerAdHelper.isSupportedRegion(appContext)) {
                // ad sdk not init
                return;
            }
            // This is the context that getAdCount queries with and that loadAd reads;
            // createAdLoader can overwrite it later.
            requestAdapter.context = applicationContext;
            NativeBannerAdHelper.initAdSdk(applicationContext);
        }
    }

    public class AppInstallReceiverRegistry {
        /**
         * Created once per registry, so register and unregister always pass the same receiver
         * object.
         */
        private final BroadcastReceiver installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogUtils.debug("file_ad", "onReceive action =" + action);
                String packageName;
                // Package URIs carry the package name as the scheme-specific part, e.g.
                // package:com.example.app gives com.example.app; ACTION_PACKAGE_DATA_CLEARED is in
                // the filter but matches neither branch, so it is only logged.
                if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                    Uri data = intent.getData();
                    if (data != null) {
                        packageName = data.getSchemeSpecificPart();
                        AdDownloadManager.getInstance().onAppInstalled(packageName);
                    }

                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                    Uri data = intent.getData();
                    if (data != null) {
                        packageName = data.getSchemeSpecificPart();
                        AdDownloadManager.getInstance().onAppUninstalled(packageName);
                    }
                }
            }
        };

        /**
         * Method: registerInstallReceiver<br>
         * <p> 注释： 注册广播，用于监听应用的安装与卸载
         *
         * @param context context
         */
        public void registerInstallReceiver(Context context) {
            LogUtils.error("RealmeAdManager", "VideoViewAdAdapter register receiver mAppInstallReceiver is:" + installReceiver);
            if (context != null && installReceiver != null) {
                IntentFilter filter = new IntentFilter();
                // Package broadcasts carry package: data URIs, so without this data scheme the
                // filter would match none of them.
                filter.addDataScheme("package");
                filter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                context.registerReceiver(installReceiver, filter);
            }
        }


        /**
         * Method: unregisterInstallReceiver <br>
         * <p> 注释： 取消注册广播
         *
         * @param context context
         */
        public void unregisterInstallReceiver(Context context) {
            if (context == null || installReceiver == null) {
                return;
            }
            // Android throws IllegalArgumentException if the receiver is not registered with this
            // context, so this call must pair with registerInstallReceiver.
            context.unregisterReceiver(installReceiver);
        }
    }


    /**
     * Description: 对广告请求相关代码的封装 <br>
     */
    public class RequestAdAdapter {
        private final int padding = 1;
        private final int offset = 0;
        /**
         * Permissions still missing; checkPermissionsAndRequestAd rebuilds this list, and loadAd
         * re-requests whatever the latest check left here.
         */
        private final List<String> pendingPermissions = new ArrayList<>();
        /**
         * Loader for the item slot inside the list, bound to adItemView; null until createAdLoader
         * runs with getItemPosId(), and null again after releaseAd.
         */
        private NativeBannerAdHelper itemAdLoader;
        /**
         * Loader for the list-page container, bound to adContainer; null until createAdLoader runs
         * with getFileListPosId(), and null again after releaseAd.
         */
        private NativeBannerAdHelper fileListAdLoader;
        private Context context;
        private RelativeLayout adPadding;
        private RelativeLayout adContainer;
        private String TAG = "RequestAdAdapter";

        /**
         * Gates isAdPosition and isAfterAdPosition; releasing the item ad and each failed item
         * check in checkPermissionsAndRequestAd reset it to false.
         */
        private boolean adVisible = false;
        private RelativeLayout adItemView = null;

        /**
         * Method: releaseAd <br>
         * <p> 释放广告
         *
         * @param posId   :广告id
         */
        public void releaseAd(String posId) {
            // The two ids are checked independently; releasing the file-list id clears adContainer
            // even when no loader existed, so hideAdAndResetPadding and the visible branch of
            // updateAdPadding need bindAdContainers to run again.
            if (posId.equals(getFileListPosId())) {
                if (null != fileListAdLoader) {
                    fileListAdLoader.hideAd();
                    fileListAdLoader = null;
                }
                adContainer = null;
            }
            if (posId.equals(getItemPosId())) {
                if (null != itemAdLoader) {
                    // Cleared before hiding so that isAdPosition and isAfterAdPosition stop
                    // reporting the item slot as soon as its loader goes away.
                    setAdVisible(false);
                    itemAdLoader.hideAd();
                    itemAdLoader = null;
                }
                adItemView = null;
            }
        }

        /**
         * Method: hideAdAndResetPadding <br>
         * <p> 隐藏广告并且重置了列表的padding
         *
         * @param listViewPaddingStart 填充起点
         * @param adjustedPadding      隐藏广告padding
         */
        public void hideAdAndResetPadding(int listViewPaddingStart, int adjustedPadding, ListView listView) {
            // Requires adContainer and adPadding bound by bindAdContainers; the bottom padding is
            // used as given rather than computed.
            listView.setPadding(0, listViewPaddingStart, 0, adjustedPadding);
            adContainer.setVisibility(View.GONE);
            adPadding.setVisibility(View.GONE);
        }

        /**
         * Method: getAdViewAt <br>
         * <p> 获取ad widget，
         *
         * @param position : item的坐标位置
         * @return View
         */
        public View getAdViewAt(int position) {
            // Returns the inflated item view only at the ad slot while that slot is visible; every
            // other position, or a released view, yields null.
            if (isAdPosition(position)) {
                if (null != adItemView) {
                    return adItemView;
                }
            }
            return null;
        }

        /**
         * 查询媒体数量 (广告是否启动取决于该值)
         */
        public int getAdCount() {
            Cursor cursor = null;
            try {
                // Before init or createAdLoader sets context, the call throws; the catch turns that
                // into 0, which, like a null cursor or a failed query, keeps ads off.
                cursor = context.getContentResolver().query(VideoUtils.externalUri, null, null, null, null);
                // This row count of VideoUtils.externalUri is the number compared against
                // getMaxAdCount to decide which ad to show.
                return cursor == null ? 0 : cursor.getCount();
            } catch (Exception e) {
                LogUtils.error(TAG, e.toString());
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            return 0;
        }


        /**
         * 返回广告是否可见
         */
        public boolean isAdVisible() {
            return adVisible;
        }


        /**
         * Method: bindAdContainers <br>
         * <p> 绑定广告的容器 -- 把广告的container 绑定到xml中
         */
        public void bindAdContainers(Activity activity) {
            // Hides and drops any file-list loader still tied to the previous container before the
            // new views replace the references.
            releaseAd(getFileListPosId());
            // A later createAdLoader for the file-list id hands this view to NativeBannerAdHelper
            // when it constructs the loader, so binding must come first.
            adContainer = activity.findViewById(R.id.ad_container_rl);
            adPadding = activity.findViewById(R.id.ad_container_rl_padding);
        }

        /**
         * Method: loadAd<br>
         * <p> 广告实现加载，把广告拉取下来
         */
        public void loadAd(final DialogCallback textProgressDialogCallback, Activity activity) {
            // Precondition: context was set by init or an earlier createAdLoader;
            // context.getApplicationContext() dereferences it.
            if (AdManager.getInstance().isEnabled()) {
                // 注册receiver
                AdManager.getInstance().getReceiverRegistry().registerInstallReceiver(activity.getApplicationContext());
                // 创建需要调用的广告loader
                createAdLoader(context.getApplicationContext(), textProgressDialogCallback,
                        AdManager.getInstance().getRequestAdapter().getFileListPosId());
                // On API 22 and lower, the array holds whatever checkPermissionsAndRequestAd left
                // in pendingPermissions, which is empty if it has not run or found nothing
                // missing.
                if (Build.VERSION.SDK_INT <= 22) {
                    String[] permission = new String[pendingPermissions.size()];
                    pendingPermissions.toArray(permission);
                    ActivityCompat.requestPermissions(activity, permission, AdManager.getMinAdCount());
                }
            }
        }

        /**
         * Method: createAdLoader <br>
         * <p> 创建广告加载器，根据广告pos id 创建对应的广告加载器。
         *
         * @param textProgressDialogCallback
         */
        public void createAdLoader(Context context, final DialogCallback textProgressDialogCallback, String posId) {
            // Overwrites the context that getAdCount and the permission check use, so the latest
            // caller's context wins.
            this.context = context;
            //根据不同的pos 创建不同的广告对象
            if (posId.equals(getFileListPosId())) {
                fileListAdLoader = new NativeBannerAdHelper(context, adContainer, textProgressDialogCallback, getFileListPosId());
            }
            if (posId.equals(getItemPosId())) {
                //note:核心逻辑是添加广告的item
                initAdItem(context);
                // Constructed after initAdItem so the loader gets the newly inflated view, not the
                // one initAdItem just released.
                itemAdLoader = new NativeBannerAdHelper(context, adItemView, textProgressDialogCallback, getItemPosId());
            }
        }

        /**
         * Method: getItemPosId() <br>
         * <p> 返回列表项广告的 pos id
         *
         * @return String
         */
        public String getItemPosId() {
            return "92850";
        }

        /**
         * Method: getFileListPosId <br>
         * <p> 返回列表页广告的pos id
         *
         * @return String
         */
        public String getFileListPosId() {
            return "92849";
        }

        /**
         * Method: hideAdAndResetPaddingOnScroll <br>
         * <p> 滚动时隐藏广告，并且重置填充值
         *
         * @param listViewPaddingStart
         * @param adPadding
         */
        public void hideAdAndResetPaddingOnScroll(int listViewPaddingStart, int adPadding, ListView listView) {
            listView.setPadding(0, listViewPaddingStart, 0, adPadding);
            adContainer.setVisibility(View.GONE);
            this.adPadding.setVisibility(View.GONE);
        }

        /**
         * Shows the list-page ad and pushes the list down by its height when the media count is in
         * (0, getMaxAdCount()]; otherwise hides the ad and releases the file-list loader.
         */
        public void updateAdPadding(int listViewPaddingStart, int adjustedPadding, ListView listView) {

            int result = getAdCount();
            if (result <= getMaxAdCount() && result > 0) {
                adContainer.setVisibility(View.VISIBLE);
                adPadding.setVisibility(View.VISIBLE);
                //先测量视图的大小（在未显示时获取
                // The slot spans the screen's width, and an image's or a video's height follows
                // from that width, so the width is the screen's, not unbounded.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                        listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
                // An UNSPECIFIED height lets the container report its natural height for the given
                // width.
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                adContainer.measure(widthMeasureSpec, heightMeasureSpec);
                // The top padding grows by the measured height: with listViewPaddingStart 24 and a
                // measured height of 180 px, the list gets 204 px, so its first row starts below
                // the ad.
                listView.setPadding(0, listViewPaddingStart + adContainer.getMeasuredHeight(),
                        0, adjustedPadding);
                //刷新数据
                listView.invalidate();
                // Scrolls back to the top so the newly shown ad area is in view.
                listView.smoothScrollToPosition(0);
            } else {
                listView.setPadding(0, listViewPaddingStart, 0, adjustedPadding);
                // 先隐藏容器，releaseAd 会把容器引用置空
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                adPadding.setVisibility(View.GONE);
                releaseAd(getFileListPosId());
            }
        }

        /**
         * Method: setAdVisible <br>
         * <p> 设置广告的可见性
         *
         * @param adVisible
         */
        public void setAdVisible(boolean adVisible) {
            this.adVisible = adVisible;
        }

        public boolean isAdPosition(int position) {
            // The slot is the last position before getMaxAdCount(): if that returned 5, only
            // position 4 qualifies, and only while the ad is visible and the view is inflated.
            return position == getMaxAdCount() - 1
                    && adVisible && null != adItemView;
        }

        /**
         * Method: isAfterAdPosition<br>
         * <p>判断该位置是否位于广告位置之后
         *
         * @param position : 广告的坐标
         * @return boolean
         */
        public boolean isAfterAdPosition(int position) {
            // Covers positions after that slot (5 and up in the same example); unlike isAdPosition
            // it requires only adVisible, not adItemView.
            return position > getMaxAdCount() - 1 && adVisible;
        }

        /**
         * Method: requestAd
         * 请求ad
         *
         * @param posId
         */
        public void requestAd(String posId) {
            LogUtils.debug("file_ad", "CategoryFileListAdapter start reqAD posId:" + posId);
            // Each request does nothing while its loader is null, that is, before createAdLoader
            // for that id or after releaseAd.
            if (posId.equals(getFileListPosId()) && null != fileListAdLoader) {
                fileListAdLoader.requestAd();
            }
            if (posId.equals(getItemPosId())) {
                if (null != itemAdLoader) {
                    itemAdLoader.requestAd();
                }
            }
        }

        /**
         * Method: initAdItem <br>
         * <p> 初始化RelativeLayout类型的ad View
         */
        private void initAdItem(Context context) {
            releaseAd(getItemPosId());
            // Inflated without a parent, so the layout params are set by hand below.
            adItemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_item, null, false);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            adItemView.setLayoutParams(params);
        }

        /**
         * Method: isAdAllowed <br>
         * <p> UG总开关判断，是否允许显示广告
         *
         * @return boolean
         */
        private boolean isAdAllowed(Context context) {
            return NativeBannerAdHelper.isAdAllowed(context);
        }

        /**
         * Method: checkPermissionsAndRequestAd<br>
         * <p>检查权限如果获取不到就不请求
         *
         * @param adapter  LocalVideoAdapter
         * @param activity Activity
         */
        public void checkPermissionsAndRequestAd(LocalVideoAdapter adapter, Activity activity) {
            // Cleared first so that a permission granted since the last call is not requested
            // again.
            pendingPermissions.clear();
            // Storage write permission is checked only up to API 31 (S); on newer releases nothing
            // is added and the ad checks below run directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
                // Uses the stored context, so on these API levels init or createAdLoader must have
                // set it.
                int permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            if (pendingPermissions.size() == 0) {
                int result = getAdCount();
                // With getMaxAdCount() returning 5: 3 videos request only the list-page ad; 8
                // videos skip it and request the item ad if ads are enabled and allowed; 0 videos
                // request neither.
                if (result <= getMaxAdCount() && result > 0) {
                    AdManager.getInstance().getRequestAdapter().requestAd(getFileListPosId());
                }
                // Item visibility is reset only when an adapter is supplied; with a null adapter,
                // adVisible keeps its old value.
                if (adapter != null) {
                    if (AdManager.getInstance().isEnabled()) {
                        if (result > AdManager.getMaxAdCount()) {
                            if (isAdAllowed(context)) {
                                AdManager.getInstance().getRequestAdapter().requestAd(getItemPosId());
                            } else {
                                setAdVisible(false);
                            }
                        } else {
                            setAdVisible(false);
                        }
                    } else {
                        setAdVisible(false);
                    }
                }

            } else {
                // No ad is requested on this path; the result arrives through the activity's
                // permission callback under the getMinAdCount request code.
                String[] permission = new String[pendingPermissions.size()];
                pendingPermissions.toArray(permission);
                ActivityCompat.requestPermissions(activity, permission, AdManager.getMinAdCount());
            }
        }
    }
}
