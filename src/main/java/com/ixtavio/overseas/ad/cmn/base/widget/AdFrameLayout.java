/*
 * FrameLayout that can forward its window attach, detach and focus events to an optional
 * ViewMonitor. openViewMonitor creates at most one monitor for a non-null listener, backed by the
 * shared HandlerThreadManager handler. closeViewMonitor destroys the monitor and clears the field,
 * so a new one can be opened.
 */
package com.ixtavio.overseas.ad.cmn.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixtavio.overseas.ad.api.IViewMonitorListener;
import com.ixtavio.overseas.ad.cmn.base.manager.HandlerThreadManager;

/**
 * 广告FrameLayout
 */
public class AdFrameLayout extends FrameLayout {

    private ViewMonitor viewMonitor = null;


    public AdFrameLayout(Context context) {
        super(context);
    }

    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void closeViewMonitor(){
        if(viewMonitor != null){
            viewMonitor.onDestroy();
            // Nulling the field stops later lifecycle callbacks from reaching the destroyed
            // monitor.
            viewMonitor = null;
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(viewMonitor != null){
            viewMonitor.onAttach(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(viewMonitor != null){
            viewMonitor.onDetach();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(viewMonitor != null){
            viewMonitor.onFocus(hasWindowFocus);
        }
    }

    public void openViewMonitor(IViewMonitorListener viewMonitorListener){
        if(viewMonitor == null && viewMonitorListener != null) {
            viewMonitor = new ViewMonitor(HandlerThreadManager.getInstance().getHandler(), viewMonitorListener);
            // If the view is already in a window, onAttachedToWindow has already run, so the
            // monitor is told about the attach here instead.
            if (isAttachedToWindow()) {
                viewMonitor.onAttach(this);
            }
        }
    }


}
