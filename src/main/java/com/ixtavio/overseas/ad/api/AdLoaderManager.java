/*
 * Exposes the SDK's public entry point as a lazily created singleton. It forwards every AdSdk
 * call, unchanged, to the one AdSdkImpl it owns. It also re-exports region codes and brand strings
 * for callers to pass to init.
 */
package com.ixtavio.overseas.ad.api;

import android.content.Context;

import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.overseas.ad.api.params.InitParams;
import com.ixtavio.overseas.ad.impl.AdSdk;
import com.ixtavio.overseas.ad.impl.AdSdkImpl;

public final class AdLoaderManager implements AdSdk{

    public static final String REGION_OF_ID = "ID";
    public static final String REGION_OF_IN = "IN";
    public static final String REGION_OF_CN = "CN";
    /**
     * Brand values are read from BrandTool, so they follow that class rather than being fixed
     * here.
     */
    public static final String BRAND_OF_O = BrandTool.BRAND_O;
    public static final String BRAND_OF_P = BrandTool.BRAND_P;
    public static final String BRAND_OF_R = BrandTool.BRAND_R;

    /**
     * Created once with the singleton and never replaced, so all callers share one implementation.
     */
    private final AdSdk mAdLoaderManagerImpl = new AdSdkImpl();

    /**
     * The JVM loads InstanceHolder, and so builds INSTANCE, only on the first getInstance call.
     * Class initialization makes this thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final AdLoaderManager INSTANCE = new AdLoaderManager();
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private AdLoaderManager() {
    }

    public static AdLoaderManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void exit(Context context) {
        mAdLoaderManagerImpl.exit(context);
    }

    @Override
    public void init(Context context, String appId, String brand, String region) {
        mAdLoaderManagerImpl.init(context, appId, brand, region);
    }

    @Override
    public void openDebugLog(Context context) {
        mAdLoaderManagerImpl.openDebugLog(context);
    }

    @Override
    public int getSdkVerCode() {
        return mAdLoaderManagerImpl.getSdkVerCode();
    }

    @Override
    public String getSdkVerName() {
        return mAdLoaderManagerImpl.getSdkVerName();
    }

    @Override
    public void init(InitParams initParams) {
        mAdLoaderManagerImpl.init(initParams);
    }

    /**
     * Passes on all five arguments, but AdSdkImpl ignores initParams and builds a new one from the
     * other four.
     */
    @Override
    @Deprecated
    public void init(Context context, String appId, String brand, String region, InitParams initParams) {
        mAdLoaderManagerImpl.init(context, appId, brand, region, initParams);
    }
}
