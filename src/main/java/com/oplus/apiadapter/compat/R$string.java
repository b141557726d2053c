/*
 * Holds the same app_name resource id constant; the private constructor blocks instantiation.
 */
package com.oplus.apiadapter.compat;

public final class R$string {
    private R$string() {
    }

    public static final int app_name = 2131820630;
}
