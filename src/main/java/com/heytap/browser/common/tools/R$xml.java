/*
 * Holds two integer XML resource ids; the private constructor prevents instances.
 */
package com.heytap.browser.common.tools;

public final class R$xml {

	public static final int browser_tools_file_provider_paths = 0x7f140000;

	public static final int browser_tools_server_env_prefrence = 0x7f140001;

	private R$xml() {
	}
}
