/*
 * onVideoCreate builds the list from a MediaStore cursor and needs listView and emptyView from
 * setUpContent to exist first. When ads are on, an ad row shifts list positions, and
 * cursorPosition maps each position back to a cursor row before a click uses it. markMode decides
 * the title, the menu inflated and which items are enabled. Every change to it goes through
 * switchMarkMode or updateMarkTitle, both of which invalidate the menu. reloadVideoCursor runs on
 * restart and after a delete; it swaps the cursor and recomputes the empty view and the ad
 * padding.
 */
package com.oplus.video.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.oplus.video.AdManager;
import com.oplus.video.DialogCallback;
import com.oplus.video.basic.component.VideoBaseActivity;
import com.oplus.video.mycenter.view.LocalVideoAdapter;
import com.oplus.video.mycenter.view.VideoDetailsPanel;
import com.oplus.video.mycenter.view.VideoRenameDialog;
import com.oplus.video.utils.FileUtils;
import com.oplus.video.utils.GlobalDeleteSoundUtil;
import com.oplus.video.utils.PermissionUtils;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

/**
 * The launcher's list of the device's videos. A tap plays the video; a long press or the edit item
 * starts the mark mode, whose menu selects all, renames, shows details or deletes.
 */
public class VideoListActivity extends VideoBaseActivity {
    /**
     * The request code given to VideoUtils.startPlayVideo when a tap opens the player.
     */
    private static final int REQUEST_PLAY = 1;
    /** The sound event GlobalDeleteSoundUtil plays the delete sound for. */
    private static final int SOUND_EVENT_DELETE = 11;

    private ListView listView;
    private View emptyView;
    private LocalVideoAdapter adapter;
    /**
     * When true, a tap toggles a row's selection instead of playing it, and the mark menu is
     * shown.
     */
    private boolean markMode;
    /**
     * Whether ads were on when this list was created: only then are its ad containers bound and
     * the install receiver registered. Ads turned on later (a ROM update, then the player) wait
     * for the next list.
     */
    private boolean adsShown;

