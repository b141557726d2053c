/*
 * Mutable holder: of() overwrites all seven fields and returns this, so one instance can be
 * refilled and passed straight to a callback.
 */
package com.oplus.anim.keyframe;

/**
 * Where an animation is, handed to a ValueCallback: the current keyframe's frames and values and
 * the progress through it and through the whole animation. One instance is filled again per frame.
 */
public class FrameInfo<T> {
    /**
     * Frames are floats, so a keyframe may start or end between whole frames.
     */
    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    /**
     * Set only through of(), like every field here, since the class has no setters.
     */
    private float linearKeyframeProgress;
    private float interpolatedKeyframeProgress;
    private float overallProgress;

    /**
     * Values are stored as given, with no copy or check, so a callback that keeps this object sees
     * them replaced on the next fill.
     */
    public FrameInfo<T> of(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearKeyframeProgress = linearKeyframeProgress;
        this.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.overallProgress = overallProgress;
        return this;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getLinearKeyframeProgress() {
        return linearKeyframeProgress;
    }

    public float getInterpolatedKeyframeProgress() {
        return interpolatedKeyframeProgress;
    }

    public float getOverallProgress() {
        return overallProgress;
    }
}
