/*
 * Preference screen that lists one environment choice per server key. On creation it loads the
 * preference XML and fills each list with the four environments, selecting the pending or stored
 * index for that key. An ordinary list change only updates the summary and records the pending
 * index in ServerEnv. The list keyed "special_one_key_switch" instead opens a confirm dialog: OK
 * applies the index to every list whose key lacks a "group-" prefix and saves, while Cancel resets
 * that list to its recorded index.
 */
package com.heytap.browser.tools.server;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.util.Pair;

import com.heytap.browser.common.tools.R$string;
import com.heytap.browser.common.tools.R$xml;

import java.util.HashMap;
import java.util.List;

public class ServerEnvFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
    private void applySelectedEnvironment(int index, ServerEnv serverEnv, DialogInterface dialogInterface, int which) {
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        int preferenceCount = preferenceScreen.getPreferenceCount();
        for (int position = 0; position < preferenceCount; position++) {
            Preference preference = preferenceScreen.getPreference(position);
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                String key = listPreference.getKey();
                // Lists whose key starts with "group-" keep their value; the one-key list itself
                // does not match that prefix, so it also takes the index.
                if (key == null || !key.startsWith("group-")) {
                    listPreference.setValueIndex(index);
                    listPreference.setSummary(ServerEnv.getEnvironmentName(index));
                    serverEnv.setEnvironment(key, index);
                }
            }
        }
        // Unlike a single change, the one-key switch saves at once, committing every pending
        // choice including these.
        serverEnv.save();
        dialogInterface.dismiss();
    }

    private void initEnvironmentList(PreferenceScreen preferenceScreen) {
        Activity activity = getActivity();
        HashMap hashMap = new HashMap();
        ServerEnv instance = ServerEnv.getInstance();
        // With no instance, the lists keep what the XML gives them and get no change listener.
        if (instance == null) {
            return;
        }
        List<Pair<String, String>> environments = ServerEnv.getEnvironments();
        int size = environments.size();
        String[] entries = new String[size];
        String[] entryValues = new String[size];
        // Labels become the entries and the index strings become the entry values, so a picked
        // value parses straight back to its index.
        for (int i = 0; i < size; i++) {
            Pair pair = environments.get(i);
            entries[i] = (String) pair.first;
            entryValues[i] = (String) pair.second;
        }
        int count = preferenceScreen.getPreferenceCount();
        for (int position = 0; position < count; position++) {
            Preference preference = preferenceScreen.getPreference(position);
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = instance.getEnvironment(listPreference.getKey());
                listPreference.setEntries(entries);
                listPreference.setEntryValues(entryValues);
                listPreference.setValueIndex(index);
                listPreference.setSummary(ServerEnv.getEnvironmentName(index));
                // Every list, including the one-key switch, reports its changes to
                // onPreferenceChange.
                listPreference.setOnPreferenceChangeListener(this);
            }
        }
    }

    static void onSwitchCancelled(Preference preference, ServerEnv serverEnv, DialogInterface dialogInterface, int which) {
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // onPreferenceChange returned true, so the list already holds the picked value; it is
            // reset to the index ServerEnv still has for this key, e.g. back to 2 if 1 was picked.
            listPreference.setValueIndex(serverEnv.getEnvironment(preference.getKey()));
        }
        dialogInterface.dismiss();
    }

    private void showOneKeySwitchDialog(ServerEnv serverEnv, Preference preference, Object newValue, int index) {
        new AlertDialog.Builder(getActivity()).setTitle(R$string.browser_tools_server_env_one_key_switch_dialog).setNegativeButton("Cancel", new CancelClickListener(preference, serverEnv)).setPositiveButton("OK", new ConfirmClickListener(this, index, serverEnv)).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R$xml.browser_tools_server_env_prefrence);
        initEnvironmentList(getPreferenceScreen());
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ServerEnv instance = ServerEnv.getInstance();
        if (instance == null) {
            return false;
        }
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            // Entry values are "0" to "3", so this yields the environment index directly.
            int index = Integer.parseInt((String) newValue);
            if (!TextUtils.equals(listPreference.getKey(), "special_one_key_switch")) {
                listPreference.setSummary(ServerEnv.getEnvironmentName(index));
                instance.setEnvironment(listPreference.getKey(), index);
                return true;
            }
            // The dialog is shown and true is returned at once; the change is then applied or
            // undone from the dialog buttons.
            showOneKeySwitchDialog(instance, preference, newValue, index);
            return true;
        }
        return false;
    }

    public void onSwitchConfirmed(int index, ServerEnv serverEnv, DialogInterface dialogInterface, int which) {
        applySelectedEnvironment(index, serverEnv, dialogInterface, which);
    }
}
