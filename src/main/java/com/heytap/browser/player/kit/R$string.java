/*
 * Holds two int string identifiers as constants; the private constructor prevents instantiation.
 */
package com.heytap.browser.player.kit;

public final class R$string {
  public static final int browser_tools_server_env_debug_title = 0x7f11006d;

  public static final int browser_tools_server_env_one_key_switch_dialog = 0x7f11006e;

  private R$string() {
  }
}
