/*
 * Base for animating one property. It keeps the keyframe list it was built with and at most one
 * ValueCallback.
 */
package com.oplus.anim.animation.keyframe;

import com.oplus.anim.keyframe.Keyframe;
import com.oplus.anim.keyframe.ValueCallback;

import java.util.List;

/**
 * Animates one property of type A over keyframes of type K. A ValueCallback set on it may supply
 * the values instead.
 */
public abstract class KeyframeAnimation<K, A> {
    protected final List<? extends Keyframe<K>> keyframes;
    protected ValueCallback<A> valueCallback;

    protected KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setValueCallback(ValueCallback<A> valueCallback) {
        // The replaced callback is first unlinked with null, then the new one is linked to this
        // animation; passing null just clears the link.
        if (this.valueCallback != null) {
            this.valueCallback.setKeyframeAnimation(null);
        }
        this.valueCallback = valueCallback;
        if (valueCallback != null) {
            valueCallback.setKeyframeAnimation(this);
        }
    }
}
