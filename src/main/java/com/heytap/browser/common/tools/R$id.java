/*
 * Holds two integer view id constants; the private constructor blocks instantiation.
 */
package com.heytap.browser.common.tools;

public final class R$id {

	public static final int switcher = 0x7f090372;

	public static final int title = 0x7f0903af;

	private R$id() {
	}
}
