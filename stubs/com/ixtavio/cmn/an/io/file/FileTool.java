// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.io.file;

import android.content.Context;

import com.ixtavio.cmn.an.io.stream.StreamTool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileTool {
    private FileTool() {
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        return StreamTool.toByteArray(in);
    }

    /** Writes data as the app-private file fileName, replacing it (mode as for openFileOutput). */
    public static void writeToFile(Context context, byte[] data, String fileName, int mode) throws IOException {
        try (FileOutputStream out = context.openFileOutput(fileName, mode)) {
            out.write(data);
        }
    }
}
