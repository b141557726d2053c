/*
 * Returning false from both touch hooks means the pager neither takes touches from its children
 * nor handles them itself, so a swipe never scrolls it. setCurrentItem still changes pages.
 */
package com.oplus.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager the user cannot swipe: pages change only from code.
 */
public class DisableViewPager extends ViewPager {

    public DisableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
