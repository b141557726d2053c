/*
 * The app receives CTA status changes through onCTAStatusChanged. Through onUpdateCTAStatus it
 * gets a CTAStatusUpdater for reporting new statuses back. Downloads and the detail page take the
 * package, placement, channel and trace id, and the browser call reports through IResultCallback.
 */
package com.ixtavio.overseas.ad.api.delegate;

import com.ixtavio.overseas.ad.api.IResultCallback;

/**
 * The app's side of a mix ad's call-to-action: it shows the CTA status, starts downloads and opens
 * urls, and can push a new CTA status back.
 */
public interface IMixAdActionDelegate {

    void onCTAStatusChanged(int status);

    void onUpdateCTAStatus(CTAStatusUpdater updater);

    void onDownloadImpl(String pkg, String placementId, String channel, String traceId, int appSize);

    boolean jumpDownloadDetail(String pkg, String placementId, String channel, String traceId);

    void executeBrowserWeb(String url, int urlType, IResultCallback onResult);

    interface CTAStatusUpdater {
        void updateStatus(int status);
    }
}
