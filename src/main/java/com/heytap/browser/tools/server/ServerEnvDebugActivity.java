/*
 * Debug activity for choosing server environments. onCreate creates the shared ServerEnv, then
 * builds a custom action bar whose switch shows and updates the enabled flag. Finally it places a
 * ServerEnvFragment over the content area to list the choices. Pressing back saves any pending
 * environment choices.
 */
package com.heytap.browser.tools.server;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.heytap.browser.common.tools.R$id;
import com.heytap.browser.common.tools.R$layout;
import com.heytap.browser.common.tools.R$string;

public class ServerEnvDebugActivity extends PreferenceActivity {
    private ServerEnvFragment fragment;

    private void setupActionBar() {
        // With no instance, the default action bar is left unchanged.
        if (ServerEnv.getInstance() != null) {
            ActionBar actionBar = getActionBar();
            ViewGroup viewGroup = (ViewGroup) View.inflate(this, R$layout.browser_tools_server_env_activity_action_bar_layout, null);
            // The custom view fills the action bar in both directions.
            android.app.ActionBar.LayoutParams layoutParams = new android.app.ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the custom view is shown.
            actionBar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(viewGroup, layoutParams);
            ((TextView) viewGroup.findViewById(R$id.title)).setText(R$string.browser_tools_server_env_debug_title);
            Switch switcher = (Switch) viewGroup.findViewById(R$id.switcher);
            ServerEnv serverEnv = ServerEnv.getInstance();
            switcher.setChecked(serverEnv.isEnabled());
            // Each toggle is stored at once through setEnabled, separately from the pending
            // environment choices.
            switcher.setOnCheckedChangeListener((button, checked) -> serverEnv.setEnabled(checked));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ServerEnv.getInstance() != null) {
            // Choices picked in the list reach storage here or through a confirmed one-key switch.
            ServerEnv.getInstance().save();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setupActionBar and the fragment, because both read getInstance.
        ServerEnv.init(this);
        setupActionBar();
        String name = ServerEnvFragment.class.getName();
        this.fragment = (ServerEnvFragment) Fragment.instantiate(this, name, null);
        FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
        // Uses the class name as the tag and replaces whatever occupies the content view.
        beginTransaction.replace(android.R.id.content, this.fragment, name);
        beginTransaction.commit();
    }
}
