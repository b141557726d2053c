/*
 * Supplies the pages of a video pager, one LocalVideoFragment per LocalVideoInfo in its list, and
 * relays each page's callbacks outward. Each fragment gets its video, its position and the
 * adapter's current source settings as arguments, and has this adapter as its listener. Every
 * callback then goes to the VideoPageListener set with setListener, or is dropped if none is set.
 * setSource and setFromVideoList affect only fragments created after the call, because getItem
 * reads them when it builds the arguments.
 */
package com.oplus.video.callback;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.logging.Logger;

import com.oplus.video.model.LocalVideoInfo;
import com.oplus.video.ui.LocalVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerAdapter extends FragmentStatePagerAdapter implements VideoPageListener {
    private final List<LocalVideoInfo> videoList;
    private final String TAG = VideoPagerAdapter.class.getSimpleName();
    private VideoPageListener listener;
    private boolean fromVideoList;
    /**
     * These defaults go into page arguments until setSource replaces them.
     */
    private int source = 1;
    private String rpageId = "";
    private final int cursorIndex;
    public VideoPagerAdapter(FragmentManager fm, int cursorIndex) {
        super(fm);
        this.cursorIndex = cursorIndex;
        videoList = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the list size yields no fragment; with one video, position 1
        // returns null.
        if (position >= videoList.size()) {
            Logger.warn(TAG, "getItem position bigger");
            return null;
        }
        LocalVideoFragment fragment = new LocalVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video", videoList.get(position));
        bundle.putInt("position", position);
        bundle.putInt("source", source);
        bundle.putInt("cur_video_cursor_index", cursorIndex);
        bundle.putString("rpageID", rpageId);
        bundle.putBoolean("isFromVideoList", fromVideoList);
        fragment.setArguments(bundle);
        // The fragment reports its events to this adapter, which forwards them to listener.
        fragment.setVideoListener(this);
        return fragment;
    }

    public void setListener(VideoPageListener listener) {
        this.listener = listener;
    }

    public void setFromVideoList(boolean fromVideoList) {
        this.fromVideoList = fromVideoList;
    }

    public void setSource(int source, String rpageId) {
        this.source = source;
        this.rpageId = rpageId;
    }

    @Override
    public int getCount() {
        return videoList.size();
    }

    /**
     * Replaces the whole list with a single video. notifyDataSetChanged makes the pager call
     * getItemPosition for each existing page to keep or recreate it.
     */
    public void setVideo(LocalVideoInfo video) {
        if (videoList != null) {
            videoList.clear();
            videoList.add(video);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayerStart() {
        if (listener != null) {
            listener.onPlayerStart();
        }
    }

    @Override
    public void setImageVisible(boolean show, ImageView coverView) {
        if (listener != null) {
            listener.setImageVisible(show, coverView);
        }
    }

    @Override
    public void onPlayerStop() {
        if (listener != null) {
            listener.onPlayerStop();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions no longer backed by the list are left alone. If the list drops from three
        // videos to one, positions 1 and 2 skip the superclass removal.
        if (position > videoList.size() - 1) {
            return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public void onFullscreenChanged(boolean full) {
        if (listener != null) {
            listener.onFullscreenChanged(full);
        }
    }

    @Override
    public void onItemSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onPageChanged(int position) {
        if (listener != null) {
            listener.onPageChanged(position);
        }
    }

    @Override
    public void onPlayProgress(int pos) {
        if (listener != null) {
            listener.onPlayProgress(pos);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 marks a page whose video is no longer in the list
        if (object instanceof LocalVideoFragment) {
            LocalVideoInfo video = ((LocalVideoFragment) object).getVideo();
            if (video != null && videoList != null) {
                // Matching goes through LocalVideoInfo.equals, which compares local paths. A page
                // therefore keeps its index when the list holds a different object with the same
                // path.
                int indexOf = videoList.indexOf(video);
                return indexOf >= 0 ? indexOf : -2;
            }
        }
        return -2;
    }

    @Override
    public void onLoadMore() {
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the pager no saved fragment states from this adapter to restore.
        return null;
    }
}
