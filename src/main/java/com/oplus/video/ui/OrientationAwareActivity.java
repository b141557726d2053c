/*
 * Turns orientation-sensor angles into portrait and landscape callbacks that subclasses receive by
 * overriding onPortraitChanged and onLandscapeChanged. Each reading is normalized and passed to
 * isStableRotation, which lets an angle through only when three consecutive readings lie within 45
 * degrees of each other. handleRotation then acts only while system auto-rotate is on, and it
 * dispatches by angle range. The two handlers share isPortrait and wasLandscape so that a switch
 * already made is not repeated. The listener is created in onVideoCreate and disabled in
 * onDestroy.
 */
package com.oplus.video.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.OrientationEventListener;

import app.logging.Logger;
import com.oplus.video.basic.component.VideoBaseActivity;
import com.oplus.video.utils.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public abstract class OrientationAwareActivity extends VideoBaseActivity {
    // 记录上一次的角度
    private int lastAngle;
    private OrientationEventListener orientationListener;
    /**
     * Null until the first switch; true after a portrait switch and false after a landscape one.
     */
    private volatile Boolean isPortrait;
    /**
     * Side of the last landscape switch: true for 46 to 134 degrees, false for 226 to 314, null
     * before any.
     */
    private Boolean wasLandscape;
    private ObservableEmitter<Integer> orientationEmitter;
    private String TAG = OrientationAwareActivity.class.getSimpleName();
    private boolean isProcessingDisabled = false;
    private Observable<Integer> orientationObservable = Observable.create(new ObservableOnSubscribe<Integer>() {
        @Override
        public void subscribe(ObservableEmitter<Integer> emitter) {
            orientationEmitter = emitter;
        }
    });
    // 稳定性判断所需的角度采样数
    final int sampleCount = 3;
    // 定义角度差值阈值
    final int rotationThreshold = 45;
    ArrayList<Integer> angleHistory = new ArrayList<>();

    /**
     * Start with an empty history. Readings 80 and 90 are only stored. A third reading of 100
     * gives diffs of 10 and 10, so the method returns true and the history restarts as [100].
     * Readings 80, 200, 210 break on the first diff of 120, so 80 is dropped and [200, 210]
     * remains, and the next reading is checked at once. Readings either side of 0, such as 350
     * then 5, differ by 345 and count as unstable.
     */
    private boolean isStableRotation(int angle) {
        boolean result = false;
        // 获取角度历史记录的大小
        int size = angleHistory.size();
        // 将角度添加到角度历史记录中
        angleHistory.add(angle);
        // 如果角度历史记录的大小为sampleCount-1，则进行稳定性判断
        if (size == sampleCount - 1) {
            // 从第二个角度开始，判断相邻两个角度的差值是否都不超过rotationThreshold
            int i;
            for (i = 1; i < sampleCount; i++) {
                // 获取当前角度的变化值
                int diff = Math.abs(angleHistory.get(i) - angleHistory.get(i - 1));
                // 如果相邻角度的差值大于rotationThreshold，则不需要处理这次角度
                if (diff > rotationThreshold) {
                    break;
                }
            }

            // 如果所有相邻角度的差值都不超过rotationThreshold，则处理这次角度
            if (i >= sampleCount) {
                result = true;
                // 清空角度历史记录，只保留当前角度
                angleHistory.clear();
                angleHistory.add(angle);
            } else {
                // 将第一个角度移除角度历史记录
                angleHistory.remove(0);
            }
        }
        return result;
    }

    private void handleRotation(int angle) {
        // 判断是否禁用旋转处理
        if (isProcessingDisabled) {
            return;
        }

        if (isAutoRotateEnabled()) {
            // Each angle from 0 to 359 falls in one range only. 46–134 and 226–314 are sideways;
            // the rest, including 135–225, count as portrait.
            if (isPortraitAngle(angle)) {
                // 竖屏状态下的处理逻辑
                handlePortraitRotation(angle);
            } else if (isSidewaysAngle(angle)) {
                // 横屏状态下的处理逻辑
                handleLandscapeRotation(angle);
            }
        }
    }

    @Override
    protected String[] getRequiredPermissions() {
        // The "isFromVideoList" extra selects the base class permissions; otherwise
        // PermissionUtils supplies the set.
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("isFromVideoList", false)) {
            return super.getRequiredPermissions();
        }
        return PermissionUtils.getPermissions();
    }

    @Override
    protected void onVideoCreate() {
        // 创建OrientationEventListener对象，用于监听屏幕方向变化
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int angle) {
                if (angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // 将角度映射到0-360度之间
                angle = Math.abs((angle + 360) % 360);

                int diff = Math.abs(angle - lastAngle);
                // 更新上一次的角度值
                lastAngle = angle;
                if (isStableRotation(angle)) {
                    Logger.verbose(TAG, "rotation processed");
                    handleRotation(angle);
                }
            }
        };

        // A subclass returning false keeps the listener created but never enabled.
        if (isOrientationListenerEnabled()) {
            orientationListener.enable();
        }
        super.onVideoCreate();
    }

    @Override
    protected void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDestroy();
    }


    /**
     * Example from portrait with wasLandscape true: angle 70 is not above 80, so the repeated side
     * is ignored, while angle 90 switches. Angle 300 (adjusted -60) switches at once because the
     * side differs. Returning to the last side therefore needs 81–134 or 226–279, while the other
     * side switches from 46. When already in landscape, a reading on the opposite side switches
     * directly.
     */
    protected void handleLandscapeRotation(int angle) {
        // 如果处于分屏模式，则不处理横屏切换事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode()) {
            return;
        }

        boolean isLandscape = isLandscapeAngle(angle);
        if ((isPortrait != null && !isPortrait)
                && wasLandscape == isLandscape) {
            return;
        }
        int adjustedAngle = angle;
        // Angles past 180 become negative, so 270 is -90 and both sides are measured from upright.
        if (angle > 180) {
            adjustedAngle = angle - 360;
        }

        // 横屏方向与上次相同时不再切换，除非当前不是横屏状态且角度超出±80度
        if (((isPortrait != null && !isPortrait) || !isLandscape || adjustedAngle <= 80)
                && ((isPortrait != null && !isPortrait) || isLandscape || adjustedAngle >= -80)) {
            if (wasLandscape != null && wasLandscape == isLandscape) {
                return;
            }
        }

        Logger.verbose(TAG, "rotation onOrientationLand " + angle + " " + wasLandscape + " "
                + isLandscape + " " + adjustedAngle + " " + isPortrait);
        onLandscapeChanged(isLandscape);
        wasLandscape = isLandscape;
        isPortrait = false;
    }

    /**
     * Upside-down readings 135–225 and repeat portrait readings are ignored. From handleRotation
     * the adjusted angle lies between -45 and 45, and the range test accepts all of these except
     * exactly 45; for example, 350 becomes -10 and switches.
     */
    protected void handlePortraitRotation(int angle) {
        // 异常角度判定
        if (angle >= 135 && angle <= 225) {
            return;
        }
        if (isPortrait != null && isPortrait) {
            return;
        }
        int adjustedAngle = angle;
        if (angle > 180) {
            adjustedAngle = angle - 360;
        }
        // 角度在-90到10度之间，或在-10到45度之间
        if ((adjustedAngle >= (0 - 90) && adjustedAngle <= 10) || ((adjustedAngle < 45 && adjustedAngle > -10))) {
            Logger.verbose(TAG, "rotation onOrientationPort " + angle + " " + wasLandscape + " "
                    + false + " " + adjustedAngle + " " + isPortrait);
            onPortraitChanged(false);
            isPortrait = true;
        }
    }

    /**
     * onLandscapeChanged gets true for the 46–134 side and false for 226–314.
     */
    protected void onLandscapeChanged(boolean isLandscape) {
    }

    protected void onPortraitChanged(boolean isPortrait) {
    }

    // 是否为横屏角度范围
    protected boolean isSidewaysAngle(int angle) {
        return (angle > 45 && angle < 135) || (angle > 225 && angle < 315);
    }

    // 是否为45到135度之间的横屏角度
    protected boolean isLandscapeAngle(int angle) {
        return angle > 45 && angle < 135;
    }

    // 是否为竖屏角度范围（含倒置）
    protected boolean isPortraitAngle(int angle) {
        return ((angle >= 0 && angle <= 45) || (angle >= 315))
                || (angle >= 135 && angle <= 225);
    }

    // 自动旋转是否开启
    public boolean isAutoRotateEnabled() {
        // A missing setting counts as off through the default 0.
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    protected boolean isOrientationListenerEnabled() {
        return true;
    }

}
