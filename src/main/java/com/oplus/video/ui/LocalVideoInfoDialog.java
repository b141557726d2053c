/*
 * Shows a full-screen dialog describing one local video passed in the fragment arguments under
 * "info": its duration, name, path, size and creation time. onCreate reads that argument and the
 * current orientation, onCreateView binds and fills the views, and onStart styles the status bar.
 * A configuration change updates the stored orientation, restyles the window and reapplies the
 * title margin, which reads titleRoot and so depends on onCreateView having run. Tapping the
 * completion view reports a click event and closes the dialog.
 */
package com.oplus.video.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.utils.UserActionReporter;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalVideoInfoDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Null when the arguments hold no "info" entry; onCreateView then leaves the detail views
     * unfilled.
     */
    private LocalVideoInfo videoInfo;

    private int orientation;

    private int titleTopMargin;

    private ConstraintLayout titleRoot;

    private TextView durationView;

    private TextView nameView;

    private TextView pathView;

    private TextView sizeView;

    private TextView timeView;

    private TextView completeView;

    /**
     * Makes the status bar transparent and lets the window draw behind it. The light-status-bar
     * flag is set first, then VideoUtils sets it again from the dark-mode check, so dark mode gets
     * the opposite. A null dialog, window or context skips the remaining steps.
     */
    private void applyWindowStyle() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                View decorView = window.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
                window.setStatusBarColor(0x00000000);

                Context context = getContext();
                if (context != null) {
                    boolean isDarkMode = VideoUtils.isDarkMode(context.getApplicationContext());
                    VideoUtils.setWindowLightStatusBar(window, !isDarkMode);
                }
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the dismissal go through even after the host state has been
     * saved.
     */
    private void dismissIfShowing() {
        if (getDialog() != null && getDialog().isShowing()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The top margin changes only in multi-window mode; otherwise the layout's margin is kept.
     * orientation is read from the current configuration in onCreate and updated by
     * onConfigurationChanged.
     */
    private void adjustTitleMargin() {
        // Needs titleRoot bound by onCreateView and an attached activity; the existing params
        // object is modified rather than replaced.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleRoot.getLayoutParams();
        // 分屏模式下调整标题栏与顶部的距离
        if (getActivity().isInMultiWindowMode()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                titleTopMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_details_title_top_portrait);
                layoutParams.setMargins(0, titleTopMargin, 0, 0);
            } else {
                titleTopMargin = (int) getResources().getDimension(R.dimen.yoli_localvideo_details_title_top_landscape);
                layoutParams.setMargins(0, titleTopMargin, 0, 0);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.yoli_localvideo_fullscreendialog);
        orientation = getResources().getConfiguration().orientation;
        // getArguments() must be non-null here, so the dialog has to be created with an arguments
        // bundle.
        videoInfo = (LocalVideoInfo) getArguments().getSerializable("info");
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowStyle();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is stored before adjustTitleMargin reads it.
        orientation = newConfig.orientation;
        applyWindowStyle();
        adjustTitleMargin();
    }

    /**
     * Milliseconds become minutes and seconds, and leftover milliseconds are dropped. Minutes are
     * not folded into hours, so 125000 gives "02:05" and 3725000 (3725 s) gives "62:05".
     */
    @NonNull
    public static String formatDuration(int duration) {
        int d = duration / 1000;
        int m = d / 60;
        int s = d % 60;
        return String.format("%02d:%02d", m, s);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.yoli_localvideo_dialog_local_video_info, container, false);
        completeView = inflate.findViewById(R.id.local_video_complete);
        durationView = inflate.findViewById(R.id.local_video_lv_duration);
        nameView = inflate.findViewById(R.id.local_video_lv_name);
        pathView = inflate.findViewById(R.id.local_video_lv_path);
        sizeView = inflate.findViewById(R.id.local_video_lv_size);
        timeView = inflate.findViewById(R.id.local_video_lv_time);
        titleRoot = inflate.findViewById(R.id.local_video_title_root);

        completeView.setOnClickListener(this::onClick);
        adjustTitleMargin();
        if (videoInfo != null) {
            String duration = formatDuration(videoInfo.getDuration());
            durationView.setText(duration);
            nameView.setText(videoInfo.getName());
            pathView.setText(videoInfo.getLocalPath());
            // Bytes become megabytes by dividing by 1048576, rounded half-up to two decimals;
            // 1000000 bytes gives 0.9536… and so 0.95.
            double size = new BigDecimal(videoInfo.getSize()).divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            sizeView.setText(getResources().getString(R.string.yoli_localvideo_lv_size, size));
            // createTime is taken as epoch milliseconds and printed with a 24-hour clock in the
            // device's default time zone.
            Date date = new Date(videoInfo.getCreateTime());
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String time = format1.format(date);
            timeView.setText(time);
        }
        return inflate;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == completeView.getId()) {
            UserActionReporter.reportClickEvent(VideoApplication.getAppContext(), "info_screen", "0");
            dismissIfShowing();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }
}
