/*
 * Runs a single bottom-sheet rename dialog for one video, keeping all of its state in static
 * fields so that one dialog exists at a time. createRenameDialog loads the current path through
 * initRenameState, prefills the base name without folder or extension, shows the sheet, then wires
 * the pull-down hint and the toolbar menu. A shared TextWatcher enables Save only while the text
 * is non-empty and reverts an edit that inserts illegal file-name characters or emoji. While Save
 * is enabled, the back key, an outside tap and a pull-down each need a second try within 2000 ms
 * to leave. Save builds the new path from the old folder and extension, refuses an existing
 * target, renames through File.renameTo, rescans both paths and reloads the video list.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.color.commons.text.ColorTextUtils;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.heytap.nearx.uikit.widget.edittext.NearEditText;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetBehavior;
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog;
import com.oplus.video.ui.VideoListActivity;
import com.oplus.video.utils.EmojiDetector;
import com.oplus.video.utils.VideoUtils;
import com.oplus.video.utils.LogUtils;
import com.sys.video.R;

import java.io.File;

public class VideoRenameDialog {
    /**
     * Old path and title from the last createRenameDialog call; renaming and path building all
     * read sOldFilePath.
     */
    private static String sOldFileTitle;
    private static String sOldFilePath;
    private static Context sContext;
    private static String sIllegalCharMessage;
    /**
     * Dialog objects are replaced on each createRenameDialog call; the listeners and menu handlers
     * read them through these fields rather than capturing them.
     */
    private static NearBottomSheetDialog sDialog;
    private static NearEditText sEditText;
    private static MenuItem sSaveMenuItem;
    private static View sRootView;
    /**
     * Times of the last toast for back, outside tap and pull-down; each gesture keeps its own 2000
     * ms window.
     */
    private static long sLastBackToastTime;
    private static long sLastOutsideToastTime;
    private static long sLastPanelToastTime;

    /**
     * One watcher instance is shared by every dialog, so its fields carry over between edits and
     * between dialogs.
     */
    private static TextWatcher sTextWatcher = new TextWatcher() {
        private String mReplaceStr = "";
        private String mInsertStr = "";
        private int mStart = 0;
        private int mCount = 0;
        // Counts beforeTextChanged calls in one edit round; afterTextChanged resets it to 0.
        private int mModifyTimes = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mModifyTimes++;
            // The replaced text is saved so that an illegal insertion can be undone by putting it
            // back.
            mReplaceStr = s.subSequence(start, count + start).toString();
            LogUtils.debug("VideoRenameView", "beforeTextChanged, mModifyTimes= " + mModifyTimes + ", mReplaceStr= " + mReplaceStr);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.debug("VideoRenameView", "onTextChanged, file name = " + s.toString());
            LogUtils.debug("VideoRenameView", "start= " + start + ", before= " + before + ", count= " + count);
            mStart = start;
            mCount = count;
            // Records where the new text went and what it was, for the check in afterTextChanged.
            mInsertStr = s.subSequence(start, count + start).toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.debug("VideoRenameView", "afterTextChanged, mStart= " + mStart + ", mCount= " + mCount + ", mInsertStr= " + mInsertStr + ", mModifyTimes=" + mModifyTimes);

            // Save follows emptiness only; trimming happens on save, so text made only of spaces
            // still enables Save.
            if (TextUtils.isEmpty(s)) {
                setSaveEnabled(false);
            } else {
                setSaveEnabled(true);
            }

            // The s.replace below fires this watcher again from inside this call. That nested
            // round raises mModifyTimes to 2, so it does not revert a second time. Example:
            // pasting 3 characters at index 5 over nothing gives mStart 5, mCount 3 and
            // mReplaceStr "", and a flagged paste is removed by replace(5, 8, "").
            if (mModifyTimes == 1 && mCount > 0 && hasIllegalCharacter(mInsertStr)) {
                s.replace(mStart, mStart + mCount, mReplaceStr);
                VideoUtils.showToast(sContext, getIllegalCharMessage());
            }
            mModifyTimes = 0;
        }
    };

    static String getIllegalCharMessage() {
        return sIllegalCharMessage;
    }

    public static NearEditText getEditText() {
        return sEditText;
    }

    public static NearBottomSheetDialog getDialog() {
        return sDialog;
    }

    /**
     * Empty or null text counts as legal without calling either check; otherwise the file-name
     * rule and the emoji check are combined with OR.
     */
    private static boolean hasIllegalCharacter(String str) {
        boolean z = false;
        boolean bFileDynamic = false;
        boolean bEmoji = false;
        if (!TextUtils.isEmpty(str)) {
            bFileDynamic = ColorTextUtils.containsIllegalCharFileName(str);
            bEmoji = EmojiDetector.containsEmoji(str);
        }

        LogUtils.debug("VideoRenameView", "hasIllegalCharacter, bFileDynamic=" + bFileDynamic + ", bEmoji=" + bEmoji);

        if (bFileDynamic || bEmoji) {
            z = true;
        }
        return z;
    }

    public static void dismissDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
    }

    /**
     * While Save is enabled, the first pull-down after 2000 ms shows a toast and returns true. A
     * second pull within 2000 ms, or any pull with Save disabled, returns false. The callback
     * reads sSaveMenuItem, which setupMenu assigns right after this in createRenameDialog.
     */
    private static void setupPanelPullDownHint(final Context context) {
        if (null != sDialog) {
            ((NearBottomSheetBehavior) sDialog.getBehavior())
                    .setOnPullDownListener(() -> {
                        boolean banCollapseDlg = false;
                        if (sSaveMenuItem.isEnabled()) {
                            long now = System.currentTimeMillis();
                            if (now - sLastPanelToastTime > 2000) {
                                sLastPanelToastTime = System.currentTimeMillis();
                                Toast.makeText(context, context.getString(R.string.panel_pull_down_toast), Toast.LENGTH_SHORT).show();
                                banCollapseDlg = true;
                            }
                        }
                        return banCollapseDlg;
                    });
        }
    }

    /**
     * Fills the static state from the video's path and title; a result other than a two-element
     * array leaves both null. An empty path returns before the edit text gets text, the watcher or
     * the length filter, and createRenameDialog then stops too.
     */
    private static void initRenameState(Context context, long videoID) {
        sContext = context;

        sIllegalCharMessage = context.getResources().getString(R.string.illegal_input_char);

        sRootView = LayoutInflater.from(context).inflate(R.layout.video_rename_dialog_layout, null);
        sEditText = (NearEditText) sRootView.findViewById(R.id.video_rename_dialog_edit);
        sEditText.setFastDeletable(true);
        String[] filePathList = VideoUtils.getFilePathAndTitle(context, videoID);
        sOldFilePath = null;
        sOldFileTitle = null;
        if (filePathList != null && filePathList.length == 2) {
            sOldFilePath = filePathList[0];
            sOldFileTitle = filePathList[1];
        }

        if (TextUtils.isEmpty(sOldFilePath)) {
            return;
        }

        // Strips folder and extension: /dir/My.Clip.mp4 becomes My.Clip.mp4 and then My.Clip,
        // since only the last dot is cut.
        String newfilename = sOldFilePath;
        int pos = newfilename.lastIndexOf('/');
        if (pos >= 0) {
            newfilename = newfilename.substring(pos + 1);
        }
        pos = newfilename.lastIndexOf('.');
        if (pos >= 0) {
            newfilename = newfilename.substring(0, pos);
        }
        // Text is set before the watcher is added, so the prefill does not run the
        // illegal-character check.
        sEditText.setText(newfilename);

        LogUtils.debug("VideoRenameView", "sOldFilename= " + sOldFilePath + ", mShowName= " + newfilename);

        // The cursor is capped at 50, the same limit the length filter enforces below.
        if (newfilename.length() < 50) {
            sEditText.setSelection(newfilename.length());
        } else {
            sEditText.setSelection(50);
        }
        sEditText.setSelectAllOnFocus(true);
        sEditText.invalidate();
        sEditText.addTextChangedListener(sTextWatcher);
        ColorTextUtils.addLengthInputFilter(sEditText, 50, Toast.makeText(sContext, sContext.getString(R.string.input_exceed_limit), Toast.LENGTH_SHORT));
        sEditText.requestFocus();
    }

    /**
     * Cancel always dismisses. Save trims the text, rejects empty names and existing targets, and
     * on a successful rename dismisses and refreshes the list activity if it is still alive. Both
     * handlers return true to consume the click, and a failed rename keeps the dialog open.
     */
    private static void setupMenu(final Context context, View view, final long videoID) {
        NearToolbar toolbar = (NearToolbar) view.findViewById(R.id.normal_bottom_sheet_toolbar);
        toolbar.setTitle(context.getString(R.string.rename));
        toolbar.setIsTitleCenterStyle(true);
        toolbar.inflateMenu(R.menu.menu_first_panel_editable);
        Menu menu = toolbar.getMenu();
        MenuItem cancel_item = menu.findItem(R.id.menu_cancel);
        cancel_item.setEnabled(true);
        cancel_item.setOnMenuItemClickListener(item -> {
            LogUtils.debug("VideoRenameView", "Cancel pressed! Close Dialog");
            sDialog.dismiss();
            return true;
        });
        sSaveMenuItem = menu.findItem(R.id.menu_save);
        sSaveMenuItem.setOnMenuItemClickListener(item -> {
            final String name = sEditText.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                VideoUtils.showToastById(sContext, R.string.file_name_null);
            } else {
                if (sOldFilePath == null) {
                    sOldFilePath = VideoUtils.getFilePathById(context, videoID);
                }
                LogUtils.debug("VideoRenameView", "mOldFilename2 = " + sOldFilePath + "  newName = " + name);
                if (isFileNameExists(name)) {
                    VideoUtils.showToastById(context, R.string.already_exist_rename);
                } else {
                    if (renameFile(context)) {
                        sDialog.dismiss();
                        // sContext may be any Context; only a VideoListActivity that is neither
                        // finishing nor destroyed is told to leave mark mode and reload its
                        // cursor.
                        if ((sContext instanceof VideoListActivity)) {
                            VideoListActivity videoListActivity = (VideoListActivity) sContext;
                            if (!videoListActivity.isFinishing() && !videoListActivity.isDestroyed()) {
                                LogUtils.debug("VideoRenameView", "closeDialog, save ok!");
                                videoListActivity.switchMarkMode(false);
                                videoListActivity.reloadVideoCursor();
                            }
                        }
                    }
                    LogUtils.debug("VideoRenameView", "rename(context, id);");
                }
            }
            return true;
        });
    }

    /**
     * A name that maps to the current path is not treated as taken, so renameFile can show the
     * no-change message instead.
     */
    private static boolean isFileNameExists(String name) {
        boolean bExists = false;
        final String newFilePath = buildNewFilePath(name);
        if (!sOldFilePath.equals(newFilePath)) {
            File newFile = new File(newFilePath);
            bExists = newFile.exists();
        }
        return bExists;
    }

    /**
     * Keeps the old folder and extension and swaps only the base name: /d/a.mp4 with name b gives
     * /d/b.mp4. The extension is kept only when the last dot follows the last slash, so /d.x/file
     * gives /d.x/ plus the name and no extension.
     */
    private static String buildNewFilePath(String name) {
        String folder = null;
        String ext = "";

        int pos = sOldFilePath.lastIndexOf('/');
        if (pos >= 0) {
            folder = sOldFilePath.substring(0, pos + 1);
        }

        pos = sOldFilePath.lastIndexOf('.');
        if (pos > sOldFilePath.lastIndexOf('/')) {
            ext = sOldFilePath.substring(pos);
        }

        return folder + name + ext;
    }

    /**
     * Returns true only after File.renameTo succeeds. An unchanged path shows the no-change toast
     * and a failed rename shows the failure toast; both return false.
     */
    private static boolean renameFile(final Context context) {
        boolean rename = false;
        if (sEditText != null && sEditText.getText() != null) {
            final String name = sEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(sOldFilePath)) {
                final String newFilePath = buildNewFilePath(name);
                if (newFilePath.equals(sOldFilePath)) {
                    LogUtils.warn("VideoRenameView", "sOldFilePath equals to newFilePath, so no change.");
                    VideoUtils.showToastById(context, R.string.no_modify_rename);
                } else {
                    File oldFile = new File(sOldFilePath);
                    if (TextUtils.isEmpty(newFilePath) || !oldFile.renameTo(new File(newFilePath))) {
                        VideoUtils.showToastById(context, R.string.rename_failed);
                    } else {
                        // Both the old and the new path are scanned, so the media index is updated
                        // for the vanished path as well as the renamed file.
                        MediaScannerConnection.scanFile(context, new String[]{sOldFilePath, newFilePath}, null, null);
                        rename = true;
                    }
                }
            } else {
                LogUtils.warn("VideoRenameView", "name or sOldFilename is empty.");
            }
        } else {
            LogUtils.warn("VideoRenameView", "sFileNameEditor or sFileNameEditor.getText() is null.");
        }

        return rename;
    }

    /**
     * Null-checked because the watcher can run before setupMenu has created the Save item.
     */
    public static void setSaveEnabled(boolean enabled) {
        if (sSaveMenuItem != null) {
            sSaveMenuItem.setEnabled(enabled);
        }
    }

    /**
     * Entry point that rebuilds all static state and returns without a dialog when no path was
     * found. setupMenu has to finish before any back, outside-tap or pull-down event, since those
     * handlers read sSaveMenuItem without a null check.
     */
    public static void createRenameDialog(Context context, long videoID) {
        LogUtils.debug("VideoRenameView", "createRenameDialog, sOldFilename = " + sOldFilePath);

        sContext = context;
        initRenameState(context, videoID);

        if (TextUtils.isEmpty(sOldFilePath)) {
            return;
        }

        sDialog = new NearBottomSheetDialog(context, R.style.NXDefaultBottomSheetDialog);
        sDialog.setContentView(sRootView);
        // Forces the soft keyboard open when the sheet appears and pans the window instead of
        // resizing it.
        sDialog.setOnShowListener(dialog -> {
            final Window window = sDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });
        // On ACTION_UP with save enabled, the first tap shows a toast, and a second tap within
        // 2000 ms dismisses. With save disabled, it dismisses at once. The nudge call is posted so it
        // runs after this touch event.
        sDialog.setOnOutsideTouchListener((dialog, motionEvent) -> {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                if (sSaveMenuItem.isEnabled()) {
                    long now = System.currentTimeMillis();
                    if (now - sLastOutsideToastTime > 2000) {
                        sLastOutsideToastTime = System.currentTimeMillis();
                        sRootView.post(() -> {
                                    sDialog.nudge();
                                }
                        );
                        Toast.makeText(context, context.getString(R.string.panel_click_outside_again_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        sDialog.dismiss();
                    }
                } else {
                    sDialog.dismiss();
                }
            }
            return true;
        });
        // With Save enabled, the first back release after 2000 ms makes the dialog non-cancelable,
        // nudges it and shows a toast; a second release within 2000 ms makes it cancelable again.
        // Returning false lets the dialog's default back handling run, which honours the
        // cancelable flag set here.
        sDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (sSaveMenuItem.isEnabled()) {
                        long now = System.currentTimeMillis();
                        if (now - sLastBackToastTime > 2000) {
                            sDialog.setCancelable(false);
                            sLastBackToastTime = System.currentTimeMillis();
                            sRootView.post(() -> {
                                        sDialog.nudge();
                                    }
                            );
                            Toast.makeText(context, context.getString(R.string.panel_back_toast), Toast.LENGTH_SHORT).show();
                        } else {
                            sDialog.setCancelable(true);
                        }
                    }
                }
            }
            return false;
        });
        // Shown before the menu is set up; setupMenu then fills the toolbar inside the root view
        // that is already attached.
        sDialog.show();

        setupPanelPullDownHint(context);
        setupMenu(context, sRootView, videoID);
    }
}
