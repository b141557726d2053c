/*
 * Resource identifiers for a title text view and a switch view, which are looked up by ID in
 * inflated layouts.
 */
package com.heytap.browser.tools;

public final class R$id {
    public static final int switcher = 2131297138;
    public static final int title = 2131297199;

    private R$id() {
    }
}
