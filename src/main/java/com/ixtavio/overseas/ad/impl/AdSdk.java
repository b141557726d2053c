package com.ixtavio.overseas.ad.impl;

import android.content.Context;

import com.ixtavio.overseas.ad.api.params.InitParams;

/**
 * Contract shared by AdSdkImpl and the AdLoaderManager facade, which forwards every call to an
 * AdSdkImpl.
 */
public interface AdSdk {

    void exit(Context context);

    void init(Context context, String appId, String brand, String region);

    void openDebugLog(Context context);

    int getSdkVerCode();

    String getSdkVerName();

    /**
     * 建议使用该方法进行初始化
     * @param initParams
     */
    void init(InitParams initParams);

    /**
     * @param context
     * @param appId
     * @param brand
     * @param region
     * @param initParams 废弃，请使用{@link AdSdkImpl#init(InitParams)} 建立Builder
     */
    @Deprecated
    void init(Context context, String appId, String brand, String region, InitParams initParams);
}
