/*
 * Resource identifiers for the file provider path list and the server environment preference
 * screen.
 */
package com.heytap.browser.tools;

public final class R$xml {
    public static final int browser_tools_file_provider_paths = 2132017152;
    public static final int browser_tools_server_env_prefrence = 2132017153;

    private R$xml() {
    }
}
