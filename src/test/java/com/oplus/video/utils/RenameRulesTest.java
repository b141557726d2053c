/*
 * Checks the helpers behind a rename and a delete: EmojiDetector on new names,
 * FileUtils.deleteFile on a nested folder and on a path already gone, and FileUtils' confirm
 * message and size text.
 */
package com.oplus.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/** The rules a rename and a delete in the video list rest on. */
@RunWith(RobolectricTestRunner.class)
public class RenameRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void emojiInANewNameIsFound() {
        // The first three names hold non-ASCII characters written as escapes, one of them a
        // surrogate pair, and each must be flagged.
        assertTrue(EmojiDetector.containsEmoji("holiday \uD83D\uDE00"));
        assertTrue(EmojiDetector.containsEmoji("brand\u00ae"));
        assertTrue(EmojiDetector.containsEmoji("what\uff1f"));
        // Plain ASCII with digits, a dash, spaces and brackets is not flagged, and neither is an
        // empty name.
        assertFalse(EmojiDetector.containsEmoji("holiday 2024-07 (1)"));
        assertFalse(EmojiDetector.containsEmoji(""));
    }

    @Test
    public void deleteRemovesAFolderWithItsContents() throws IOException {
        File dir = folder.newFolder("clips");
        // A sub folder holding a file makes the delete recurse, because a folder cannot go before
        // its contents.
        new File(dir, "sub").mkdir();
        assertTrue(new File(dir, "a.mp4").createNewFile());
        assertTrue(new File(dir, "sub/b.mp4").createNewFile());

        assertTrue(FileUtils.deleteFile(dir));
        assertFalse(dir.exists());
        // a file already gone counts as deleted
        assertTrue(FileUtils.deleteFile(dir));
    }

    @Test
    public void confirmMessageAndSizeText() {
        Context context = RuntimeEnvironment.getApplication();
        // Zero gives an empty message, one gives the single-item string, and a larger count puts
        // the number in the text.
        assertEquals("", FileUtils.getDeleteConfirmMessage(0, context));
        assertEquals(context.getString(com.sys.video.R.string.video_list_delete_one_size_dialog_msg),
                FileUtils.getDeleteConfirmMessage(1, context));
        assertTrue(FileUtils.getDeleteConfirmMessage(3, context).contains("3"));

        assertEquals("0 B", FileUtils.formatFileSize(0, context));
        // 1536 / 1024 = 1.5, shown with two decimals as 1.50 KB; 2 * 1048576 bytes gives 2.00 MB,
        // and zero bytes shows as 0 B with no decimals.
        assertEquals("1.50 KB", FileUtils.formatFileSize(1536, context));
        assertEquals("2.00 MB", FileUtils.formatFileSize(2 * 1048576L, context));
    }
}
