/*
 * Binds a cursor of local videos to list rows and can insert one ad row into the list. Each row
 * shows the name, the saved position and duration, the date, a thumbnail, a DRM icon and a
 * checkbox. A thumbnail missing from the cache is loaded on the shared executor and posted back
 * through the adapter's handler. Selection is kept as a map from video id to a flag; the count, id
 * and delete methods all read that map. The ad callbacks switch ad visibility and refresh the
 * list, which changes the row count and the position mapping in getView.
 */
package com.oplus.video.mycenter.view;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.oplus.video.AdManager;
import com.oplus.video.DialogCallback;
import com.oplus.video.basic.component.VideoApplication;
import com.oplus.video.system.ResultCallback;
import com.oplus.video.system.Supplier;
import com.oplus.video.system.castcontrol.ThumbnailHelper;
import com.oplus.video.system.threadpool.AsyncExecutor;
import com.oplus.video.system.threadpool.SparseLongBooleanArray;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.TimeUtils;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class LocalVideoAdapter extends ResourceCursorAdapter {

    /**
     * Created in the constructor with no Looper argument, so posted thumbnail work runs on the
     * thread that built the adapter.
     */
    private Handler handler;
    private Drawable placeholderDrawable;
    private AsyncExecutor imageLoader;
    /**
     * Maps video id to a selected flag. Entries are set to false rather than removed until
     * deleteSelectedVideos clears the map, so the selected total must be counted from the values,
     * not from the size.
     */
    private SparseLongBooleanArray selectionSet;
    private ListView listView;
    private Context context;
    private boolean choiceMode;
    private int layoutDirection;
    private boolean isFirstBind = false;
    private boolean isRecycling = false;
    private boolean isScrolling = false;
    private boolean isDeleting = false;

    /**
     * Ids of cursor rows whose column 10 equals 1; hasBookmarkSelected reads it. It is filled only
     * when DRM is supported.
     */
    private HashSet<Long> mBookmarkIds;

    private float touchStartX = Integer.MIN_VALUE;
    private float touchStartY = Integer.MIN_VALUE;
    private Drawable selector;

    /**
     * Every callback except onShow changes ad visibility and then calls notifyDataSetChanged.
     * getCount adds the ad row only while the ad is visible, so the list must rebind after each
     * change.
     */
    private DialogCallback statusListener = new DialogCallback() {
        @Override
        public void onShow() {

        }

        @Override
        public void onHide() {
            AdManager.getInstance().getRequestAdapter().setAdVisible(false);
            notifyDataSetChanged();
        }

        @Override
        public void onConfirm() {
            AdManager.getInstance().getRequestAdapter().setAdVisible(true);
            notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
            AdManager.getInstance().getRequestAdapter().setAdVisible(false);
            notifyDataSetChanged();
        }

        @Override
        public void dismiss() {
            AdManager.getInstance().getRequestAdapter().setAdVisible(false);
            AdManager.getInstance().getRequestAdapter().releaseAd(AdManager.getInstance().getRequestAdapter().getItemPosId());
            notifyDataSetChanged();
        }
    };

    /**
     * A view is a placeholder only when it carries a ViewHolder with the flag set; getView sets
     * that flag on ad rows. An untagged or null view is not a placeholder.
     */
    private boolean isPlaceholderView(View convertView) {
        if (null == convertView) {
            return false;
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (null == holder) {
            return false;
        }

        return holder.isPlaceholder;
    }

    private void applyCheckVisibility(ViewHolder holder) {
        holder.checkBox.setVisibility(choiceMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Caches a row's child views and the id it is bound to, so bindView avoids repeated
     * findViewById calls and late thumbnail results can be matched to the row.
     */
    private static class ViewHolder {
        long videoId;
        TextView nameView;
        boolean isPlaceholder = false;

        TextView bookmarkView;
        TextView timeView;
        ImageView thumbView;
        ImageView drmIconView;
        CheckBox checkBox;
        RelativeLayout rootLayout;
        ChoiceLayout choiceLayout;
        RelativeLayout rightLayout;
    }

    /**
     * Carries one thumbnail load's result back to the row that asked for it. It implements both
     * the executor's result callback and the Runnable that is posted to the handler.
     */
    private class ThumbnailCallback implements Runnable, ResultCallback<Bitmap> {

        long videoId;
        ViewHolder viewHolder;
        Supplier<Bitmap> future;

        public ThumbnailCallback(long videoId, ViewHolder holder) {
            viewHolder = holder;
            this.videoId = videoId;
        }

        @Override
        public void onResult(Supplier<Bitmap> future) {
            this.future = future;
            if (videoId == viewHolder.videoId) {
                LogUtils.debug("LocalVideoAdapter", "onFutureDone, mVideoId=mViewHolder.mVideoId=" + videoId);
                handler.post(this);
            }
        }

        @Override
        public void run() {
            Bitmap bitmap = future.get();
            if (bitmap != null) {
                viewHolder.thumbView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Passes autoRequery true to the superclass, collects bookmark ids from the first cursor, and
     * creates the ad loader only when ads are enabled.
     */
    public LocalVideoAdapter(Context context, int layout, Cursor cursor) {
        super(context, layout, cursor, true);
        this.context = context;
        this.handler = new Handler();
        this.selectionSet = new SparseLongBooleanArray();
        this.mBookmarkIds = new HashSet<Long>();
        this.imageLoader = ((VideoApplication) this.context.getApplicationContext()).getAsyncExecutor();
        this.placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);
        layoutDirection = context.getResources().getConfiguration().getLayoutDirection();

        loadBookmarkIds();
        if (AdManager.getInstance().isEnabled()) {
            AdManager.getInstance().getRequestAdapter().createAdLoader(context, statusListener, AdManager.getInstance().getRequestAdapter().getItemPosId());
        }
    }

    /**
     * Scans every row from the start of the cursor and adds the ids whose column 10 is 1. It adds
     * to the existing set, and it returns early when DRM is not supported or the cursor is empty.
     */
    private void loadBookmarkIds() {
        if (!VideoUtils.isDrmSupported()) {
            return;
        }
        Cursor cursor = getCursor();
        if (!VideoUtils.isCursorNotEmpty(cursor)) {
            return;
        }

        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            if (cursor.getInt(10) == 1) {
                long videoId = cursor.getLong(0);
                mBookmarkIds.add(videoId);
            }
        }
    }

    /**
     * Sets to false every id in the selection map that no longer appears in the cursor, so
     * vanished videos stop counting. For example, with selections {5:true, 7:true} and cursor ids
     * 5 and 9, id 7 becomes false and the count drops to 1.
     */
    private void syncSelectionWithCursor(Cursor cursor) {
        ArrayList<Long> removedIdList = new ArrayList<>();
        for (int i = 0; i < selectionSet.size(); ++i) {
            removedIdList.add(selectionSet.keyAt(i));
            LogUtils.debug("LocalVideoAdapter", "updateSelectedList removedIdList add id:" + selectionSet.keyAt(i));
        }
        LogUtils.debug("LocalVideoAdapter", "updateSelectedList removedIdList size:" + removedIdList.size());

        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long videoID = cursor.getLong(0);
            if (selectionSet.indexOfKey(videoID) >= 0) {
                // videoID is a long, so it is boxed and this removes the matching value, not the
                // element at an index.
                removedIdList.remove(videoID);
            }
        }
        for (int i = 0; i < removedIdList.size(); ++i) {
            selectionSet.put(removedIdList.get(i), false);
            LogUtils.debug("LocalVideoAdapter", "updateSelectedList removedIdList =" + removedIdList.get(i) + "=value" + "=false");
        }
        LogUtils.debug("LocalVideoAdapter",
                "updateSelectedList finish mSelectedList.size()=" + selectionSet.size() + ",cursor.getCount()=" +
                        cursor.getCount() + ",removedIdList.size()=" + removedIdList.size());
    }

    @Override
    public void bindView(final View view, Context context, Cursor cursor) {
        // Rows built outside newView carry no holder and are left unbound.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            return;
        }
        // Columns are read by index: 0 id, 3 duration, 4 playback position (bookmark), 9 date,
        // 10 DRM flag. The cursor projection must keep this order.
        final long videoId = cursor.getLong(0);
        holder.videoId = videoId;

        holder.nameView.setText(VideoUtils.getFileNameWithNoSuffix(cursor));

        String bookmarkString = null;
        int bookmark = cursor.getInt(4);
        if (bookmark > 0) {
            bookmarkString = TimeUtils.formatDuration(context, bookmark);
        }
        // With a saved position the text is the position, a slash, then the duration; without
        // one, only the duration is shown.
        int duration = cursor.getInt(3);
        if (duration > 0) {
            String bookmarktext = "";
            if (bookmarkString != null) {
                bookmarktext += bookmarkString + "/";
            }
            bookmarktext += TimeUtils.formatDuration(context, duration);
            holder.bookmarkView.setText(bookmarktext);
        } else {
            holder.bookmarkView.setText("");
        }

        // Column 9 holds seconds, which Date needs as milliseconds; for example, 1,000,000 becomes
        // 1,000,000,000.
        long dateTaken = cursor.getLong(9);
        String time = formatDate(new Date(dateTaken * 1000));
        holder.timeView.setText(time);

        Bitmap bitmap = ThumbnailHelper.getCachedThumbnail(videoId, MediaStore.Video.Thumbnails.MINI_KIND);
        LogUtils.debug("LocalVideoAdapter", "bindView, mIsScroll=" + isScrolling + ", mIsDeleting=" + isDeleting + " bitmap=" + bitmap);
        // A cached thumbnail is shown at once. If none is cached, the default icon is shown and a
        // background load is queued, but not while the list is scrolling.
        if (null == bitmap && !isScrolling) {
            imageLoader.submit(new AsyncExecutor.Task<Bitmap>() {

                @Override
                public Bitmap run(AsyncExecutor.Canceller cancller) {
                    // The flags are checked again when the task runs, because a scroll or delete
                    // may have started while it waited in the queue.
                    if (isScrolling || isDeleting) {
                        return null;
                    }
                    return ThumbnailHelper.loadThumbnail(LocalVideoAdapter.this.context, videoId, MediaStore.Video.Thumbnails.MINI_KIND);
                }
            }, new ThumbnailCallback(videoId, holder));
        }
        int margin = R.dimen.video_name_margin_end_idle;
        if (bitmap != null) {
            holder.thumbView.setImageBitmap(bitmap);
        } else {
            Drawable drawable = this.context.getDrawable(R.drawable.video_default_mini_icon);
            holder.thumbView.setImageDrawable(drawable);
        }

        if (VideoUtils.isDrmSupported()) {
            int isdrm = 0;
            try {
                // If column 10 cannot be read, isdrm stays 0 and the DRM icon is hidden.
                isdrm = cursor.getInt(10);
            } catch (Exception e) {
            }
            holder.drmIconView.setVisibility(isdrm == 1 ? View.VISIBLE : View.GONE);
        }

        if (choiceMode) {
            boolean isSelected = selectionSet.get(videoId);
            holder.checkBox.setChecked(isSelected);
            margin = R.dimen.video_name_margin_end_choosed;
        } else {
            holder.checkBox.setChecked(false);
        }
        // The checkbox visibility is applied 50 ms later by posting on the checkbox, not during
        // the bind.
        holder.checkBox.postDelayed(() -> applyCheckVisibility(holder), 50);
        if (choiceMode && holder.choiceLayout.isChecked()) {
            holder.rootLayout.setBackgroundColor(this.context.getResources().getColor(R.color.list_layout_bg));
        } else {
            holder.rootLayout.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
        layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(margin));
        holder.nameView.setLayoutParams(layoutParams);
        holder.nameView.requestLayout();
    }

    @Override
    public void changeCursor(Cursor cursor) {
        super.changeCursor(cursor);
        loadBookmarkIds();
    }

    /**
     * Sets every id in the current cursor to false; ids that are not in the cursor keep their
     * flags. It does not refresh the list.
     */
    public void deselectAll() {
        Cursor cursor = getCursor();
        if (!VideoUtils.isCursorNotEmpty(cursor)) {
            return;
        }

        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long videoId = cursor.getLong(0);
            selectionSet.put(videoId, false);
            LogUtils.debug("LocalVideoAdapter", "selete cancelAll id:" + videoId + ",is selete =:" + selectionSet.get(videoId));
        }
    }

    /**
     * Deletes each selected video through its content URI, built from externalUri and the id.
     * Calls run synchronously on the caller's thread.
     */
    public void deleteSelectedVideos(ContentResolver resolver) {
        LogUtils.debug("LocalVideoAdapter", "deleteVideo, mIsSelected size=" + selectionSet.size());
        // The loop stops between deletions once the thread is interrupted. Videos that were not
        // reached are not deleted.
        for (int i = 0; !Thread.currentThread().isInterrupted() && (i < selectionSet.size()); i++) {
            boolean isSelected = selectionSet.valueAtIndex(i);
            LogUtils.debug("LocalVideoAdapter", "deleteVideo, index=" + i + ", isSelected=" + isSelected);
            if (isSelected) {
                long videoID = selectionSet.keyAt(i);
                LogUtils.debug("LocalVideoAdapter", "delete key=" + videoID);

                Uri uri = ContentUris.withAppendedId(VideoUtils.externalUri, videoID);
                LogUtils.debug("LocalVideoAdapter", "del uri:" + uri);
                resolver.delete(uri, null, null);

                selectionSet.put(videoID, false);
                LogUtils.debug("LocalVideoAdapter", "deleteVideo mSelectedList.put=key=" + videoID + "=value=" + false);
            }
        }

        // The map is cleared even after an interruption, so unreached selections are dropped.
        selectionSet.clear();
        LogUtils.info("LocalVideoAdapter", "deleteVideo, end.");
    }

    /**
     * The array length comes from getSelectedCount, which syncs with the cursor first, so the
     * number of true values matches the slots filled here. Ids appear in the map's index order.
     */
    public long[] getSelectedIds() {
        int len = getSelectedCount();
        long ids[] = new long[len];

        int j = 0;
        for (int i = 0; i < selectionSet.size(); ++i) {
            if (selectionSet.valueAtIndex(i)) {
                ids[j] = selectionSet.keyAt(i);
                ++j;
            }
        }
        return ids;
    }

    @Override
    public int getCount() {
        if (AdManager.getInstance().isEnabled() && AdManager.getInstance().getRequestAdapter().isAdVisible()) {
            int count = super.getCount();
            if (count > AdManager.getInstance().getMaxAdCount()) {
                return super.getCount() + 1;
            } else {
                return super.getCount();
            }
        } else {
            return super.getCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (AdManager.getInstance().isEnabled()) {
            if (AdManager.getInstance().getRequestAdapter().isAdPosition(position)) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        if (AdManager.getInstance().isEnabled()) {
            int viewType = getItemViewType(position);

            // Rows behind the ad slot map to the cursor position one earlier.
            if (viewType == 0) {
                if (AdManager.getInstance().getRequestAdapter().isAfterAdPosition(position)) {
                    --position;
                }
            } else {
                if (1 == viewType) {
                    // A new ad view is tagged as a placeholder, so it is rebuilt rather than
                    // reused if it is later passed in for a video row. A recycled ad view is
                    // returned unchanged.
                    if (convertView == null) {
                        result = AdManager.getInstance().getRequestAdapter().getAdViewAt(position);
                        ViewHolder holder = new ViewHolder();
                        holder.isPlaceholder = true;
                        if (result != null) {
                            result.setTag(holder);
                        }
                    }

                    if (result != null) {
                        return result;
                    }
                }
            }

        }
        // Passing a recycled ad view to super.getView would bind video data into the ad layout.
        // Instead, a new video row is built and bound at the cursor position.
        if (isPlaceholderView(convertView)) {
            getCursor().moveToPosition(position);
            result = newView(context, getCursor(), parent);
            bindView(result, context, getCursor());
        } else {
            result = super.getView(position, convertView, parent);
        }
        return result;
    }

    @Override
    public int getViewTypeCount() {
        return AdManager.getInstance().isEnabled() ? 2 : 1;
    }

    public int getCheckBoxResId() {
        return R.id.oplus_listview_scrollchoice_checkbox;
    }

    /**
     * Uses the default locale's short date style.
     */
    public String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    /**
     * Returns the first true entry in the map's index order, or -1 when nothing is selected.
     */
    public long getFirstSelectedId() {
        for (int i = 0; i < selectionSet.size(); ++i) {
            if (selectionSet.valueAtIndex(i)) {
                return selectionSet.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * When the map size differs from the cursor row count, ids missing from the cursor are set to
     * false first. Only true values are then counted.
     */
    public int getSelectedCount() {
        Cursor cursor = getCursor();
        if (cursor != null && !cursor.isClosed()) {
            if (selectionSet.size() != cursor.getCount()) {
                syncSelectionWithCursor(cursor);
            }
        }

        int count = 0;
        for (int i = 0; i < selectionSet.size(); ++i) {
            if (selectionSet.valueAt(i)) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Returns false without DRM support, with an empty selection or with no bookmark ids.
     * Otherwise it returns true when any selected id is a bookmark id.
     */
    public boolean hasBookmarkSelected() {
        if (!VideoUtils.isDrmSupported()) {
            return false;
        }

        if (selectionSet == null || selectionSet.size() == 0) {
            return false;
        }
        if (mBookmarkIds == null || mBookmarkIds.isEmpty()) {
            return false;
        }

        // Selecting as many videos as the list holds is taken to mean everything is selected.
        if (getSelectedCount() == getCount()) {
            return true; // selected all videos
        }

        for (int i = 0; i < selectionSet.size(); ++i) {
            if (selectionSet.valueAtIndex(i)) {
                if (mBookmarkIds.contains(selectionSet.keyAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isChoiceMode() {
        return choiceMode;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        ViewHolder holder = new ViewHolder();
        holder.checkBox = view.findViewById(R.id.oplus_listview_scrollchoice_checkbox);
        holder.thumbView = view.findViewById(R.id.thumb_icon);
        holder.nameView = view.findViewById(R.id.videoname);
        holder.bookmarkView = view.findViewById(R.id.bookmark);
        holder.drmIconView = view.findViewById(R.id.drm_icon);
        holder.timeView = view.findViewById(R.id.time);
        holder.rightLayout = view.findViewById(R.id.right_layout);
        holder.choiceLayout = view.findViewById(R.id.choice_layout);
        holder.rootLayout = view.findViewById(R.id.relative_layout);
        view.setTag(holder);
        return view;
    }

    /**
     * Writes the value under a fixed preferences key, and commit writes it synchronously.
     */
    public void saveLastPlaybackMark(long path) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("lastest_palyback_mark", path).commit();
    }

    /**
     * Sets every id in the current cursor to true; ids outside the cursor are left unchanged. It
     * does not refresh the list.
     */
    public void selectAll() {
        Cursor cursor = getCursor();
        if (!VideoUtils.isCursorNotEmpty(cursor)) {
            return;
        }

        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            long videoId = cursor.getLong(0);
            selectionSet.put(videoId, true);
            LogUtils.debug("LocalVideoAdapter", "seleteAll id:" + videoId + ",is selete =:" + selectionSet.get(videoId));
        }
    }

    public void setChoiceMode(boolean choice) {
        choiceMode = choice;
    }

    public void setDeleting(boolean isDeleting) {
        LogUtils.debug("LocalVideoAdapter", "setDeleting, mIsDeleting=" + this.isDeleting + ", isDeleting=" + isDeleting);
        this.isDeleting = isDeleting;
    }

    /**
     * The new flag is the inverse of the checkbox's displayed state, and the refresh then rebinds
     * the row from the map. Nothing changes outside choice mode or when the view has no checkbox.
     */
    public void toggleItemChecked(long itemId, View v) {
        CheckBox cb = (CheckBox) (v.findViewById(R.id.oplus_listview_scrollchoice_checkbox));
        if (choiceMode && cb != null) {
            selectionSet.put(itemId, !cb.isChecked());
            LogUtils.debug("LocalVideoAdapter", "setItemChecked mSelectedList.put=key=" + itemId + "=value=" + !cb.isChecked());
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the list and the selector drawable it has at the time of this call.
     */
    public void attachListView(ListView listView) {
        this.listView = listView;
        selector = listView.getSelector();
    }

}
