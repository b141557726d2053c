/*
 * Detects when the app as a whole moves between foreground and background by counting started
 * activities through one lifecycle callback object registered on the Application. The first start
 * takes the count to 1 and fires onForeground. A stop that brings the count back to 0 fires
 * onBackground. Call registerCallback before any activity starts so the count matches the real
 * number of visible activities.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.action2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

/**
 * Only onActivityStarted and onActivityStopped change the state. Every other lifecycle callback is
 * left empty.
 */
public class AppFrontBackHelper {
    private final String tag = "AppFrontBackHelper";
    private ForegroundListener listener;
    private boolean isFront = false;

    public interface ForegroundListener{
        void onForeground();
        void onBackground();
    }

    /**
     * The listener is stored before registering, so the first start event can already reach it.
     * Registering the same Application twice would add the same callbacks object twice, and each
     * event would then be counted twice.
     */
    public void registerCallback(Application application ,ForegroundListener listener){
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The listener is left in place, and the count stays inside the single callbacks object, so it
     * carries over to any later registerCallback.
     */
    public void unregisterCallback(Application application){
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    //生命周期监听回调
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Marks whether any start or stop has been seen yet, so the first event sets the count
        // directly instead of changing it.
        private boolean started = false;
        // Tracks how many activities are between onStart and onStop. For activities A then B: A
        // start gives 1 and fires foreground, B start gives 2, A stop gives 1, and B stop gives 0
        // and fires background.
        private int activityStartCount;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // When switching screens, Android starts the new activity before stopping the old one,
            // so the count stays at 1 or more and no false background event fires.
            if(!started){
                started = true;
                activityStartCount = 1;
            }else{
                activityStartCount++;
            }
            AdLogUtils.d(tag,"onActivityStarted activityStartCount=" + activityStartCount);
            if(activityStartCount == 1){
                if(listener != null) {
                    listener.onForeground();
                }
                isFront = true;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // If a stop arrives before any start, the count is set to 0 rather than -1, so
            // background is reported at once and the next start still reads 1.
            if(!started){
                started = true;
                activityStartCount = 0;
            }else{
                activityStartCount--;
            }
            AdLogUtils.d(tag,"onActivityStopped activityStartCount=" + activityStartCount);
            if(activityStartCount == 0){
                if(listener != null) {
                    listener.onBackground();
                }
                isFront = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

}
