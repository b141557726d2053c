/*
 * Forwards the start frame and the length in frames of the Lottie composition given at
 * construction. That composition must be non-null, since the getters do not check it.
 */
package com.oplus.anim;

import com.airbnb.lottie.LottieComposition;

/**
 * A parsed animation: its frame range. Lottie's composition holds it.
 */
public class Composition {
    private final LottieComposition composition;

    public Composition(LottieComposition composition) {
        this.composition = composition;
    }

    public float getStartFrame() {
        return composition.getStartFrame();
    }

    public float getDurationFrames() {
        return composition.getDurationFrames();
    }
}
