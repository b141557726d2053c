/*
 * Static helpers for the local video list. They run MediaStore queries, read paths, names and ids
 * from the returned cursors, and launch playback. They also clear cached files, store the sort
 * order, adjust system bar appearance, show toasts and cache device feature flags. Cursor readers
 * rely on PROJECTION's order: index 0 is _id, 1 is _data, 3 duration, 6 _size and 9 date_modified.
 * Cursors returned by queryVideoList and getCursorFromFile stay open for the caller to close, for
 * example with closeSilently. The feature flags keep their field defaults until initSystemFeature
 * runs.
 */
package com.oplus.video.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.ui.LocalVideoPlayActivity;
import com.sys.video.R;

import java.io.File;

public class VideoUtils {
    /**
     * Both URIs are set once in the static initializer; every id-based lookup below appends the id
     * to externalUri.
     */
    public static final Uri externalPrimaryUri;
    public static final Uri externalUri;
    /**
     * Starts true and is overwritten from the pref_runtime_alert_first_show preference in
     * initSystemFeature.
     */
    private static boolean runtimeAlertFirstShow = true;
    /**
     * Holds the last toast so showToast can cancel it before showing the next one.
     */
    private static Toast toast;
    /**
     * Other methods read these columns by index, so inserting or reordering entries shifts their
     * reads onto the wrong columns. The readers are startPlayVideo, getIdAtPosition,
     * getUriFromCursor, getFileNameWithNoSuffix and getVideoSize.
     */
    private static final String[] PROJECTION = {"_id", "_data", "title", "duration", "bookmark", "mime_type", "_size", "height", "width", "date_modified", "is_drm"};
    private static final String[] trinketModels = {"trinket"};
    /**
     * These flags are written only by initSystemFeature and initDomesticAndForeignFeature; before
     * that they hold false or null.
     */
    private static boolean isCmcc = false;
    private static boolean isExp = false;
    private static boolean hasNavigationHideFunction = false;
    private static boolean hasDimming = false;
    private static boolean isWXSupport = false;
    private static boolean hasBacklightOptimize = false;
    private static boolean hasAutoBrightAnimation = false;
    private static boolean isQualcomm = false;
    private static boolean isOplusQualcomm = false;
    private static boolean hasHighBrightness = false;
    private static boolean hasDimmingSupport = false;
    private static boolean hasHeteromorphism = false;
    private static boolean hfrEnabled = false;
    private static String boardPlatform = null;
    private static boolean isDrmSupported = false;

