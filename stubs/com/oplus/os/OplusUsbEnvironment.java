package com.oplus.os;

// Stands in for the phone maker's framework class com.oplus.os.OplusUsbEnvironment (storage roots
// of internal storage and the SD card); reads them from Android's StorageManager.

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;

public class OplusUsbEnvironment {

    public static File getInternalSdDirectory(Context context) {
        return Environment.getExternalStorageDirectory();
    }

    public static String getInternalPath(Context context) {
        return getInternalSdDirectory(context).getPath();
    }

    /** The first removable volume's root, or null when there is none. */
    public static String getExternalPath(Context context) {
        StorageVolume volume = removableVolume(context);
        if (volume == null || volume.getDirectory() == null) {
            return null;
        }
        return volume.getDirectory().getPath();
    }

    public static boolean isExternalSDRemoved(Context context) {
        StorageVolume volume = removableVolume(context);
        return volume == null || !Environment.MEDIA_MOUNTED.equals(volume.getState());
    }

    private static StorageVolume removableVolume(Context context) {
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        if (storageManager == null) {
            return null;
        }
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volume.isRemovable()) {
                return volume;
            }
        }
        return null;
    }
}
