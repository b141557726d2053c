/*
 * Builds parameter maps for user-action events, adds enter_time and client_timestamp to each, and
 * sends them to UserActionStatistics under a numeric event id. Play, pause, error and delete
 * events go through onCommonEventBusiness; entry, exit, back-screen, orientation, click and
 * install-dialog events go through onCommonEvent. The convenience methods build a fresh map and
 * hand it to the matching map-taking method. setEnterTime should be called before reporting, or
 * enter_time is sent as 0.
 */
package com.oplus.video.utils;

import android.content.Context;

import com.oplus.video.basic.component.VideoApplication;

import java.util.HashMap;
import java.util.Map;

public class UserActionReporter extends UserActionStatistics {
    public static long enterTime;
    public static final Map<String, String> COMMON_PARAMS = new HashMap<>();

    /**
     * A non-null map is changed in place, which is what every caller in this class relies on; when
     * null is passed, only the returned new map carries the parameters.
     */
    public static Map<String, String> addCommonParams(Map<String, String> params) {
        Map<String, String> mutableParams = params;

        if (mutableParams == null) {
            mutableParams = new HashMap<>();
        }

        mutableParams.put("enter_time", String.valueOf(enterTime));
        // Stamped at report time, so two events reported from the same map get different
        // timestamps.
        mutableParams.put("client_timestamp", String.valueOf(System.currentTimeMillis()));

        return mutableParams;
    }

    public static void setEnterTime(long enterTime) {
        UserActionReporter.enterTime = enterTime;
    }

    public static void reportClickEvent(Context context, String clickType, String result) {
        Map<String, String> clickParams = new HashMap<>();
        clickParams.put("click_type", clickType);
        clickParams.put("result", result);
        // Click events go under the default id 2006011001, the same one back-screen events use.
        UserActionReporter.reportDefaultEvent(context, clickParams);
    }

    /**
     * 上报双击事件。
     */
    public static void reportDoubleClick(boolean result) {
        Map<String, String> clickParams = new HashMap<>();
        clickParams.put("click_type", "double_click");
        // true is sent as "1" and false as "0".
        clickParams.put("result", result ? "1" : "0");
        UserActionReporter.reportDefaultEvent(VideoApplication.getAppContext(), clickParams);
    }

    /**
     * 上报播放事件。
     */
    public static void reportPlayEvent(Context context, Map<String, String> playParams) {
        addCommonParams(playParams);
        // Play, pause, error and delete use ids 22121402, 22121401, 22121403 and 22121404, all
        // sent on the business channel.
        UserActionStatistics.onCommonEventBusiness(context, String.valueOf(22121402), playParams);
    }

    /**
     * 上报播放事件。
     */
    public static void reportPlayInfoEvent(Context context, String filePath, String exchangeId, String exchgJson) {
        Map<String, String> playParams = new HashMap<>();
        playParams.put("path", filePath);
        // exchangeId is stored under "title" and exchgJson under "type".
        playParams.put("title", exchangeId);
        playParams.put("type", exchgJson);

        reportPlayEvent(context, playParams);
    }

    /**
     * 上报暂停事件。
     */
    public static void reportPauseEvent(Context context, Map<String, String> map) {
        addCommonParams(map);
        UserActionStatistics.onCommonEventBusiness(context, String.valueOf(22121401), map);
    }

    /**
     * 上报暂停事件。
     */
    public static void reportPauseInfoEvent(Context context, String filePath, String exchangeId) {
        Map<String, String> pauseParams = new HashMap<>();
        pauseParams.put("path", filePath);
        pauseParams.put("title", exchangeId);

        reportPauseEvent(context, pauseParams);
    }

    /**
     * 上报删除事件。
     */
    public static void reportDeleteEvent(Context context, Map<String, String> deleteParams) {
        addCommonParams(deleteParams);

        UserActionStatistics.onCommonEventBusiness(context, String.valueOf(22121404), deleteParams);
    }

    /**
     * 上报删除事件。
     */
    public static void reportDeleteInfoEvent(Context context, String filePath, String exchangeId, String exchgJson) {
        Map<String, String> deleteParams = new HashMap<>();
        deleteParams.put("path", filePath);
        deleteParams.put("title", exchangeId);
        deleteParams.put("type", exchgJson);

        reportDeleteEvent(context, deleteParams);
    }

