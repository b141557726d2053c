// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.jv.zip;

import java.io.IOException;

public final class ZipUtils {
    private ZipUtils() {
    }

    public static byte[] decompressGzip(byte[] data) throws IOException {
        return Ungzip.decompress(data);
    }
}
