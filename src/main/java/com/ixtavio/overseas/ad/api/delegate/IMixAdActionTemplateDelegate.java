/*
 * Hooks the host app implements so the ad module can hand off ad jumps, report start, pause and
 * download-status events, and release resources on destroy. When a download is interrupted, the
 * host also decides whether to show a guide page.
 */
package com.ixtavio.overseas.ad.api.delegate;

import androidx.annotation.NonNull;

import com.ixtavio.overseas.ad.api.IResultCallback;

/**
 * The jump result comes back through the IResultCallback given to executeBrowserWeb, not as a
 * return value.
 */
public interface IMixAdActionTemplateDelegate {

    /**
     * @Note: 广告跳转
     */
    void executeBrowserWeb(@NonNull String url, int jumpType, @NonNull IResultCallback onJumpResultListener);


    /**
     * @Note: 通知广告开始相关事件回调
     */
    void onStart(@NonNull String adId, @NonNull String packageName,@NonNull String url, @NonNull String clickArea, int downloadCode);

    /**
     * 广告暂停回调/取消安装等事件回调
     * @param adId
     */
    void onPause(@NonNull String adId);

    /**
     * 广告下载状态回调
     * @param status
     */
    void onDownloadStatus(@NonNull IDownloadStatus status);

    /**
     * 广告下载中断，处理操作指南页/弹窗/Toast等，业务方实现
     * @param clickArea
     * @return true执行指引页,false 不执行
     */
    boolean jumpDownloadDetail(@NonNull String downloadUrl,String clickArea,String adId,String tag);

    /**
     * 执行页面生命周期事件释放工作
     */
    void onDestroy();
}
