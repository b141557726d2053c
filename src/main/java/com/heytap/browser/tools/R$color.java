/*
 * Holds the generated resource identifier for the text color of preference items.
 */
package com.heytap.browser.tools;

public final class R$color {
    public static final int browser_tools_pref_item_text_color = 2131100498;

    private R$color() {
    }
}
