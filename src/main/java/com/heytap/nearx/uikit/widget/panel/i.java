/*
 * A Fragment whose view is built in code: a vertical LinearLayout with a NearToolbar on top and a
 * FrameLayout below it. onCreateView creates and stores both, then onViewCreated passes the frame
 * to initView. A subclass's initView therefore always finds the toolbar and frame already made.
 * Before onCreateView runs, getToolbar and getContentView return null.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.heytap.nearx.uikit.widget.NearToolbar;

/**
 * A panel page: a toolbar above a content frame. Subclasses fill the frame in initView.
 */
public class i extends Fragment {
    private NearToolbar toolbar;
    private FrameLayout contentView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new NearToolbar(inflater.getContext());
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new FrameLayout(inflater.getContext());
        root.addView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has stored contentView, and again each time the view is created,
        // so initView may run more than once over the fragment's life.
        initView(contentView);
    }

    /**
     * Fills the content frame; the base panel leaves it empty.
     */
    public void initView(View contentView) {
    }

    public NearToolbar getToolbar() {
        return toolbar;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * The activity the panel is attached to, or null.
     */
    public Activity getLifecycleActivity() {
        return getActivity();
    }
}