    /**
     * 上报错误事件。
     */
    public static void reportErrorEvent(Context context, Map<String, String> errorParams) {
        addCommonParams(errorParams);

        UserActionStatistics.onCommonEventBusiness(context, String.valueOf(22121403), errorParams);
    }

    /**
     * 上报错误事件。
     */
    public static void reportErrorInfoEvent(Context context, String filePath, String exchangeId, int exchgString) {
        Map<String, String> errorParams = new HashMap<>();
        errorParams.put("path", filePath);
        errorParams.put("title", exchangeId);
        // The int code is sent as its decimal string, so 404 becomes "404".
        errorParams.put("errorCode", String.valueOf(exchgString));

        reportErrorEvent(context, errorParams);
    }

    /**
     * 上报返回按钮事件。
     */
    public static void reportBackScreenType(Context context, String screenType) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("back_screen", screenType);

        reportBackScreen(context, eventParams);
    }

    /**
     * 上报返回按钮事件。
     */
    public static void reportBackScreen(Context context, Map<String, String> params) {
        addCommonParams(params);
        // Shares id 2006011001 with reportDefaultEvent; only the "back_screen" key sets the two
        // apart.
        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011001), params);
    }

    /**
     * 上报默认事件。
     */
    public static void reportDefaultEvent(Context context, Map<String, String> params) {
        addCommonParams(params);
        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011001), params);
    }

    public static void reportEntryType(Context context, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("entry_type", status);

        reportEntry(context, map);
    }

    public static void reportEntry(Context context, Map<String, String> params) {
        addCommonParams(params);
        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011000), params);
    }

    public static void reportOrientationEvent(Context context, Map<String, String> params) {
        addCommonParams(params);
        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011004), params);
    }

    public static void reportOrientationResult(Context context, String orientation, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("screen_orientation", orientation);
        map.put("result", result);

        reportOrientationEvent(context, map);
    }

    public static void reportExitType(Context context, String status) {
        Map<String, String> map = new HashMap<>();
        // Exit events reuse the "entry_type" key, but under id 2006011002 instead of the entry id
        // 2006011000.
        map.put("entry_type", status);

        reportExit(context, map);
    }

    public static void reportExit(Context context, Map<String, String> params) {
        addCommonParams(params);
        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011002), params);
    }

    public static void reportOrientation(Context context, String orientation) {
        Map<String, String> map = new HashMap<>();
        map.put("screen_orientation", orientation);

        // Sends the same id as reportOrientationEvent, with no "result" key.
        addCommonParams(map);

        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011004), map);
    }

    /**
     * Events of the dialogs that offer to restore the removed player app, under id 2006011005:
     * "dialog" says which dialog, "action" the button pressed.
     */
    public static void reportInstallEvent(Context context, Map<String, String> params) {
        addCommonParams(params);
        UserActionStatistics.onCommonEvent(context, String.valueOf(2006011005), params);
    }

    public static void reportInstallDialogShow(Context context, String filePath, String fileName) {
        Map<String, String> map = new HashMap<>();
        map.put("dialog", "install");
        map.put("file_path", filePath);
        map.put("file_name", fileName);
        reportInstallEvent(context, map);
    }

    public static void reportInstallDialogClick(Context context, String filePath, String fileName, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("dialog", "install");
        map.put("file_path", filePath);
        map.put("file_name", fileName);
        map.put("action", action);
        reportInstallEvent(context, map);
    }

    public static void reportInstallFailDialogShow(Context context, String filePath, String fileName, int errorCode) {
        Map<String, String> map = new HashMap<>();
        map.put("dialog", "install_fail");
        map.put("file_path", filePath);
        map.put("file_name", fileName);
        // The error code is sent as a decimal string under "error_code".
        map.put("error_code", String.valueOf(errorCode));
        reportInstallEvent(context, map);
    }

    public static void reportInstallFailDialogClick(Context context, String filePath, String fileName, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("dialog", "install_fail");
        map.put("file_path", filePath);
        map.put("file_name", fileName);
        map.put("action", action);
        reportInstallEvent(context, map);
    }

    /**
     * Empties the shared COMMON_PARAMS map; the report methods here build their maps without it.
     */
    public static void clearCommonParams() {
        COMMON_PARAMS.clear();
    }
}
