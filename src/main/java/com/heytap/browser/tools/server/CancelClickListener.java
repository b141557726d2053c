/*
 * Handles the dialog's cancel button by passing the click, along with the preference and
 * environment store it was built with, to ServerEnvFragment.onSwitchCancelled. That method resets
 * the list to its recorded index and closes the dialog.
 */
package com.heytap.browser.tools.server;

import android.content.DialogInterface;
import android.preference.Preference;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public ServerEnv env;
    public final Preference preference;

    public CancelClickListener(Preference preference, ServerEnv serverEnv) {
        this.preference = preference;
        this.env = serverEnv;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ServerEnvFragment.onSwitchCancelled(this.preference, this.env, dialogInterface, which);
    }
}
