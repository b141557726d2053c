/*
 * Shows a details sheet for one video. initView inflates the detailsview layout, hides the
 * inherited toolbar and calls initDetailView with the id that setArguments stored from the
 * "videoID" bundle entry. initDetailView reads the name, folder and size through VideoUtils. It
 * then opens a metadata retriever on the file path to read width, height and duration, and shows
 * or hides each table row depending on whether a value was obtained. The folder is shown with its
 * storage prefix replaced by a localized internal or SD-card label. The two storage roots are
 * static, so each instance overwrites the values the others read.
 */
package com.oplus.video.mycenter.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.nearx.uikit.widget.NearToolbar;
import com.heytap.nearx.uikit.widget.panel.i;
import com.oplus.media.OplusMediaMetadataRetriever;
import com.oplus.os.OplusUsbEnvironment;
import com.oplus.video.utils.DeviceUtils;
import com.oplus.video.utils.FileUtils;
import com.oplus.video.utils.VideoUtils;
import com.oplus.video.utils.TimeUtils;
import com.oplus.video.utils.LogUtils;
import com.oppo.os.OppoUsbEnvironment;
import com.sys.video.R;

public class VideoDetailsPanel extends i {
    /**
     * Storage roots read at the start of each initDetailView call; they are used only to relabel
     * the folder prefix later in that same call.
     */
    private static String sExteranlStoragePath;
    private static String sInternalStoragePath;
    private View mView;
    /**
     * Boxed id set by setArguments; initView passes it on as a primitive long, so setArguments has
     * to have stored an id before initView runs.
     */
    private Long mVideoId;
    private String TAG = "VideoDetailsFragment";

