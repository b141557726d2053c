package com.heytap.browser.tools;

/**
 * Resource identifiers for the debug screen title and the title of the one-key switch dialog.
 */
public final class R$string {
    public static final int browser_tools_server_env_debug_title = 2131820653;
    public static final int browser_tools_server_env_one_key_switch_dialog = 2131820654;

    private R$string() {
    }
}
