/*
 * Eagerly created singleton whose only job is to return a fixed broadcast action string. It holds
 * no state, so the one instance made at class load serves every caller.
 */
package com.heytap.nearx.uikit.d;

/**
 * Names the broadcast that reports a tap on the status bar, which lists use to scroll to the top.
 */
public class StatusBarClick {
    private static final String ACTION_STATUS_BAR_CLICK = "com.heytap.nearx.action.STATUS_BAR_CLICK";
    private static final StatusBarClick INSTANCE = new StatusBarClick();

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private StatusBarClick() {
    }

    public static StatusBarClick getInstance() {
        return INSTANCE;
    }

    /**
     * The broadcast action of a status bar tap.
     */
    public String getAction() {
        return ACTION_STATUS_BAR_CLICK;
    }
}
