/*
 * Passes a click on to onNoDoubleClick only when more than 500 ms have passed since the last
 * accepted click.
 */
package com.ixtavio.overseas.ad.cmn.base.utils;

import android.view.View;

/**
 * 防止按钮重复点击
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {


    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {

        long currentTime = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime alone, so clicks at 1000, 1400 and 1600 ms pass at
        // 1000 and 1600.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }


    }

    protected abstract void onNoDoubleClick(View v);
}
