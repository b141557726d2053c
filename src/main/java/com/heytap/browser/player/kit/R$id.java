/*
 * Holds int identifiers for the switcher and title views as constants; the class cannot be
 * instantiated.
 */
package com.heytap.browser.player.kit;

public final class R$id {
  public static final int switcher = 0x7f090372;

  public static final int title = 0x7f0903af;

  private R$id() {
  }
}
