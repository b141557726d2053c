/*
 * Holds one int constant naming a color entry; the private constructor prevents instances.
 */
package com.heytap.browser.player.kit;

public final class R$color {
  public static final int browser_tools_pref_item_text_color = 0x7f060352;

  private R$color() {
  }
}
