/*
 * Resource identifiers for three layouts: a 30dp category divider, a list item without an arrow,
 * and the server environment action bar.
 */
package com.heytap.browser.tools;

public final class R$layout {
    public static final int browser_tools_pref_category_divide_30dp = 2131492901;
    public static final int browser_tools_pref_list_item_no_arrow = 2131492902;
    public static final int browser_tools_server_env_activity_action_bar_layout = 2131492903;

    private R$layout() {
    }
}
