/*
 * Groups three int layout identifiers as static constants that code reads by name; the private
 * constructor keeps the class from being instantiated.
 */
package com.heytap.browser.player.kit;

public final class R$layout {
  public static final int browser_tools_pref_category_divide_30dp = 0x7f0c0025;

  public static final int browser_tools_pref_list_item_no_arrow = 0x7f0c0026;

  public static final int browser_tools_server_env_activity_action_bar_layout = 0x7f0c0027;

  private R$layout() {
  }
}
