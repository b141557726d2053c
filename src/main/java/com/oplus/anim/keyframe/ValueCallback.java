/*
 * Supplies a value for an animated property: computeValue packs the frame range, both values and
 * the three progress figures through frameInfo.of and passes the result to getValue, which
 * subclasses can override; the default returns the fixed value given to the constructor.
 */
package com.oplus.anim.keyframe;

import com.oplus.anim.animation.keyframe.KeyframeAnimation;

public class ValueCallback<T> {
    private KeyframeAnimation<?, ?> keyframeAnimation;
    private final FrameInfo<T> frameInfo = new FrameInfo<>();
    protected T value = null;

    public ValueCallback(T value) {
        this.value = value;
    }

    /**
     * 返回动画属性值
     */
    public T getValue(FrameInfo<T> keyframeInfo) {
        return value;
    }

    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.of(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    public final void setKeyframeAnimation(KeyframeAnimation<?, ?> keyframeAnimation) {
        this.keyframeAnimation = keyframeAnimation;
    }
}