    static {
        externalPrimaryUri = MediaStore.Video.Media.getContentUri("external_primary");
        externalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * Uses sort 1, which orders by date_modified descending.
     */
    public static Cursor queryVideos(Context context, Uri specifyUri, int sVideoListKind) {
        return queryVideoList(context, specifyUri, sVideoListKind, 1);
    }

    public static Cursor queryVideoList(Context context, Uri specifyUri, int sVideoListKind, int videoSort) {
        LogUtils.debug("VideoUtils", "query, specifyUri=" + specifyUri + ", sVideoListKind=" + sVideoListKind + " mVideoSort:" + videoSort);
        Cursor cursor = null;
        if (context != null && specifyUri != null) {
            // The filter always requires a non-null path and a size above zero. Kind 0 adds
            // nothing, kind 1 keeps only the Camera bucket, and any other kind excludes it; for
            // example, kind 2 appends " AND bucket_display_name <> 'Camera'".
            StringBuilder where = new StringBuilder();
            where.append("_data");
            where.append(" not null AND ");
            where.append("_size");
            where.append(" > '0'");
            if (sVideoListKind != 0) {
                where.append(" AND ");
                where.append("bucket_display_name");
                where.append(sVideoListKind == 1 ? " = " : " <> ");
                where.append("'Camera'");
            }
            // Sort 1 orders by date_modified and 2 by duration, both descending. Every other
            // value, including 0, lets the provider order by title, and 0 is then re-sorted in
            // memory below.
            String sortOrder = "title DESC";
            if (videoSort == 1) {
                sortOrder = "date_modified DESC";
            } else if (videoSort == 2) {
                sortOrder = "duration DESC";
            }
            // If the query itself throws, a warning is logged and the method returns null, as it
            // also does for a null context or URI.
            try {
                cursor = context.getContentResolver().query(specifyUri, PROJECTION, where.toString(), null, sortOrder);
                if (videoSort == 0) {
                    // sorting by name is done in memory on the file path
                    long startTime = System.currentTimeMillis();
                    cursor = new SortedCursor(cursor, "_data");
                    LogUtils.debug("VideoUtils", "query, ORDER_BY_NAME, sort costs:" + (System.currentTimeMillis() - startTime));
                }
                if (cursor != null) {
                    LogUtils.debug("VideoUtils", "query, count = " + cursor.getCount());
                    // The cursor is returned already on its first row, and the caller is
                    // responsible for closing it.
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                LogUtils.warn("VideoUtils", "Cursor query, faild!");
            }
        }
        return cursor;
    }

    public static void removeAllCache(Context context) {
        // The remove_all_cache preference gates the work. It is written true only after a pass
        // over a non-empty list of external cache dirs, so a null or empty list leaves it false
        // and the next call tries again.
        String str = "remove_all_cache";
        SharedPreferences xPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean removeCompleted = xPrefs.getBoolean(str, false);
        LogUtils.debug("VideoUtils", "removeAllCache, removeCompleted=" + removeCompleted);
        if (!removeCompleted) {
            File[] externalFileList = context.getExternalCacheDirs();
            File cacheDir = null;
            if (externalFileList != null && externalFileList.length > 0) {
                for (File file : externalFileList) {
                    LogUtils.debug("VideoUtils", "removeAllCache, file =" + file);
                    if (file != null && file.getParentFile() != null) {
                        // Each external cache dir's parent is cleared, not just the cache dir, so
                        // every child of that parent is considered for deletion.
                        cacheDir = file.getParentFile();
                        File[] dirFileList = cacheDir.listFiles();
                        if (dirFileList != null && dirFileList.length > 0) {
                            for (File file1 : dirFileList) {
                                if (file1 != null) {
                                    // Directories are always deleted; a regular file is kept only
                                    // when its path ends with .nomedia.
                                    if (file1.isDirectory() || !file1.getAbsolutePath().endsWith(".nomedia")) {
                                        FileUtils.deleteFile(file1);
                                    } else {
                                        LogUtils.debug("VideoUtils", "This file is .nomedia, path=" + file1.getAbsolutePath());
                                    }
                                }
                            }
                        }
                    }
                }
                // commit writes synchronously, so the flag is persisted before the method returns.
                xPrefs.edit().putBoolean(str, true).commit();
            }
        }
    }

    public static void setActivityLightStatusBar(Activity activity, boolean isLight) {
        setWindowLightStatusBar(activity.getWindow(), isLight);
    }

    public static void setWindowLightStatusBar(Window window, boolean isLight) {
        // The light status bar and navigation bar flags are only touched from API level 23; below
        // that the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }
            int vis = decorView.getSystemUiVisibility();
            if (isLight) {
                // Light sets both flags and dark clears both.
                vis = vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                vis = vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    public static void makeStatusBarTransparent(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 22) {
            return;
        }
        activity.getWindow().addFlags(Integer.MIN_VALUE);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.transparent));
        // Reads the current visibility bits and ORs one more into them, so flags set earlier stay
        // in place.
        int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
        activity.getWindow().getDecorView().setSystemUiVisibility(vis | 8192);
        LogUtils.debug("VideoUtils", "setStatusBarTransparentAndTint");
    }

    /**
     * Stored under video_order_by and read back by getVideoOrder; commit makes the write
     * synchronous.
     */
    public static void saveVideoOrder(Context context, int sort) {
        if (context != null) {
            SharedPreferences xPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = xPrefs.edit();
            edit.putInt("video_order_by", sort);
            edit.commit();
        }
    }

    public static void logError(Throwable e) {
        LogUtils.errorEx("VideoUtils", "showErrorMessage", e);
    }

    public static void showToastById(Context context, int resId) {
        // Zero or negative resource ids are ignored rather than looked up.
        if (resId <= 0) {
            return;
        }
        String detail = context.getResources().getString(resId);
        showToast(context, detail);
    }

    public static void showToast(Context context, String obj) {
        // Cancels the toast from the previous call before this one replaces it in the static field
        // and is shown.
        Toast toast2 = toast;
        if (toast2 != null) {
            toast2.cancel();
        }
        toast = Toast.makeText(context, obj, 0);
        toast.show();
    }

    public static void startPlayVideo(Activity activity, Cursor cursor, int position, long id, int videoKind, int requestCode) {
        Uri localVideoUri = null;
        LogUtils.debug("VideoUtils", "startPlayVideo, cursor=" + cursor + ", id=" + id + ", videoListKind=" + videoKind);
        // Does nothing when id is -1 or the cursor is null, closed or empty. position must be a
        // row index inside the cursor, since it is otherwise only checked inside getUriFromCursor.
        if (id != -1 && isCursorNotEmpty(cursor)) {
            cursor.moveToFirst();
            cursor.moveToPosition(position);
            int infoId = cursor.getInt(0);
            localVideoUri = getUriFromCursor(cursor);
            int videoDuration = cursor.getInt(3);
            long videoSize = cursor.getLong(6);
            long videoDate = cursor.getLong(9);
            LocalVideoInfo localVideoInfo = new LocalVideoInfo();
            localVideoInfo.setDuration(videoDuration);
            localVideoInfo.setSize(videoSize);
            localVideoInfo.setCreateTime(videoDate);
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_info", localVideoInfo);
            bundle.getInt("localvideoid", infoId);
            Intent intent = new Intent();
            // The player gets the content URI as data, plus the list position, list kind, a
            // from-list marker, the serialized LocalVideoInfo and the row id. It is started
            // single-top, and its result comes back with requestCode.
            intent.setData(localVideoUri).putExtra("position", position).putExtra("sVideoListKind", videoKind).putExtra("isFromVideoList", true).putExtras(bundle).putExtra("localvideoid", infoId).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).setClass(activity, LocalVideoPlayActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static boolean isAppPlatformAvailable() {
        // True unless the call returns 1.
        return com.oplus.apppatformavailability.a.b().c(VideoApplication.getAppContext()) != 1;
    }

    public static boolean isCursorPositionValid(Cursor cursor) {
        // A position of -1 (before the first row) or equal to the count (after the last) is
        // invalid, as is a null or closed cursor.
        return (cursor == null || cursor.isClosed() || cursor.getPosition() < 0 || cursor.getPosition() >= cursor.getCount()) ? false : true;
    }

    public static boolean isCursorNotEmpty(Cursor cursor) {
        // Requires an open cursor with at least one row and one column; the current position is
        // not checked.
        return (cursor == null || cursor.isClosed() || cursor.getCount() <= 0 || cursor.getColumnCount() <= 0) ? false : true;
    }

    /**
     * Null is ignored and an exception from close is logged instead of thrown, so it can be called
     * from finally blocks.
     */
    public static void closeSilently(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                LogUtils.warnEx("VideoUtils", "closeSilently.Cursor fail to close", e);
            }
        }
    }

    public static boolean getBooleanPref(Context context, String prefName, boolean valueDefault) {
        boolean result = false;
        try {
            result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(prefName, valueDefault);
        } catch (Exception e) {
        }
        return result;
    }

    public static Cursor getCursorFromFile(Context context, String path) {
        // The path is bound as a selection argument, so it is matched exactly and never spliced
        // into the SQL text. Unlike queryVideoList, no size filter applies. The result may be
        // empty and is returned open, or null if the query throws.
        StringBuilder where = new StringBuilder("_data").append("=?");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(externalUri, PROJECTION, where.toString(), new String[]{path}, null);
            if (isCursorNotEmpty(cursor)) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            LogUtils.warn("VideoUtils", "getCursorFromFile, faild!");
        }
        return cursor;
    }

