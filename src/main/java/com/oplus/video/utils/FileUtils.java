/*
 * Deletes files and directory trees, and builds localized text for delete dialogs and file sizes.
 * deleteFile is the public entry point. For a directory it calls deleteDirectory, which uses
 * clearDirectoryContents to walk the entries and deleteEntry to delete each one. deleteEntry
 * recurses back into deleteDirectory for subdirectories, so the directory itself is removed once
 * it is empty. Failures inside the tree are logged, not thrown.
 */
package com.oplus.video.utils;

import android.content.Context;

import com.sys.video.R;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {
    /**
     * Clears the contents first because File.delete fails on a non-empty directory; a missing
     * directory is a silent no-op.
     */
    private static void deleteDirectory(File dir) {
        if (!dir.exists()) {
            return;
        }
        clearDirectoryContents(dir);
        if (!dir.delete()) {
            String errorMsg = "Delete failed, path: " + dir;
            LogUtils.error("FileUtils", errorMsg);
        }
    }

    private static void clearDirectoryContents(File dir) {
        if (!dir.exists()) {
            LogUtils.error("FileUtils", dir + " does not exist");
            return;
        }
        if (!dir.isDirectory()) {
            LogUtils.error("FileUtils", dir + " is not a directory");
            return;
        }
        // listFiles returns null on an I/O error, so the loop is skipped and only a log line
        // remains.
        File[] entryArray = dir.listFiles();
        if (entryArray == null) {
            String errorMsg = "List contents failed, path: " + dir;
            LogUtils.error("FileUtils", errorMsg);
            return;
        }
        for (File file : entryArray) {
            deleteEntry(file);
        }
    }

    private static void deleteEntry(File file) {
        // An entry that vanished between listing and deletion falls into the last branch and is
        // only logged.
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else if (file.exists()) {
            if (!file.delete()) {
                String errorMsg = "Delete file failed: " + file;
                LogUtils.error("FileUtils", errorMsg);
            }
        } else {
            String errorMsg = "File does not exist: " + file;
            LogUtils.error("FileUtils", errorMsg);
        }
    }

    /**
     * Returns true when the file is already absent, and after any directory deletion that does not
     * throw, even if parts of the tree stayed behind. Only a plain file reports the real
     * File.delete result.
     */
    public static boolean deleteFile(File file) {
        if (!file.exists()) {
            String errorMsg = "file does not exist: " + file;
            LogUtils.error("FileUtils", errorMsg);
            return true;
        } else if (file.isDirectory()) {
            try {
                deleteDirectory(file);
                return true;
            } catch (Throwable e) {
                LogUtils.errorEx("FileUtils", "delete failed: ", e);
                return false;
            }
        } else {
            return file.delete();
        }
    }

    public static String getDeleteConfirmMessage(int itemCount, Context context) {
        String msg = "";
        // A count of 1 uses the singular pattern with no arguments, and a count of 3 fills the
        // plural pattern with 3; zero or negative counts give an empty string.
        if (context != null && itemCount > 0) {
            if (itemCount == 1) {
                msg = String.format(context.getString(R.string.video_list_delete_one_size_dialog_msg));
            } else if (itemCount > 1) {
                msg = String.format(context.getString(R.string.video_list_delete_plural_size_dialog_msg), Integer.valueOf(itemCount));
            }
        }
        return msg;
    }

    public static String formatFileSize(long size, Context context) {
        if (context == null) {
            return "";
        }
        StringBuffer formatTxt = new StringBuffer();
        String unitB = context.getString(R.string.file_size_unit_b);
        String unitK = context.getString(R.string.file_size_unit_kb);
        String unitM = context.getString(R.string.file_size_unit_mb);
        String unitG = context.getString(R.string.file_size_unit_gb);
        // The pattern "#.00" drops the leading zero, so 0 would print as ".00"; zero bytes
        // therefore get their own branch.
        DecimalFormat df = new DecimalFormat("#.00");
        double size_kb;
        if (size == 0) {
            formatTxt.append(String.format(unitB, "0"));
        } else if (size < 1024) {
            formatTxt.append(String.format(unitB, df.format((double) size)));
        } else if (size < 1048576) {
            size_kb = ((double) size) / 1024.0d;
            formatTxt.append(String.format(unitK, df.format(size_kb)));
        } else if (size < 1073741824) {
            size_kb = ((double) size) / 1048576.0d;
            formatTxt.append(String.format(unitM, df.format(size_kb)));
        } else {
            size_kb = ((double) size) / 1.073741824E9d;
            formatTxt.append(String.format(unitG, df.format(size_kb)));
        }
        return formatTxt.toString();
    }
}
