package com.ixtavio.overseas.ad.entry.nv.api.params;

/**
 * Video events of a native entry ad, given with NativeEntryParams.
 */
public interface INativeEntryVideoListener {
}
