/*
 * A broadcast receiver that, when the intent's update list names apps_security_analysis_appconf,
 * runs RusConfigLoader.load on a new thread to refresh the video_ad_status setting.
 */
package com.oplus.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oplus.video.utils.LogUtils;

import java.util.ArrayList;

/**
 * The check update status receiver of RUS.
 */
public class CheckRusChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "CheckRusChangedReceiver";

    /**
     * Stored for UpdateTask, which reads it on the worker thread.
     */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug(TAG, "RUS is updated");
        this.context = context;
        ArrayList<String> rus = intent.getStringArrayListExtra("ROM_UPDATE_CONFIG_LIST");
        if (rus != null && rus.contains("apps_security_analysis_appconf")) {
            // The load does content-provider and settings I/O, so it runs off the main thread that
            // onReceive is called on.
            Runnable updateTask = new UpdateTask();
            new Thread(updateTask).start();
        }
    }

    private class UpdateTask implements Runnable {
        @Override
        public void run() {
            RusConfigLoader loader = new RusConfigLoader(context);
            loader.load();
        }
    }
}
