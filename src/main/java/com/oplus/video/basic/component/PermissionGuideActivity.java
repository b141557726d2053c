/*
 * Keeps the player behind a guide screen until its required permissions are granted. The button
 * sends the user to the system settings through PermissionUtils. onResume re-checks on every
 * return and finishes with RESULT_OK once all permissions are granted, while backing out without
 * them calls ExitAppUtils.exitApp.
 */
package com.oplus.video.basic.component;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.video.utils.DeviceUtils;
import com.oplus.video.utils.ExitAppUtils;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.PermissionUtils;
import com.oplus.video.utils.ThemeFlags;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

/**
 * 视频播放器的权限申请引导页
 */
public class PermissionGuideActivity extends AppCompatActivity {

    /**
     * A click leaves this screen for the settings; the grant is detected in onResume when the user
     * comes back, not here.
     */
    private void setupPermissionSettingButton() {
        Button btnPermissionSetting = (Button) findViewById(R.id.btn_permission_setting);
        btnPermissionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtils.openPermissionSettings(PermissionGuideActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes this screen; exitApp follows only if the required
        // permissions are still missing.
        super.onBackPressed();
        LogUtils.debug("PermissionGuideActivity", "onBackPressed");
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.getRequiredPermissions())) {
            LogUtils.debug("PermissionGuideActivity", "onBackPressed, don't get permission, exitApp.");
            // 退出应用
            ExitAppUtils.exitApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme flags and window flags are set before super.onCreate, so they are in place before
        // the activity's views are created.
        ThemeFlags.setImmersiveTheme(getResources().getBoolean(R.bool.is_immersive_theme));
        ThemeFlags.setStatusBarWhite(getResources().getBoolean(R.bool.is_status_white));
        if (DeviceUtils.isImmersiveSupported()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getColor(R.color.default_back_color));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // The later white navigation bar color replaces the default_back_color set above; the
            // light status bar flag is ORed into the existing visibility bits rather than
            // replacing them.
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.WHITE);
            View decorView = getWindow().getDecorView();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int uiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(uiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        super.onCreate(savedInstanceState);
        LogUtils.debug("PermissionGuideActivity", "onCreate");
        if (!VideoUtils.isDarkMode(this)) {
            VideoUtils.makeStatusBarTransparent(this);
        }
        setContentView(R.layout.activity_permission_guide);
        // Runs after setContentView; light status bar icons are requested only outside dark mode.
        VideoUtils.setActivityLightStatusBar(this, !VideoUtils.isDarkMode(this));
        setupPermissionSettingButton();
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("PermissionGuideActivity", "onResume");
        // Checked on every resume, including the return from the settings screen.
        boolean hasPermission = PermissionUtils.hasPermissions(this, PermissionUtils.getRequiredPermissions());
        if (hasPermission) {
            LogUtils.debug("PermissionGuideActivity", "onResume, has get permission, finish guide activity.");
            setResult(RESULT_OK);
            finish();
        }
    }
}
