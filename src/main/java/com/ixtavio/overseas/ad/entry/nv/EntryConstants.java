/*
 * Holds one shared flag, ENABLED, which is fixed to Boolean.TRUE.
 */
package com.ixtavio.overseas.ad.entry.nv;

public final class EntryConstants {
    public static final Boolean ENABLED = Boolean.TRUE;
}
