/*
 * Runs a one-shot slide on a view: it scrolls the view's content horizontally from one x offset to
 * another while animating its layout height. The constructor builds both animators and joins them
 * in one AnimatorSet, and start() plays them together. The abstract onSlideEnd() hook fires from
 * the height animator's end callback. Subclasses supply that hook to act once the slide is over.
 */
package com.heytap.nearx.uikit.widget.slideview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.animation.PathInterpolatorCompat;

public abstract class SlideAnimHelper {
    
    /**
     * Drives the view's scrollX over 330 ms; each frame pins the vertical scroll to 0.
     */
    private ValueAnimator scrollAnimator;
    
    private ObjectAnimator heightAnimator;
    
    private AnimatorSet animatorSet;
    
    private View view;
    private HeightHolder heightHolder;

    public SlideAnimHelper(View view, View divider, int scrollFrom, int scrollTo,
                           int heightFrom, int heightTo) {
        this.view = view;
        // For example, scrollFrom 0 and scrollTo 300 moves the drawn content 300 px to the left,
        // because View.scrollTo shifts content opposite to the offset.
        scrollAnimator = ValueAnimator.ofInt(scrollFrom, scrollTo);
        scrollAnimator.setDuration(330);
        scrollAnimator.setInterpolator(PathInterpolatorCompat.create(0.3f, 0, 0.1f, 1));
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animTo = (int) animation.getAnimatedValue();
                SlideAnimHelper.this.view.scrollTo(animTo, 0);
            }
        });

        heightHolder = new HeightHolder(SlideAnimHelper.this.view);
        // ObjectAnimator finds HeightHolder.setHeight by reflection from the name "height", so
        // renaming that setter stops the height animation.
        heightAnimator = ObjectAnimator.ofInt(heightHolder, "height", heightFrom, heightTo);
        heightAnimator.setInterpolator(PathInterpolatorCompat.create(0.3f, 0, 0.1f, 1));
        // The height runs 400 ms after a 10 ms delay and ends at about 410 ms, after the 330 ms
        // scroll, so onSlideEnd comes after both are done.
        heightAnimator.setDuration(400);
        heightAnimator.setStartDelay(10);
        heightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onSlideEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet = new AnimatorSet();
        animatorSet.play(scrollAnimator).with(heightAnimator);

    }

    /**
     * Called on the animation thread, which is the UI thread, once the height animation ends.
     */
    public abstract void onSlideEnd();


    public void start() {
        animatorSet.start();
    }


    /**
     * Adapter that gives ObjectAnimator an int "height" property backed by the view's layout
     * params.
     */
    private static class HeightHolder {
        
        View mView;

        public HeightHolder(View v) {
            mView = v;
        }

        public void setHeight(int height) {
            // Edits the existing layout params in place and asks for a new layout pass; the view
            // must already have layout params.
            mView.getLayoutParams().height = height;
            mView.requestLayout();
        }

    }

}
