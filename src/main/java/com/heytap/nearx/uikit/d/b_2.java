package com.heytap.nearx.uikit.d;

/**
 * Names the broadcast that reports a tap on the status bar, which lists use to scroll to the top.
 */
public class b_2 {
    private static final String ACTION_STATUS_BAR_CLICK = "com.heytap.nearx.action.STATUS_BAR_CLICK";
    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 d() {
        return INSTANCE;
    }

    /**
     * The broadcast action of a status bar tap.
     */
    public String b() {
        return ACTION_STATUS_BAR_CLICK;
    }
}
