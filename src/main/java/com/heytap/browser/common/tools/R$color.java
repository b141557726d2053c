/*
 * Holds one integer color resource id in a class that cannot be instantiated.
 */
package com.heytap.browser.common.tools;

public final class R$color {

	public static final int browser_tools_pref_item_text_color = 0x7f060352;

	private R$color() {
	}
}
