/*
 * Handles the dialog's confirm button by carrying the chosen environment index back to its
 * fragment. The fragment then applies that index to every list without a "group-" key prefix,
 * saves, and closes the dialog.
 */
package com.heytap.browser.tools.server;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public ServerEnv env;
    public final ServerEnvFragment fragment;
    public final int selectedIndex;

    public ConfirmClickListener(ServerEnvFragment serverEnvFragment, int selectedIndex, ServerEnv serverEnv) {
        this.fragment = serverEnvFragment;
        this.selectedIndex = selectedIndex;
        this.env = serverEnv;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.onSwitchConfirmed(this.selectedIndex, this.env, dialogInterface, which);
    }
}
