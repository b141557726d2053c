/*
 * A process-wide singleton that routes download events to ad buttons keyed by package name. init
 * must run first: it stores the context, clears registrations and configures the downloader, and
 * before it isDownloadSupported is false, so register and startDownload do nothing. register
 * stores an AdData and DownloadProgressButton entry, attaches the listener and calls
 * queryDownloadInfo. The listener records each event's status in the entry, sets the button's
 * text, progress and state (1 loading, 2 complete) and sends AdData reports. startDownload acts on
 * the last recorded status, and onAppInstalled and onAppUninstalled update the button from package
 * changes.
 */
package com.oplus.video;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import c.a.a.r.d.DownloadConfig;
import c.a.a.r.d.DownloadInfo;
import c.a.a.r.d.DownloadListener;
import c.a.a.r.d.DownloadRequest;
import c.a.a.r.d.DownloadStatus;
import c.a.a.r.d.a;

import com.oplus.os.OplusUsbEnvironment;
import com.oplus.video.utils.LogUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.entity.AdData;
import com.ixtavio.overseas.ad.cmn.base.widget.DownloadProgressButton;
import com.sys.video.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The manager of ad download task.
 */
public class AdDownloadManager {
    /**
     * Package whose installed versionCode gates download support.
     */
    private final String marketPackage = "com.heytap.market";

    /**
     * Filled lazily by getInstance with compareAndSet, so concurrent first callers share one
     * manager.
     */
    private static final AtomicReference<AdDownloadManager> instance =
            new AtomicReference<AdDownloadManager>();
    private Context context;
    private a downloader;
    /**
     * Percent text with at most one decimal, e.g. 42.36 gives "42.4" and 42.0 gives "42".
     */
    private DecimalFormat sizeFormat = new DecimalFormat("0.#");
    /**
     * A second register for the same package replaces its entry; init clears all entries.
     */
    private HashMap<String, AdDownloadEntry> entries = new HashMap<>();

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static AdDownloadManager getInstance() {
        // A thread that loses the compareAndSet race drops its own instance and loops to return
        // the winner's.
        for (;;) {
            AdDownloadManager manager = instance.get();
            if (manager != null) return manager;

            manager = new AdDownloadManager();
            if (instance.compareAndSet(null, manager)) return manager;
        }
    }

    private AdDownloadManager() {
        // do nothing
    }

    /**
     * Gives an empty string until init has set the context.
     */
    private String getString2(int resId) {
        String result = "";
        if (null != context) {
            result = context.getResources().getString(resId);
        }
        return result;
    }

