package com.heytap.browser.tools.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.widget.TextView;

import com.heytap.browser.common.tools.R$id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ServerEnvDebugActivityTest {

    private static ListPreference preference(ServerEnvDebugActivity activity, String key) {
        ServerEnvFragment fragment = (ServerEnvFragment) activity.getFragmentManager()
                .findFragmentByTag(ServerEnvFragment.class.getName());
        return (ListPreference) fragment.findPreference(key);
    }

    /** What ListPreference does when the user picks an entry. */
    private static boolean choose(ListPreference preference, String value) {
        boolean accepted = preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
        if (accepted) {
            preference.setValue(value);
        }
        return accepted;
    }

    private static ServerEnvDebugActivity open() {
        return Robolectric.setupActivity(ServerEnvDebugActivity.class);
    }

    @Test
    public void chosenEnvironmentIsSavedAndShown() {
        ServerEnvDebugActivity activity = open();
        TextView title = activity.getActionBar().getCustomView().findViewById(R$id.title);
        assertEquals("Server environment", title.getText().toString());

        ListPreference video = preference(activity, "server_video");
        assertEquals(ServerEnv.getEnvironmentName(0), video.getSummary());
        assertTrue(choose(video, "2"));
        assertEquals(ServerEnv.getEnvironmentName(2), video.getSummary());
        activity.onBackPressed();

        ListPreference reopened = preference(open(), "server_video");
        assertEquals("2", reopened.getValue());
        assertEquals(ServerEnv.getEnvironmentName(2), reopened.getSummary());
    }

    @Test
    public void oneKeySwitchAppliesToEveryServerButGroupsOnlyWhenConfirmed() {
        ServerEnvDebugActivity activity = open();
        ListPreference oneKey = preference(activity, "special_one_key_switch");

        choose(oneKey, "1");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0", preference(activity, "server_video").getValue());

        choose(oneKey, "3");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ServerEnvDebugActivity reopened = open();
        assertEquals("3", preference(reopened, "server_video").getValue());
        assertEquals("3", preference(reopened, "special_one_key_switch").getValue());
        assertEquals("0", preference(reopened, "group-ad").getValue());
    }
}
