/*
 * Lets the user pick one local video and returns its content Uri to the caller. setUpContent
 * prepares the window and layout, and onVideoCreate builds the toolbar and list, then fills the
 * list through loadVideoList. The cursor field is shared by several methods: loadVideoList
 * replaces it, onVideoResume reads it to show or hide the empty view, and onVideoDestroy closes
 * it. Tapping a row sets RESULT_OK with the Uri and finishes. The cancel menu item finishes
 * without setting a result here, and both paths go through the overridden finish to get the same
 * exit animation.
 */
package com.oplus.video.mycenter.component;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.heytap.nearx.uikit.widget.list.NearListView;
import com.oplus.video.basic.component.VideoBaseActivity;
import com.oplus.video.mycenter.view.LocalVideoAdapter;
import com.oplus.video.utils.DeviceUtils;
import com.oplus.video.utils.LogUtils;
import com.oplus.video.utils.PermissionUtils;
import com.oplus.video.utils.ScreenUtils;
import com.oplus.video.utils.UserActionStatistics;
import com.oplus.video.utils.VideoUtils;
import com.sys.video.R;

/**
 * 视频选择Activity.
 */

public class VideoPickerActivity extends VideoBaseActivity {

    //视频列表
    private NearListView listView;

    //视频列表适配器
    private LocalVideoAdapter adapter;

    //toolbar
    private NearToolbar toolbar;

    //游标
    private Cursor cursor;

    //appbar布局
    private AppBarLayout appBarLayout;

    //无视频项
    private View empty;

    @Override
    protected String[] getRequiredPermissions() {
        return PermissionUtils.getRequiredPermissions();
    }

    @Override
    public void setUpContent() {
        // Only on devices with an immersive status bar: the window draws the system bar
        // backgrounds, content lays out under a transparent status bar, and the status bar icons
        // are made dark.
        if (DeviceUtils.supportsImmersiveStatusBar()) {
            getWindow().addFlags(WindowManager.
                    LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getColor(R.color.default_back_color));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            View decor = getWindow().getDecorView();
            getWindow().addFlags(WindowManager.
                    LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // OR-ing with the current flags keeps LAYOUT_FULLSCREEN set above while adding the
            // light status bar flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.local_video_picker_list);
    }

    @Override
    public void onVideoCreate() {
        initToolbar();

        listView = (NearListView) findViewById(R.id.video_list_view);
        listView.setOnItemClickListener(itemClickListener);
        listView.setNestedScrollingEnabled(true);
        appBarLayout = (AppBarLayout) findViewById(R.id.abl);

        // The list padding depends on the app bar's measured height, which is known only after
        // layout, so the listener waits for it and removes itself at its first call so the padding
        // is applied once.
        appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                appBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, an app bar of 200 px plus a 24 px margin gives 224 px of top
                // padding, and the list is then scrolled by -224 so the first item starts below
                // the app bar.
                int paddingTop = appBarLayout.getMeasuredHeight()
                        + getResources().getDimensionPixelSize(R.dimen.first_item_margin_top);
                listView.setPadding(0, paddingTop, 0, 0);
                // Turning off clip-to-padding lets rows scroll up under the app bar instead of
                // being cut at the padding edge.
                listView.setClipToPadding(false);
                listView.smoothScrollByOffset(-paddingTop);
            }
        });
        // Because content lays out under the status bar, this padding keeps the toolbar below it.
        appBarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);

        empty = findViewById(R.id.empty_layout);
        // listView and empty must already be assigned, because loadVideoList uses both.
        loadVideoList();

        VideoUtils.setActivityLightStatusBar(this, !VideoUtils.isDarkMode(this));
    }

    @Override
    public void onVideoDestroy() {
        // The cursor lives for the whole activity because the adapter reads from it, so it is
        // closed only here or when loadVideoList replaces it.
        VideoUtils.closeSilently(cursor);
    }

    @Override
    public void onVideoPause() {
        UserActionStatistics.init(this);
    }

    @Override
    public void onVideoResume() {
        UserActionStatistics.flush(this);

        // Re-checks the held cursor on each resume so the empty view matches it, without querying
        // again.
        if (!VideoUtils.isCursorNotEmpty(cursor)) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Item picks and the cancel menu item both end here, so each of them plays this
        // transition.
        overridePendingTransition(R.anim.nx_zoom_fade_enter, R.anim.nx_push_down_exit);
    }

    /**
     * 视频列表条目点击
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            //获取本地视频对应的Uri
            Uri uri = VideoUtils.getVideoUri(l);
            Intent intent;
            intent = new Intent().setData(uri);
            // Grants the caller read access to the returned Uri so it can open the video.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置Activity结果为ok
            VideoPickerActivity.this.setResult(RESULT_OK, intent);
            //关闭Activity
            VideoPickerActivity.this.finish();
        }
    };

    /**
     * 加载视频列表.
     */
    private void loadVideoList() {
        LogUtils.debug("VideoPickerActivity","getVideoList");
        // Closes any earlier cursor before it is replaced, so repeated loads do not leave cursors
        // open.
        VideoUtils.closeSilently(cursor);
        //查询视频获取cursor
        cursor = VideoUtils.queryVideos(this, VideoUtils.externalUri, 0);
        //游标级列表中初始视频数为0则显示空状态view
        if (!VideoUtils.isCursorNotEmpty(cursor)) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        //创建Adapter
        adapter = new LocalVideoAdapter(this, R.layout.video_list_item, cursor);
        //设置Adapter
        listView.setAdapter(adapter);

        adapter.attachListView(listView);
    }

    /**
     * 初始化toolbar.
     */
    private void initToolbar() {
        toolbar = (NearToolbar) findViewById(R.id.video_list_toolbar);
        toolbar.setTitle(R.string.choose_video);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setIsTitleCenterStyle(false);
        toolbar.setTitleTextAppearance(this, R.style.NormalTitleTextStyle);

        // The toolbar sits in an AppBarLayout, whose LayoutParams extend LinearLayout's; only the
        // height is changed.
        LinearLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.toolbar_normal_height);
        toolbar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //创建Menu
        getMenuInflater().inflate(R.menu.video_picker, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //获取菜单项id
        int id = item.getItemId();
        // Cancel closes the picker; super is still called for any default handling.
        if (id == R.id.action_cancel) {
            //关闭Activity
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
