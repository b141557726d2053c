/*
 * Holds a mutable pair of x and y scale factors that defaults to 1 on both axes.
 */
package com.oplus.anim.keyframe;

/**
 * Scale factors along the x and y axes.
 */
public class ScaleXY {
    private float scaleX;
    private float scaleY;

    public ScaleXY() {
        this(1f, 1f);
    }

    public ScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Exact float comparison, so values that differ only by rounding are not equal.
     */
    public boolean isEqualTo(float scaleX, float scaleY) {
        return this.scaleX == scaleX && this.scaleY == scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleXY(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }
}
