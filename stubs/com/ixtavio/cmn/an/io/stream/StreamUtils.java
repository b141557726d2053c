// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        return StreamTool.toByteArray(in);
    }
}
