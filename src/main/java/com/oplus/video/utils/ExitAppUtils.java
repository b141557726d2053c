/*
 * Tracks live activities through weak references so that exitApp can finish every one that is
 * still reachable. addActivity and removeActivity are meant to bracket an activity's lifetime. All
 * three methods synchronize on the class, so the list is never changed while it is being walked.
 */
package com.oplus.video.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 首页退出应用的工具类
 *
 */

public class ExitAppUtils {

    /**
     * Weak references do not keep finished activities from being collected; an entry whose
     * activity was collected stays here as a cleared reference until it is removed.
     */
    private static List<WeakReference<Activity>> activityList = new ArrayList<>();

    /**
     * 新开启一个activity时，app存入列表中
     */
    public static synchronized void addActivity(Activity activity) {
        LogUtils.debug("ExitAppUtils", "addActivityToList, activity = " + activity);
        activityList.add(new WeakReference<>(activity));
    }

    /**
     * 关闭当前app的时候应该直接调用这个方法，关闭app的所有activity
     */
    public static synchronized void exitApp() {
        // The list is not emptied here, so entries stay until each activity calls removeActivity.
        for (WeakReference<Activity> wr : activityList) {
            Activity activity = wr.get();
            LogUtils.info("ExitAppUtils", "exitApp: remove activity = " + activity);
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * activity销毁的时候应该直接从list中移除
     */
    public static synchronized void removeActivity(Activity activity) {
        LogUtils.debug("ExitAppUtils", "removeActivityFromList");
        Iterator<WeakReference<Activity>> it = activityList.iterator();
        while (it.hasNext()) {
            WeakReference<Activity> ref = it.next();
            // Identity comparison; passing null would match the first cleared reference.
            if (ref.get() == activity) {
                LogUtils.debug("ExitAppUtils", "removeActivityFromList, activity = " + activity);
                it.remove();
                // Only the first matching entry is removed, so an activity added twice needs two
                // removals.
                break;
            }
        }
    }

}