    /**
     * Passed to loadAd. dismiss hides the slot and sets the list's padding to zero, and onConfirm
     * pads the list for the slot. The other events change nothing here.
     */
    private final DialogCallback bannerCallback = new DialogCallback() {
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public void dismiss() {
            AdManager.getInstance().getRequestAdapter().hideAdAndResetPadding(0, 0, listView);
        }

        @Override
        public void onConfirm() {
            updateAdPadding();
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void setUpContent() {
        setContentView(R.layout.video_list_activity);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    protected String[] getRequiredPermissions() {
        return PermissionUtils.getRequiredPermissions();
    }

    @Override
    protected void onVideoCreate() {
        AdManager.RequestAdAdapter ads = AdManager.getInstance().getRequestAdapter();
        // Read once. Later checks of adsShown stay consistent with what was bound here, even if
        // the setting changes.
        adsShown = AdManager.getInstance().isEnabled();
        if (adsShown) {
            ads.bindAdContainers(this);
            View slot = findViewById(R.id.ad_container_rl);
            // An image that loads after the ad shows changes the slot's height; the list's padding
            // follows it.
            slot.addOnLayoutChangeListener(
                    (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                        // oldBottom > oldTop skips the first layout, when the old bounds are
                        // empty. Example: 0..0 to 0..200 is skipped, while 0..200 to 0..260 calls
                        // updateAdPadding.
                        if (oldBottom > oldTop && bottom - top != oldBottom - oldTop) {
                            updateAdPadding();
                        }
                    });
            // Rows that scroll would pass under the slot: it hides until the next reload.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Only a finger drag counts, and only while the slot is visible and the list
                    // can scroll in some direction. A list that fits on the screen keeps its ad.
                    if (scrollState == SCROLL_STATE_TOUCH_SCROLL && slot.isShown()
                            && (view.canScrollList(1) || view.canScrollList(-1))) {
                        ads.hideAdAndResetPaddingOnScroll(0, 0, listView);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
        // The first cursor is given here. Later cursors arrive through changeCursor in
        // reloadVideoCursor.
        adapter = new LocalVideoAdapter(this, R.layout.video_list_item, queryVideos());
        adapter.attachListView(listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int row = cursorPosition(position);
            // The ad row maps to -1, so a tap on it is ignored.
            if (row < 0) {
                return;
            }
            if (markMode) {
                // Takes the id from the cursor row, not from the list position, so it is the id of
                // the video shown in the tapped row.
                adapter.toggleItemChecked(adapter.getItemId(row), view);
                updateMarkTitle();
            } else {
                // Hands the player the whole cursor with the row, not just the one video.
                VideoUtils.startPlayVideo(this, adapter.getCursor(), row, adapter.getItemId(row), 0, REQUEST_PLAY);
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            int row = cursorPosition(position);
            // A long press outside mark mode enters it with the pressed row checked. Inside mark
            // mode, or on the ad row, it does nothing.
            if (!markMode && row >= 0) {
                switchMarkMode(true);
                adapter.toggleItemChecked(adapter.getItemId(row), view);
                updateMarkTitle();
            }
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
        if (adsShown) {
            // Loaded only when the containers were bound above.
            ads.loadAd(bannerCallback, this);
        }
        // With no videos, the empty view replaces the list.
        updateEmptyView();
    }

    @Override
    protected void onVideoResume() {
        AdManager manager = AdManager.getInstance();
        // A new ad is requested only after the last request has expired, so returning to the
        // screen does not reload the ad each time.
        if (adsShown && manager.isRequestExpired()) {
            manager.getRequestAdapter().checkPermissionsAndRequestAd(adapter, this);
        }
    }

    @Override
    protected void onVideoRestart() {
        // Videos may have changed while the activity was stopped, so they are queried again.
        reloadVideoCursor();
    }

    @Override
    protected void onVideoDestroy() {
        if (adapter != null) {
            // Gives the adapter a null cursor, so the list no longer refers to the query's cursor
            // once the activity is gone.
            adapter.changeCursor(null);
        }
        AdManager manager = AdManager.getInstance();
        // Guarded by adsShown, so only what onVideoCreate bound and registered is released: both
        // ad positions and the install receiver.
        if (adsShown) {
            manager.getRequestAdapter().releaseAd(manager.getRequestAdapter().getFileListPosId());
            manager.getRequestAdapter().releaseAd(manager.getRequestAdapter().getItemPosId());
            manager.getReceiverRegistry().unregisterInstallReceiver(getApplicationContext());
        }
    }

    /**
     * The cursor row a list position shows: as LocalVideoAdapter.getView reads them, rows after
     * the ad are one earlier; -1 for the ad row.
     */
    private int cursorPosition(int position) {
        AdManager.RequestAdAdapter ads = AdManager.getInstance().getRequestAdapter();
        if (AdManager.getInstance().isEnabled() && ads.isAdPosition(position)) {
            return -1;
        }
        // Example with the ad at list position 2: positions 0 and 1 map to rows 0 and 1, position
        // 2 returns -1, and position 3 maps to row 2.
        return AdManager.getInstance().isEnabled() && ads.isAfterAdPosition(position) ? position - 1 : position;
    }

    private Cursor queryVideos() {
        // Always the external volume, sorted by the order VideoUtils.getVideoOrder returns.
        return VideoUtils.queryVideoList(this, VideoUtils.externalUri, 0, VideoUtils.getVideoOrder(this));
    }

    private void updateEmptyView() {
        // A null adapter, before onVideoCreate has run, counts as empty.
        boolean empty = adapter == null || adapter.getCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Queries the device's videos again and shows them. */
    public void reloadVideoCursor() {
        // Before onVideoCreate there is no adapter, so a reload at that point does nothing.
        if (adapter == null) {
            return;
        }
        adapter.changeCursor(queryVideos());
        updateEmptyView();
        // The video count may have changed, so the padding is recomputed.
        if (adsShown) {
            updateAdPadding();
        }
    }

    /**
     * Pads the list below the ad slot and the space under it. Outside 1 to getMaxAdCount() videos
     * AdManager's updateAdPadding would release the slot, which this list binds only once, so
     * there the slot is only hidden.
     */
    private void updateAdPadding() {
        AdManager.RequestAdAdapter ads = AdManager.getInstance().getRequestAdapter();
        int count = ads.getAdCount();
        // Example where getMaxAdCount() returns 3: counts of 1, 2 or 3 pad the list, while 0 or 4
        // hide the slot.
        if (count > 0 && count <= AdManager.getMaxAdCount()) {
            // The padding is the spacer view's layout height, so that view needs a fixed height. A
            // wrap or match value would be a negative constant.
            ads.updateAdPadding(findViewById(R.id.ad_container_rl_padding).getLayoutParams().height, 0, listView);
        } else {
            ads.hideAdAndResetPadding(0, 0, listView);
        }
    }

    /** Turns the mark mode on or off; leaving it clears the selection. */
    public void switchMarkMode(boolean on) {
        if (adapter == null) {
            return;
        }
        markMode = on;
        if (!on) {
            // The selection is cleared before the redraw below, so rows redraw unchecked.
            adapter.deselectAll();
        }
        adapter.setChoiceMode(on);
        adapter.notifyDataSetChanged();
        updateMarkTitle();
        invalidateOptionsMenu();
    }

    public boolean isMarkMode() {
        return markMode;
    }

    private void updateMarkTitle() {
        if (markMode) {
            // Example: with three rows selected, the title is video_list_selected_count filled
            // with 3.
            setTitle(getString(R.string.video_list_selected_count, adapter.getSelectedCount()));
        } else {
            setTitle(R.string.app_name);
        }
        // Invalidating rebuilds the menu, so onCreateOptionsMenu picks the menu for markMode and
        // onPrepareOptionsMenu enables items for the new count.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(markMode ? R.menu.video_list_mark : R.menu.video_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (markMode) {
            int selected = adapter.getSelectedCount();
            // Rename and details act on getFirstSelectedId, so they need exactly one selected row,
            // while delete needs at least one. Example: with two selected, only delete stays
            // enabled.
            menu.findItem(R.id.action_rename).setEnabled(selected == 1);
            menu.findItem(R.id.action_detail).setEnabled(selected == 1);
            menu.findItem(R.id.action_delete).setEnabled(selected > 0);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_video_edit) {
            switchMarkMode(true);
        } else if (id == R.id.action_select_all) {
            // Acts as a toggle. Example with 5 videos: 5 selected deselects them all, while 4
            // selected selects all 5.
            if (adapter.getSelectedCount() == adapter.getCursor().getCount()) {
                adapter.deselectAll();
            } else {
                adapter.selectAll();
            }
            adapter.notifyDataSetChanged();
            updateMarkTitle();
        } else if (id == R.id.action_rename) {
            VideoRenameDialog.createRenameDialog(this, adapter.getFirstSelectedId());
        } else if (id == R.id.action_detail) {
            showDetails(adapter.getFirstSelectedId());
        } else if (id == R.id.action_delete) {
            confirmDelete();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showDetails(long videoId) {
        VideoDetailsPanel panel = new VideoDetailsPanel();
        Bundle args = new Bundle();
        args.putLong("videoID", videoId);
        panel.setArguments(args);
        // Added on video_list_panel and to the back stack under "details", so onBackPressed pops
        // the panel before leaving mark mode.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.video_list_panel, panel, "details")
                .addToBackStack("details")
                .commit();
    }

    private void confirmDelete() {
        int count = adapter.getSelectedCount();
        // The message depends on how many videos are selected. Deletion runs only from the
        // positive button; cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(FileUtils.getDeleteConfirmMessage(count, this))
                .setPositiveButton(R.string.video_list_delete, (dialog, which) -> deleteSelected())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void deleteSelected() {
        // The deleting flag is on only while deleteSelectedVideos runs.
        adapter.setDeleting(true);
        adapter.deleteSelectedVideos(getContentResolver());
        adapter.setDeleting(false);
        GlobalDeleteSoundUtil.getInstance().refreshSwitch(this);
        GlobalDeleteSoundUtil.getInstance().dispatchSoundEvent(SOUND_EVENT_DELETE);
        // Leaving mark mode clears the selected ids of the deleted videos. The reload then shows
        // the remaining videos and fixes the empty view and the padding.
        switchMarkMode(false);
        reloadVideoCursor();
    }

    @Override
    public void onBackPressed() {
        // Back closes things in order: an open details panel first, then mark mode, then the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (markMode) {
            switchMarkMode(false);
        } else {
            super.onBackPressed();
        }
    }
}