    public static String getFileName(String fileNameWithSffix, boolean hasSffix) {
        int index;
        int indexOfDot;
        // Finds the last occurrence of character code 47. With hasSffix it returns everything
        // after it; otherwise it returns the text between it and the last character code 46, but
        // only when that comes later. If either character is missing as needed, the result is
        // null.
        if (fileNameWithSffix != null && (index = fileNameWithSffix.lastIndexOf(47)) >= 0) {
            if (hasSffix) {
                return fileNameWithSffix.substring(index + 1);
            }
            if (index < (indexOfDot = fileNameWithSffix.lastIndexOf(46))) {
                return fileNameWithSffix.substring(index + 1, indexOfDot);
            }
        }
        return null;
    }

    public static String getFileNameWithNoSuffix(Cursor cursor) {
        if (!isCursorNotEmpty(cursor)) {
            LogUtils.error("VideoUtils", "getFileNameWithNoSuffix, cursor is null, return null.");
            return null;
        }
        // Column 1 is _data, and the name comes from the cursor's current row.
        String path = cursor.getString(1);
        if (path != null) {
            return getFileName(path, false);
        }
        return null;
    }

    public static String getFileNameById(Context context, long videoId) {
        // Keeps the suffix, unlike getFileNameWithNoSuffix.
        String path = getFilePathById(context, videoId);
        if (path != null) {
            return getFileName(path, true);
        }
        return null;
    }

