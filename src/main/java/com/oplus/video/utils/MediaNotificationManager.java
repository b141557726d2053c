/*
 * Shows a media-style notification for audio playback whose buttons send app-scoped broadcasts
 * ("previous", "play" or "pause", "next", "cancel"). registerReceiver registers the caller's
 * receiver for those actions and sets isRegistered, which gates showNotification and updateTitle.
 * updateTitle reuses the builder and manager made by showNotification, so it relies on
 * showNotification having run first. unregisterReceiver clears the flag and cancels notification
 * id 1, which every post here uses.
 */
package com.oplus.video.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.service.AudioService;
import com.oplus.video.ui.LocalVideoPlayActivity;
import com.sys.video.R;

/**
 * 显示播放视频和关闭选项。
 */
public class MediaNotificationManager {

    public final int notificationId;
    private Notification.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private boolean isRegistered;
    private AudioService audioService;

    public MediaNotificationManager() {
        notificationId = 0;
        isRegistered = false;
    }

    /**
     * Gets the manager on first use so that cancelling works even if nothing was shown.
     */
    private void cancelNotification(final Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(1);
    }

    /**
     * Each action has its own intent action and request code (1–5), so their PendingIntents stay
     * distinct. The broadcast is limited to this app.
     */
    private static Notification.Action createAction(int icon, String title, String intentAction, int requestCode) {
        Intent intent = new Intent(intentAction);
        intent.setPackage(VideoApplication.getAppContext().getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(VideoApplication.getAppContext(), requestCode, intent,
                PendingIntent.FLAG_MUTABLE);
        return new Notification.Action.Builder(icon, title, pendingIntent).build();
    }

    /**
     * 为通知注册广播。
     */
    public void registerReceiver(Context context, BroadcastReceiver receiver) {
        // The flag is set before registering, so it stays true even if registration throws.
        isRegistered = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("play");
        intentFilter.addAction("pause");
        intentFilter.addAction("next");
        intentFilter.addAction("previous");
        intentFilter.addAction("cancel");
        // From Android 13 the export flag has to be given; on every version, senders must hold the
        // permission passed as the third argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, "oppo.permission.OPPO_COMPONENT_SAFE", null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter, "oppo.permission.OPPO_COMPONENT_SAFE", null);
        }
    }

    /**
     * 创建并显示通知。
     */
    public void showNotification(Context context, LocalVideoInfo videoInfo, boolean isAudioPlaying) {

        if (!isRegistered) {
            return;
        }

        // A new builder on each call keeps actions from piling up across repeated calls.
        notificationBuilder = new Notification.Builder(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Recreating a channel with an existing id does not reset it, so calling this every time
        // is harmless.
        if (DeviceUtils.isNotificationChannelSupported()) {
            NotificationChannel notificationChannel = new NotificationChannel("Foreground AudioService",
                    context.getString(R.string.audio_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId("Foreground AudioService");
        }

        Intent intent = new Intent(context, LocalVideoPlayActivity.class);
        // Tapping the notification opens LocalVideoPlayActivity.
        PendingIntent showActivityIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_MUTABLE);

        notificationBuilder.setContentTitle(videoInfo.getName());
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_video_o);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_video_o));
        notificationBuilder.setContentIntent(showActivityIntent);
        notificationBuilder.setAutoCancel(false);

        // With these controls the actions are previous(0), play/pause(1), next(2), cancel(3), so
        // indices 0 to 3 show all four in compact view; without them the indices are play/pause(0)
        // and cancel(1).
        boolean isHeadsetControlsEnabled = VideoUtils.isCmcc() || VideoUtils.isExp();
        if (isHeadsetControlsEnabled) {
            notificationBuilder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(0, 1, 2, 3));
        } else {
            notificationBuilder.setStyle(new Notification.MediaStyle().setShowActionsInCompactView(0, 1));
        }

        notificationBuilder.setShowWhen(true);

        if (isHeadsetControlsEnabled) {
            notificationBuilder.addAction(createAction(R.drawable.status_bar_previous_selector, context.getString(R.string.video_list_control_bar_prev), "previous", 1));
        }

        // The pause button is shown when either the service says it is playing or the caller
        // passes true.
        if ((audioService != null && audioService.isPlaying()) || (isAudioPlaying)) {
            notificationBuilder.addAction(createAction(R.drawable.status_bar_play_selector, context.getString(R.string.video_list_control_bar_pause), "pause", 2));
        } else {
            notificationBuilder.addAction(createAction(R.drawable.status_bar_pause_selector, context.getString(R.string.video_list_control_bar_play), "play", 3));
        }

        if (isHeadsetControlsEnabled) {
            notificationBuilder.addAction(createAction(R.drawable.status_bar_next_selector, context.getString(R.string.video_list_control_bar_next), "next", 4));
        }
        notificationBuilder.addAction(createAction(R.drawable.status_bar_cancel_selector, context.getString(R.string.video_list_control_bar_cancel), "cancel", 5));

        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR keeps this notification from being removed by a clear-all; this instance
        // is the one handed to startForeground.
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
        if (audioService != null) {
            // Only runs when an AudioService has been set; id 1 matches the id used by notify and
            // cancel.
            audioService.startForeground(1, notification);
        }
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * 取消通知并取消注册接收器。
     */
    public void unregisterReceiver(final Context context, final BroadcastReceiver receiver) {
        try {
            // Cleared first, so show and update stop even if unregistering throws.
            isRegistered = false;
            context.unregisterReceiver(receiver);
            cancelNotification(context);
        } catch (Exception e) {
            // Any failure, such as a receiver that was never registered, is logged and swallowed,
            // and the cancel step is then skipped.
            LogUtils.error("TAG", "unregister audio notification receiver");
        }
    }

    /**
     * 更新标题
     */
    public void updateTitle(String title) {
        // Before registration, and after unregistering, title updates do nothing.
        if (!isRegistered) {
            return;
        }
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationManager.notify(1, notificationBuilder.build());
    }

}
