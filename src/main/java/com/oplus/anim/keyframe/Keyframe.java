/*
 * Describes one animation segment: a start and end value of type T, an optional interpolator and
 * the frame range it covers, mapped into composition progress where 0 is the composition's start
 * frame. Progress bounds and typed values are computed lazily on first access and cached in
 * private fields that hold sentinel values until then, so repeated calls do no extra work. A
 * keyframe built from a single value has no composition and spans the whole 0 to 1 range.
 */
package com.oplus.anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.oplus.anim.Composition;

public class Keyframe<T> {
    public PointF controlPoint1 = null;
    public PointF controlPoint2 = null;

    /**
     * The float and int caches start at sentinel values; a getter unboxes the matching T value
     * only while its cache still equals the sentinel.
     */
    private float startValueFloat = -3987645.8f;
    private float endValueFloat = -3987645.8f;
    private int startValueInt = 784923401;
    private int endValueInt = 784923401;
    private final Composition composition;
    /**
     * Float.MIN_VALUE is the smallest positive float and means not yet computed for both progress
     * caches.
     */
    private float endProgress = Float.MIN_VALUE;
    /**
     * @description 动画开始和结束的值
     */
    public final T startValue;
    public T endValue;

    public final Interpolator interpolator;
    private float startProgress = Float.MIN_VALUE;

    /**
     * @description 动画开始和结束的时间轴
     */

    public final float startFrame;
    public Float endFrame;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition and no interpolator this keyframe is a hold that reports progress 0 to
     * 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Half-open range: a progress equal to the end belongs to the next keyframe, not this one.
     */
    public boolean containsProgress(float progress) {
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) { // 没有结束帧时持续到动画结束
                endProgress = 1f;
            } else {
                // Example: composition starting at frame 0 with 100 frames, keyframe from frame 25
                // to 50, gives start progress 0.25, duration 0.25 and end 0.5.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.getDurationFrames();
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            // Throws ClassCastException if T is not Float, and NullPointerException if endValue is
            // null.
            endValueFloat = (Float) endValue;
        }

        return endValueFloat;
    }

    public int getEndValueInt() {
        if (endValueInt == 784923401) {
            endValueInt = ((Integer) endValue);
        }
        return endValueInt;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {
            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt == 784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public boolean isHold() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
