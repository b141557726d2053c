/*
 * Checks how the app reacts when the phone reports that its update configs have been refreshed,
 * using a stub update provider and the "video_ad_status" system setting as the observable result.
 * RomUpdateProvider returns a row of config XML only for the security-analysis filter. Each test
 * registers the provider, sets its static xml, and then calls adStatusAfter, which sends the
 * success broadcast and waits for the setting to move. The second test then plays a video from an
 * open list, returns to the list and destroys it. This shows the list can still be closed after
 * the switch was turned on while it was showing.
 */
package com.oplus.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;

import com.oplus.video.ui.PlayerScreenHost;
import com.oplus.video.ui.VideoListActivity;
import com.sys.video.R;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CheckRusChangedReceiverTest {

    /** The phone's update service: one row of config XML for the filter asked for. */
    public static class RomUpdateProvider extends ContentProvider {
        /**
         * The static field is read at query time, so a test must set it before sending the
         * broadcast. The provider instance is built by Robolectric, so this static is the only way
         * a test can choose its reply.
         */
        static String xml;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"xml"});
            // Any other selection gets a cursor with the same column and zero rows, not null, so
            // the caller finds no config for that filter.
            if ("filtername=\"apps_security_analysis_appconf\"".equals(selection)) {
                cursor.addRow(new Object[] {xml});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Returns the setting once it differs from its value before the broadcast, or its unchanged
     * value after about two seconds (100 polls of 20 ms). A result of -1 means the setting was
     * never written.
     */
    private static int adStatusAfter(Context context, String... configs) throws InterruptedException {
        Intent intent = new Intent("oplus.intent.action.ROM_UPDATE_CONFIG_SUCCESS")
                .putStringArrayListExtra("ROM_UPDATE_CONFIG_LIST", new ArrayList<>(Arrays.asList(configs)));
        int before = Settings.System.getInt(context.getContentResolver(), "video_ad_status", -1);
        context.sendBroadcast(intent);
        // Idling the main looper runs the receiver. The sleep loop after it gives work done off
        // the main looper time to write the setting.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (int i = 0; i < 100 && Settings.System.getInt(context.getContentResolver(), "video_ad_status", -1) == before; i++) {
            Thread.sleep(20);
        }
        return Settings.System.getInt(context.getContentResolver(), "video_ad_status", -1);
    }

    @Test
    public void securityConfigUpdateWritesTheAdSwitch() throws Exception {
        Robolectric.setupContentProvider(RomUpdateProvider.class, "com.oplus.romupdate.provider.db");
        RomUpdateProvider.xml = "<config><check_video_ad_is_open>0</check_video_ad_is_open></config>";
        Context context = RuntimeEnvironment.getApplication();

        // An unrelated list name leaves the setting unwritten, so this call waits out all 100
        // polls and returns -1. That result also needs no earlier step in this test to have
        // written the setting.
        assertEquals(-1, adStatusAfter(context, "other_config"));
        assertEquals(0, adStatusAfter(context, "apps_security_analysis_appconf"));
        // The loader's answer must agree with the 0 written from the provider's XML.
        assertFalse(RusConfigLoader.isAdEnabled(context));
    }

    @Test
    public void adsTurnedOnWhileTheListIsOpenLetTheUserLeaveTheList() throws Exception {
        Robolectric.setupContentProvider(RomUpdateProvider.class, "com.oplus.romupdate.provider.db");
        PlayerScreenHost device = new PlayerScreenHost();
        device.addVideo("clip.mp4");
        Context context = device.app;
        // A new process with the switch off: the list opens without ads.
        Settings.System.putInt(context.getContentResolver(), "video_ad_status", 0);
        AdManager.getInstance().setEnabled(false);
        // The list is set up before the new config arrives, so it is built while ads are off.
        ActivityController<VideoListActivity> list = Robolectric.buildActivity(VideoListActivity.class).setup();

        RomUpdateProvider.xml = "<config><check_video_ad_is_open>1</check_video_ad_is_open></config>";
        // The provider now answers 1, so the same broadcast flips the setting from 0 to 1.
        assertEquals(1, adStatusAfter(context, "apps_security_analysis_appconf"));
        // The user plays the first video (the player turns ads on), comes back and leaves the list.
        ListView rows = list.get().findViewById(R.id.list_view);
        // Clicking row 0 makes the list start the player. The intent it started is taken from the
        // shadow on the next line and handed to device.openPlayer.
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
        Intent play = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop();
        device.openPlayer(play);
        assertTrue(AdManager.getInstance().isEnabled());
        device.close();
        // The list comes back in front after the player has enabled ads. The test passes only if
        // the stop and destroy that follow complete.
        list.restart().start().resume();
        list.pause().stop().destroy();
        assertTrue(list.get().isDestroyed());
    }
}
