package com.heytap.nearx.uikit.internal.widget.navigation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates the scale of navigation items between two layouts, so a selected label grows smoothly.
 */
public class NavigationItemTransition extends Transition {
    /**
     * Keys under which captureValues stores the two scales; createAnimator reads them back with
     * the same keys.
     */
    private static final String PROP_SCALE_X = "nearx:navigationItem:scaleX";
    private static final String PROP_SCALE_Y = "nearx:navigationItem:scaleY";

    /**
     * Start and end capture share this method, so both scenes record exactly the same two values.
     */
    private void captureValues(TransitionValues values) {
        values.values.put(PROP_SCALE_X, values.view.getScaleX());
        values.values.put(PROP_SCALE_Y, values.view.getScaleY());
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        // A view present in only one scene has nothing to animate from or to.
        if (startValues == null || endValues == null) {
            return null;
        }
        // captureValues boxed these values as Float, so every view this transition captured can be
        // unboxed here.
        float startX = (Float) startValues.values.get(PROP_SCALE_X);
        float startY = (Float) startValues.values.get(PROP_SCALE_Y);
        float endX = (Float) endValues.values.get(PROP_SCALE_X);
        float endY = (Float) endValues.values.get(PROP_SCALE_Y);
        // Exact float comparison: any change on either axis, however small, produces an animator.
        if (startX == endX && startY == endY) {
            return null;
        }
        // One animator drives both axes together on the end view, starting from the captured start
        // scale.
        return ObjectAnimator.ofPropertyValuesHolder(endValues.view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, startY, endY));
    }
}
