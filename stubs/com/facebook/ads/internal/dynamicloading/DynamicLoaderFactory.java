// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: no ads are served here.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFactory {
    private static final Object LOADER = new Object();

    private DynamicLoaderFactory() {
    }

    /** The loader object whose class loader parents the bundled dex. */
    public static Object getDynamicLoader() {
        return LOADER;
    }
}