    public static String getFilePathById(Context context, long videoId) {
        Cursor cursor = null;
        try {
            try {
                // Queries the single-row URI for the id; the finally block closes the cursor on
                // every path, including the early return.
                cursor = context.getContentResolver().query(ContentUris.withAppendedId(externalUri, videoId), new String[]{"_data"}, null, null, null);
                if (isCursorNotEmpty(cursor)) {
                    cursor.moveToFirst();
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                LogUtils.warn("VideoUtils", "getFilePath, faild!");
            }
            return null;
        } finally {
            closeSilently(cursor);
        }
    }

    public static String getFilePath(Context context, Uri uri) {
        String videoFilePath = null;
        Cursor cursor = null;
        LogUtils.debug("VideoUtils", "getFilePath, uri=" + uri);
        try {
            String scheme = uri.getScheme();
            if ("content".equalsIgnoreCase(scheme)) {
                try {
                    cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                    if (isCursorNotEmpty(cursor)) {
                        cursor.moveToFirst();
                        videoFilePath = cursor.getString(0);
                    }
                } catch (Exception e) {
                    LogUtils.debug("VideoUtils", "getFilePath, faild!");
                }
            } else if ("file".equalsIgnoreCase(scheme)) {
                videoFilePath = uri.getPath();
            }
            if (TextUtils.isEmpty(videoFilePath)) {
                videoFilePath = uri.toString();
            }
            LogUtils.debug("VideoUtils", "getFilePath, videoFilePath=" + videoFilePath);
            return videoFilePath;
        } finally {
            closeSilently(cursor);
        }
    }

    public static String[] getFilePathAndTitle(Context context, long videoId) {
        Cursor cursor = null;
        try {
            try {
                // Returns path then title as a two-element array, or null when the id has no row
                // or the query throws; the cursor is closed in finally either way.
                cursor = context.getContentResolver().query(ContentUris.withAppendedId(externalUri, videoId), new String[]{"_data", "title"}, null, null, null);
                if (isCursorNotEmpty(cursor)) {
                    cursor.moveToFirst();
                    String filePath = cursor.getString(0);
                    String title = cursor.getString(1);
                    return new String[]{filePath, title};
                }
            } catch (Exception e) {
                LogUtils.warn("VideoUtils", "getFilePathAndTitle, faild!");
            }
            return null;
        } finally {
            closeSilently(cursor);
        }
    }

    public static String getFileSuffix(String path) {
        int indexLastSeparator;
        if (path != null) {
            int length = path.length();
            // Looks only at the part after the last separator. "/a/b.mp4" gives "mp4", "/a/b."
            // gives "", a trailing separator gives "", and "/a/.nomedia" gives "" because the dot
            // must sit after index 0.
            if (length > 1 && (indexLastSeparator = path.lastIndexOf(File.separator)) < length - 1) {
                String fileName = path.substring((indexLastSeparator < 0 ? 0 : indexLastSeparator) + 1);
                int indexLastDot = fileName.lastIndexOf(".");
                if (indexLastDot > 0 && fileName.length() > 1) {
                    return fileName.substring(indexLastDot + 1);
                }
            }
        }
        return "";
    }

    public static long getIdAtPosition(Cursor cursor, int position) {
        long objId = 0;
        // Leaves the cursor on position as a side effect; an empty cursor or a position at or past
        // the count returns 0.
        if (isCursorNotEmpty(cursor) && position < cursor.getCount()) {
            cursor.moveToFirst();
            cursor.moveToPosition(position);
            objId = cursor.getLong(0);
            return objId;
        }
        return 0L;
    }

    public static Uri getVideoUri(long id) {
        return ContentUris.withAppendedId(externalUri, id);
    }

    public static Uri getUriFromCursor(Cursor cursor) {
        Uri uri = null;
        // Builds the content URI from column 0 (_id) of the current row; returns null when the
        // cursor is empty or not on a valid row.
        if (isCursorNotEmpty(cursor) && isCursorPositionValid(cursor)) {
            long id = cursor.getLong(0);
            Uri baseUri = externalUri;
            uri = ContentUris.withAppendedId(baseUri, id);
        }
        return uri;
    }

    public static int getVideoOrder(Context context) {
        if (context != null) {
            SharedPreferences xPrefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The default 1 matches the date_modified order that queryVideos uses.
            return xPrefs.getInt("video_order_by", 1);
        }
        return 1;
    }

    public static long getVideoSize(Context context, long videoId) {
        Uri uri = ContentUris.withAppendedId(externalUri, videoId);
        // Exceptions from this query are not caught here. A missing row returns -1, and the cursor
        // is closed in finally.
        Cursor c = context.getContentResolver().query(uri, PROJECTION, null, null, null);
        try {
            if (isCursorNotEmpty(c)) {
                c.moveToFirst();
                long size = c.getLong(6);
                return size;
            }
            return -1L;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    public static void initDomesticAndForeignFeature() {
        // Sets both flags to true unconditionally; initSystemFeature calls this last, so these
        // values replace whatever was there.
        isExp = true;
        isWXSupport = true;
        LogUtils.warn("VideoUtils", "initDomesticAndForeignFeature, BuildConfig.sIsExp=true=sIsExp=" + isExp);
        LogUtils.warn("VideoUtils", "initDomesticAndForeignFeature, BuildConfig.sIsWXSupport=true=sIsWXSupport=" + isWXSupport);
        LogUtils.warn("VideoUtils", "initDomesticAndForeignFeature, isCmcc" + isCmcc() + "=sCMCC=" + isCmcc);
    }

    public static void initSystemFeature(Context context) {
        // Each flag comes from a PackageManager feature query, and the first-show flag comes from
        // preferences with a default of true. If the property reads throw the caught exception
        // type, hfrEnabled and boardPlatform keep their previous values, which are false and null
        // on a first run.
        PackageManager packageManager = context.getPackageManager();
        isCmcc = packageManager.hasSystemFeature("oppo.videogallery.cmcc");
        hasNavigationHideFunction = packageManager.hasSystemFeature("oppo.navigationbar.hidefunction");
        runtimeAlertFirstShow = getBooleanPref(context, "pref_runtime_alert_first_show", true);
        hasDimming = packageManager.hasSystemFeature("oppo.multibits.dimming.support");
        hasBacklightOptimize = packageManager.hasSystemFeature("oppo.camera.gallery.backlight.optimize");
        hasAutoBrightAnimation = packageManager.hasSystemFeature("oppo.autobrightctl.animation.support");
        isQualcomm = packageManager.hasSystemFeature("oppo.hw.manufacturer.qualcomm");
        isOplusQualcomm = packageManager.hasSystemFeature("oplus.software.hw.manufacturer.qualcomm");
        hasHighBrightness = packageManager.hasSystemFeature("oppo.high.brightness.support");
        hasDimmingSupport = context.getPackageManager().hasSystemFeature("oppo.multibits.dimming.support");
        hasHeteromorphism = packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        try {
            // hfrEnabled is true only when the returned string equals "1".
            hfrEnabled = "1".equals(c.d.a.b.a.b("ro.camera.hfr.enable", "0"));
            boardPlatform = c.d.a.b.a.a("ro.board.platform");
        } catch (c.d.a.c.a.a e) {
            LogUtils.error("VideoUtils", "UnSupportedApiVersionException");
        }
        isDrmSupported = packageManager.hasSystemFeature("oppo.drm.support");
        initDomesticAndForeignFeature();
        LogUtils.warn("VideoUtils", "initSystemFeature, sIsExp=" + isExp);
        LogUtils.warn("VideoUtils", "initSystemFeature, sIsWXSupport=" + isWXSupport);
        LogUtils.warn("VideoUtils", "initSystemFeature, isCmcc=" + isCmcc);
    }

    public static boolean isCmcc() {
        return isCmcc;
    }

    public static boolean isExp() {
        return isExp;
    }

    public static boolean isDarkMode(Context context) {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so
        // undefined or non-night modes give false.
        return Configuration.UI_MODE_NIGHT_YES == (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK);
    }

    public static boolean isRuntimeAlertFirstShow() {
        return runtimeAlertFirstShow;
    }

    public static boolean isDrmSupported() {
        return isDrmSupported;
    }

    public static boolean isWXSupported() {
        return isWXSupport;
    }
}