    private boolean isMarketSupported(Context context) {
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(marketPackage, 0);
            int marketVersion = manager.versionCode;
            // Accepts versionCode 7104 to 7199, or 7210 and up; for example 7150 and 7210 pass,
            // while 7100 and 7205 fail.
            return (marketVersion >= 7104 && marketVersion < 7200) || marketVersion >= 7210;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void pauseDownload(String packageName) {
        downloader.pause(packageName);
    }

    /**
     * Called when app is installed.
     *
     * @param packageName the package name of app.
     */
    public void onAppInstalled(String packageName) {
        LogUtils.debug("file_ad", "ad appInstall packageName:" + packageName);
        if (TextUtils.isEmpty(packageName) || null == entries) {
            return;
        }
        AdDownloadEntry entry = entries.get(packageName);
        if (entry == null) return;
        DownloadProgressButton button = entry.button;
        if (button != null) {
            // State 2 draws the complete solid fill under the open label.
            button.setState(2);
            button.setProgress(100f);
            button.setCurrentText(getString2(R.string.open));
        }
    }

    /**
     * Called when app is uninstalled.
     *
     * @param packageName the package name of app.
     */
    public void onAppUninstalled(String packageName) {
        LogUtils.debug("file_ad", "ad appUninstall packageName:" + packageName);
        if (!TextUtils.isEmpty(packageName) && null != entries) {
            AdDownloadEntry entry = entries.get(packageName);
            if (entry == null) return;
            DownloadProgressButton button = entry.button;
            // Only a package whose last status was INSTALLED is reset. Status goes back to -1, the
            // value a new entry starts with, and the button returns to state 0 with the ad's own
            // label.
            if (button != null && entry.adData != null
                    && DownloadStatus.valueOf(entry.status) == DownloadStatus.INSTALLED) {
                entry.status = -1;
                button.setState(0);
                button.setProgress(0.0f);
                button.setCurrentText(entry.adData.getBtnText());
            }
        }
    }

    /**
     * Per-package record. status holds the last raw code from the listener (-1 before any event);
     * installReported keeps the install report to one per entry; reportId comes from startDownload
     * and is used in download reports.
     */
    private class AdDownloadEntry {
        private AdData adData;
        private DownloadProgressButton button;
        private int status = -1;
        private boolean installReported = false;
        private String reportId = "";
    }

    /**
     * Events for unregistered packages are ignored. The status is stored before the switch, so
     * isDownloading and startDownload see it even when no button is attached.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onChange(DownloadInfo event) {
            String packageName = event.getPkgName();
            int status = event.getStatus();
            AdDownloadEntry entry = entries.get(packageName);
            if (entry == null) return;

            entry.status = status;
            DownloadProgressButton button = entry.button;
            AdData ad = entry.adData;

            LogUtils.info("file_ad",
                    "download status:" + status + " error:" + event.getErrorCode() + " percent:"
                            + event.getProgress() + " packageName:" + packageName);

            // Button state 1 draws the progress split and state 2 a solid complete fill.
            switch (DownloadStatus.valueOf(status)) {
                case PREPARE:
                    if (button != null) {
                        button.setCurrentText(getString2(R.string.pending));
                        button.setState(1);
                    }
                    break;
                case STARTED:
                    if (button != null) {
                        button.setProgress(event.getProgress());
                        // Label shows the percentage, e.g. 7.0 gives "7%".
                        button.setCurrentText(sizeFormat.format(
                                event.getProgress()) + "%");
                        button.setState(1);
                    }
                    break;
                case PAUSED:
                    if (button != null) {
                        button.setProgress(event.getProgress());
                        // Keeps the split at the paused progress while the label offers to resume.
                        button.setCurrentText(getString2(R.string.resume));
                        button.setState(1);
                    }
                    break;
                case FINISHED:
                    // The download success report is sent here only when a button is attached;
                    // INSTALLING sends it when there is none.
                    if (button != null) {
                        button.setProgress(100f);
                        button.setState(2);
                        if (entry.adData != null) {
                            entry.adData.reportDownload(context, entry.reportId,
                                    true, true);
                        }
                        button.setCurrentText(getString2(R.string.install));
                    }
                    break;
                case INSTALLING:
                    if (button != null) {
                        button.setProgress(100f);
                        button.setCurrentText(getString2(R.string.installing));
                        button.setState(2);
                    }
                    // Reports install once, and the download too when FINISHED had no button to
                    // report it; later INSTALLING events only update the button.
                    if (!entry.installReported) {
                        if (ad != null) {
                            if (button == null) {
                                entry.adData.reportDownload(context, entry.reportId,
                                        true, true);
                            }
                            ad.reportInstall(context);
                        }
                        entry.installReported = true;
                    }
                    break;
                case INSTALLED:
                    if (button != null) {
                        button.setProgress(100f);
                        button.setCurrentText(getString2(R.string.open));
                        button.setState(2);
                    }
                    break;
                case FAILED:
                    if (button != null) {
                        // installReported tells an install failure from a download failure; only a
                        // download failure sends a failed download report.
                        if (entry.installReported) {
                            button.setCurrentText(
                                    getString2(R.string.installaction_fail));
                        } else {
                            button.setCurrentText(
                                    getString2(R.string.download_failed));
                            if (entry.adData != null) {
                                entry.adData.reportDownload(context, entry.reportId,
                                        false, true);
                            }
                        }
                        button.setState(2);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Initialize.
     *
     * @param context the context
     * @param tag the tag
     * @param downloadPath the downloadPath
     */
    public void init(Context context, String tag, String downloadPath) {
        // Clears every registration, so buttons must be registered again after each init.
        entries.clear();
        this.context = context;
        // Files are saved in the Downloads folder of internal storage; tag and downloadPath go
        // into the config as app key and app secret, not as the save directory.
        String downloadDir = OplusUsbEnvironment.getInternalSdDirectory(
                this.context).toString() + File.separator + Environment.DIRECTORY_DOWNLOADS;
        DownloadConfig downloadConfig = new DownloadConfig();
        downloadConfig.setAppKey(tag)
                .setAppSecret(downloadPath)
                .setMaxDownloadCount(3)
                .setAutoResume(true)
                .setSaveDir(downloadDir);
        this.downloader = a.getInstance();
        this.downloader.init(this.context, downloadConfig);
    }

    /**
     * Gets whether is downloading.
     *
     * @param packageName the package name of app
     * @return the download status
     */
    public boolean isDownloading(String packageName) {
        // True for STARTED, PREPARE, FINISHED, INSTALLING and FAILED; PAUSED, INSTALLED, unknown
        // packages and unsupported devices give false.
        if (!isDownloadSupported()) {
            return false;
        }

        AdDownloadEntry entry = entries.get(packageName);
        if (entry == null) return false;

        switch (DownloadStatus.valueOf(entry.status)) {
            case STARTED:
            case PREPARE:
            case FINISHED:
            case INSTALLING:
            case FAILED:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Gets whether downloading is supported.
     *
     * @return the download supported status
     */
    public boolean isDownloadSupported() {
        if (null == this.downloader) {
            return false;
        }
        // Needs both the downloader's support check and the market version check, and runs the
        // version check again on every call.
        return this.downloader.isSupportDownload() && isMarketSupported(this.context);
    }

    /**
     * Registers the advertisement data and button.
     *
     * @param packageName the package name of app
     * @param button the button
     * @param ad the advertisement data
     */
    public void register(String packageName, DownloadProgressButton button, AdData ad) {
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.info("file_ad", " register packageName is null !");
            return;
        }
        // On unsupported devices nothing is registered, so later events and startDownload calls
        // for the package are ignored.
        if (isDownloadSupported()) {
            AdDownloadEntry entry = new AdDownloadEntry();
            entry.adData = ad;
            entry.button = button;
            entries.put(packageName, entry);

            // Registers the same listener object on every call.
            downloader.registerListener(downloadListener);
            downloader.queryDownloadInfo(packageName);
        }
    }

    /**
     * Starts download
     *
     * @param packageName the package name of app
     * @param url the download url
     * @param name the application name
     * @param reportId the report id
     */
    public void startDownload(String packageName, String url, String name, String reportId) {
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.warn("file_ad", " download packageName is null !");
            return;
        }
        if (isDownloadSupported()) {
            // Only registered packages can start. reportId is stored before the switch, so reports
            // from later listener events carry it.
            AdDownloadEntry entry = entries.get(packageName);
            if (entry == null) return;

            entry.reportId = reportId;
            // Works as a toggle: a running download is paused, a download already preparing or
            // past the download step is left alone, and any other status, such as PAUSED or
            // FAILED, queries the package and starts a non-silent download.
            switch (DownloadStatus.valueOf(entry.status)) {
                case STARTED:
                    pauseDownload(packageName);
                    break;
                case PREPARE:
                case FINISHED:
                case INSTALLING:
                case INSTALLED:
                    break;
                default:
                    downloader.queryDownloadInfo(packageName);
                    DownloadRequest startInfo = DownloadRequest.newBuilder().setPkgName(packageName).setSilent(false).build();
                    LogUtils.info("file_ad", " start download packageName:" + packageName);
                    downloader.download(startInfo);
                    break;
            }
        } else {
            LogUtils.warn("file_ad", " current phone not support download !");
        }
    }
}