    /**
     * Fills the inflated view in fixed steps: name, size, format, folder, then retriever metadata.
     * Each step catches its own failures and hides only its own row, except the first, whose
     * failure returns before any later row is filled. Visibility values 0 and 8 are View.VISIBLE
     * and View.GONE.
     */
    private void initDetailView(Context context, long videoId, View view) {
                // Chooses which platform environment class supplies the storage roots; the same
                // test later picks which branch chain labels the folder.
                if (DeviceUtils.isNewOsVersion()) {
                    sExteranlStoragePath = OplusUsbEnvironment.getExternalPath(context);
                    sInternalStoragePath = OplusUsbEnvironment.getInternalPath(context);
                } else {
                    sExteranlStoragePath = OppoUsbEnvironment.getExternalPath(context);
                    sInternalStoragePath = OppoUsbEnvironment.getInternalPath(context);
                }
                LogUtils.debug(TAG, "VideoDetialView,sExteranlStoragePath: " + sExteranlStoragePath);
                LogUtils.debug(TAG,"VideoDetialView,sInternalStoragePath: " + sInternalStoragePath);
                String title= VideoUtils.getFileNameById(context, videoId);
                String path =VideoUtils.getFilePathById(context, videoId);
                String fileSizeStr= null;
                String durationStr = null;
                try {
                    ((TextView) view.findViewById(R.id.details_image_title)).setText(title);
                    view.findViewById(R.id.details_table_layout).setVisibility(0);
                    // A negative size leaves fileSizeStr null and hides the size row; zero and
                    // above are formatted and shown.
                    long fileSize = VideoUtils.getVideoSize(context, videoId);
                    if (fileSize >= 0) {
                        fileSizeStr = FileUtils.formatFileSize(fileSize, context);
                    }
                    if ((fileSizeStr != null)) {
                        view.findViewById(R.id.details_file_size_row).setVisibility(0);
                        ((TextView) view.findViewById(R.id.details_file_size_value)).setText(fileSizeStr);
                    } else {
                        view.findViewById(R.id.details_file_size_row).setVisibility(8);
                    }
                } catch (Exception e) {
                    VideoUtils.logError(e);
                    return;
                }
                try {
                    if (title != null) {
                        // Takes the text after the last dot as the format: "Clip.MP4" gives 4 + 1
                        // = 5 and "mp4" after lowercasing; a name without a dot gives -1 + 1 = 0,
                        // so the whole name is shown.
                        int mimeTypeStartPosition = title.lastIndexOf('.') + 1;
                        String formatType = title.substring(mimeTypeStartPosition);
                        if (formatType != null) {
                            formatType = formatType.toLowerCase();
                        }
                        ((TextView) view.findViewById(R.id.details_format_value)).setText(formatType);
                    }else{
                        ((TextView) view.findViewById(R.id.details_format_value)).setVisibility(8);
                    }
                } catch (NumberFormatException e) {
                    view.findViewById(R.id.details_format_row).setVisibility(8);
                }
                try {
                    LogUtils.debug(TAG, "VideoDetialView,mVideoPath: " + path);
                    // Keeps only the folder part, then swaps its storage prefix for a label; the
                    // file name is looked up again and appended when the text is set.
                    if (path != null) {
                        // For /dir/sub/a.mp4 the last slash is at 8, so substring(0, 9) leaves
                        // /dir/sub/.
                        int slashPosition = path.lastIndexOf('/');
                        path = path.substring(0, slashPosition + 1);
                        // The branches are tested in order and only the first match rewrites the
                        // path. With the SD card removed, any internal prefix gets the internal
                        // label. Otherwise the /external_sd checks and the two roots decide
                        // between the internal and sdcard labels. If no branch matches, or the
                        // prefix is not found, the raw folder is shown.
                        if (DeviceUtils.isNewOsVersion()) {
                            if (OplusUsbEnvironment.isExternalSDRemoved(context)) {
                                path = path.replaceFirst(sInternalStoragePath, context.getString(R.string.internal));
                            } else if (OplusUsbEnvironment.isExternalSDRemoved(context) != true && path.indexOf("/external_sd") != -1) {
                                path = path.replaceFirst(sInternalStoragePath, context.getString(R.string.internal));
                            } else if (sInternalStoragePath != null && (path.indexOf(sInternalStoragePath) != -1 && OplusUsbEnvironment.isExternalSDRemoved(context) != true)) {
                                path = path.replaceFirst(sInternalStoragePath, context.getString(R.string.internal));
                            } else if (OplusUsbEnvironment.isExternalSDRemoved(context) != true && path.indexOf("/external_sd") != -1 && sExteranlStoragePath != null && path.indexOf(sExteranlStoragePath) != -1) {
                                path = path.replaceFirst(sExteranlStoragePath, context.getString(R.string.sdcard));
                            } else if (OplusUsbEnvironment.isExternalSDRemoved(context) != true && path.indexOf("/external_sd") == -1) {
                                path = path.replaceFirst(sExteranlStoragePath, context.getString(R.string.sdcard));
                            }
                        } else if (OppoUsbEnvironment.isExternalSDRemoved(context)) {
                            path = path.replaceFirst(sInternalStoragePath, context.getString(R.string.internal));
                        } else if (OppoUsbEnvironment.isExternalSDRemoved(context) != true && path.indexOf("/external_sd") != -1) {
                            path = path.replaceFirst(sInternalStoragePath, context.getString(R.string.internal));
                        } else if (sInternalStoragePath != null && path.indexOf(sInternalStoragePath) != -1) {
                            path = path.replaceFirst(sInternalStoragePath, context.getString(R.string.internal));
                        } else if (OppoUsbEnvironment.isExternalSDRemoved(context) != true  && path.indexOf("/external_sd") != -1 && sExteranlStoragePath != null && path.indexOf(sExteranlStoragePath) != -1) {
                            path = path.replaceFirst(sExteranlStoragePath, context.getString(R.string.sdcard));
                        } else if (OppoUsbEnvironment.isExternalSDRemoved(context) != true && path.indexOf("/external_sd") == -1) {
                            path = path.replaceFirst(sExteranlStoragePath, context.getString(R.string.sdcard));
                        }
                        LogUtils.debug(TAG, "VideoDetialView,mVideoPath: " + path);
                        // A left-to-right mark in front keeps the slash-separated path in
                        // left-to-right order when the surrounding text is right-to-left.
                        if(VideoUtils.isExp()){
                            path = '\u200e' + path;
                        }
                        ((TextView) view.findViewById(R.id.details_storage_path_value)).setText(path + VideoUtils.getFileNameById(context, videoId));
                    } else {
                        view.findViewById(R.id.details_storage_path_row).setVisibility(8);
                    }
                } catch (NumberFormatException e) {
                    view.findViewById(R.id.details_storage_path_row).setVisibility(8);
                }

                // Both stay 0 when the retriever or parsing fails, which hides the resolution row
                // at the end.
                int width = 0;
                int height = 0;

                // Both branches do the same work and differ only in which retriever class is
                // created.
                if (DeviceUtils.useSystemMetadataRetriever()) {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(VideoUtils.getFilePathById(context, videoId));
                        // The rows are shown only after setDataSource succeeded; each parse
                        // failure below hides its own row again. A RuntimeException from
                        // setDataSource skips all of this and hides the whole table.
                        view.findViewById(R.id.details_resolution_row).setVisibility(0);
                        view.findViewById(R.id.details_duration_row).setVisibility(0);
                        try {
                            // extractMetadata returns a string; a missing key makes parseInt
                            // throw, which hides the resolution row.
                            width = Integer.parseInt(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                            height = Integer.parseInt(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        } catch (Exception e) {
                            view.findViewById(R.id.details_resolution_row).setVisibility(8);
                        }

                        int duration = 0;
                        try {
                            duration = Integer.parseInt(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION));
                            // METADATA_KEY_DURATION is in milliseconds; a value of 0 still formats
                            // here, but the check below hides the row.
                            durationStr = TimeUtils.formatDuration(context, duration).trim();
                        } catch (Exception e) {
                            view.findViewById(R.id.details_duration_row).setVisibility(8);
                        }

                        if (!TextUtils.isEmpty(durationStr) && duration > 0) {
                            ((TextView) view.findViewById(R.id.details_duration_value)).setText(durationStr);
                        } else {
                            view.findViewById(R.id.details_duration_row).setVisibility(8);
                        }
                    } catch (RuntimeException ex) {
                        view.findViewById(R.id.details_table_layout).setVisibility(8);
                        VideoUtils.logError(ex);
                    } finally {
                        try {
                            // Release sits in finally so the retriever is freed on success and
                            // failure alike; errors during release are dropped.
                            retriever.release();
                        } catch (Throwable ex) {
                            // Ignore failures while cleaning up.
                        }
                    }
                } else {
                    // Same flow with OplusMediaMetadataRetriever, queried with the
                    // MediaMetadataRetriever key constants.
                    OplusMediaMetadataRetriever retriever = new OplusMediaMetadataRetriever();
                    try {
                        retriever.setDataSource(VideoUtils.getFilePathById(context, videoId));
                        view.findViewById(R.id.details_resolution_row).setVisibility(0);
                        view.findViewById(R.id.details_duration_row).setVisibility(0);

                        try {
                            width = Integer.parseInt(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                            height = Integer.parseInt(retriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                        } catch (Exception e) {
                            view.findViewById(R.id.details_resolution_row).setVisibility(8);
                        }

                        int duration = 0;
                        try {
                            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                            durationStr = TimeUtils.formatDuration(context, duration).trim();
                        } catch (Exception e) {
                            view.findViewById(R.id.details_duration_row).setVisibility(8);
                        }

                        if (!TextUtils.isEmpty(durationStr) && duration > 0) {
                            ((TextView) view.findViewById(R.id.details_duration_value)).setText(durationStr);
                        } else {
                            view.findViewById(R.id.details_duration_row).setVisibility(8);
                        }
                    } catch (RuntimeException ex) {
                        view.findViewById(R.id.details_table_layout).setVisibility(8);
                        VideoUtils.logError(ex);
                    } finally {
                        try {
                            retriever.release();
                        } catch (java.io.IOException | RuntimeException ex) {
                            // Ignore failures while cleaning up.
                        }
                    }
                }

                // Formatted even when a side is 0; the product test decides visibility. For
                // example, 1920 × 1080 gives a non-zero product and the row is shown, while a
                // failed read leaves 0 and hides it.
                String resolutionStr = String.format(context.getString(R.string.details_dimension_x), width, height);

                if (!TextUtils.isEmpty(resolutionStr) && width * height != 0) {
                    view.findViewById(R.id.details_resolution_row).setVisibility(0);
                    ((TextView) view.findViewById(R.id.details_resolution_value)).setText(resolutionStr);
                } else {
                    view.findViewById(R.id.details_resolution_row).setVisibility(8);
                }
    }

    /**
     * Hides the inherited toolbar and centres the title of the layout's own toolbar instead. The
     * details view is inflated with no parent, filled by initDetailView and only then added to the
     * content view. mView is assigned only when a lifecycle activity exists.
     */
    @Override
    public void initView(View mContentView) {
        getToolbar().setVisibility(View.GONE);
        Activity activity = getLifecycleActivity();
        if (null != activity) {
            activity.getLayoutInflater();
            mView = LayoutInflater.from(getContext()).inflate(R.layout.detailsview,null, false);
        }
        NearToolbar toolbar = mView.findViewById(R.id.toolbar);
        toolbar.setIsTitleCenterStyle(true);
        initDetailView(getContext(),mVideoId,mView);
        ((ViewGroup) getContentView()).addView(mView);
    }

    /**
     * Calls super first so getArguments returns this bundle, then caches the id; a bundle without
     * "videoID" yields 0 from getLong.
     */
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        Bundle args = getArguments();
        if (args != null) {
            mVideoId = args.getLong("videoID");
        }
    }
}
