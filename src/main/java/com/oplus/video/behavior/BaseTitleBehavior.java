/*
 * Abstract coordinator behavior for an app bar whose title area collapses as a NearListView
 * scrolls. The two-argument constructor reads title, divider and app bar sizes, text sizes, font
 * weights and colors from resources. initViews then binds the toolbar, title, content layout and
 * divider, computes the header height and wires the list's scroll callbacks. Scroll-position
 * changes call the subclass hook onScrollUpdate. When a scroll comes to rest with the list offset
 * inside the header height, a spring starts, and its per-frame value changes are passed to
 * scrollListBy so the header snaps fully open or closed. The idle handler, the spring listener and
 * getListOffset share scrollOffset, spring and locationBuffer.
 */
package com.oplus.video.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.heytap.nearx.uikit.widget.list.NearListView;
import com.sys.video.R;
import font.TitleFontUtils;

/**
 * 统一的标题栏滚动共用逻辑基类
 * 
 * 封装了标题栏滚动的核心逻辑，包括：
 * 1. 滚动监听器的设置与管理
 * 2. 标题栏相关尺寸、文字大小、字重、颜色等参数的加载
 * 3. ListView内容与标题栏的同步滚动
 * 4. 弹簧动画实现滚动停止后的吸附效果
 * 
 * 子类可以通过覆盖抽象方法和受保护字段，自定义特定界面的滚动行为。
 */
public abstract class BaseTitleBehavior extends CoordinatorLayout.Behavior<AppBarLayout> {
    /**
     * Set only in loadDimensions, so it stays null on an instance made with the no-argument
     * constructor.
     */
    protected Context context;              // 应用上下文

    // 视图引用
    protected View headerView = null;             // 头部视图
    protected NearToolbar toolbar = null;         // 标题栏
    protected NearListView listView = null;       // 内容列表
    protected TextView titleView = null;          // 标题文本视图
    protected AppBarLayout appBarLayout = null;   // AppBar布局容器
    protected LinearLayout contentLayout = null;  // 标题栏内容布局
    protected View dividerLine = null;            // 分割线视图

    // 尺寸相关参数
    protected float titleMarginTop = 0;           // 标题栏初始顶部边距
    protected float titleWithSubtitleMarginTop = 0; // 带副标题时的顶部边距
    protected int alphaRangeChangeOffset = 0;     // 透明度变化范围偏移量
    protected int lineWidthRangeCountHeight = 0;  // 线条宽度变化高度范围计数

    // 通用布局参数
    protected int commonMargin = 0;               // 通用边距
    protected int dividerHeight = 0;              // 分割线高度
    /**
     * Window y that getListOffset compares the first visible list child against; loadDimensions
     * sets it to the app bar height plus the title height and bottom margin, and resetScrollState
     * lowers it by dividerHeight.
     */
    protected int scrollBaseline = 0;             // 滚动基准线/滚动起始阈值

    // 标题栏动画参数
    protected int titleInitHeight = 0;            // 标题初始高度
    protected int titleFinalHeight = 0;           // 标题最终高度
    protected int subtitleHeight = 0;             // 副标题高度
    protected int subtitleFinalMarginBottom = 0;  // 副标题最终底部边距
    protected int titleInitMarginBottom = 0;      // 标题初始底部边距
    protected int titleSwitchOffset = 0;          // 标题切换偏移量
    protected int titleEditModeMargin = 0;        // 标题编辑状态边距
    protected int titleWidthDiff = 0;             // 标题宽度变化参数
    protected int toolbarWidth = 0;               // 工具栏宽度

    // 文字大小和样式参数
    protected int titleInitTextSize = 0;         // 标题大小初始值
    protected int titleFinalTextSize = 0;        // 标题大小结束值
    protected int titleInitFontVariation = 0;    // 标题字重初始值
    protected int titleFinalFontVariation = 0;   // 标题字重结束值

    // 滚动状态管理
    protected int scrollOffset = 0;               // 上一次弹簧动画值
    protected int titleTextColor = 0;             // 标题文字颜色
    protected int subtitleTextColor = 0;          // 副标题文字颜色
    /**
     * Pixel length of the collapsible title area, from computeTitleHeight; the idle handler snaps
     * only when the list offset is at most this, and divides by it to find the halfway point.
     */
    protected float headerHeight = 0;            // 标题头部总高度
    /**
     * Category top padding plus the app bar layout height; it is the starting term of both
     * scrollBaseline and computeCollapsedOffset.
     */
    protected int appbarTotalHeight = 0;          // AppBar总高度
    private SpringSystem springSystem = SpringSystem.create();
    /**
     * Spring values are relative: each snap resets the current value to 0 and sets the end value
     * to the pixels still to scroll, and the listener scrolls the list by the change since the
     * last frame. Example: values 0, 12.7, 25.3, 30 give steps 12, 13 and 5, which add up to 30.
     */
    protected Spring spring = springSystem.createSpring(); // 弹簧动画实例
    private AbsListView.OnScrollListener scrollListener = null;
    private BaseSpringListener springListener = null;
    protected LinearLayout.LayoutParams titleLayoutParams = null;
    /**
     * Reused by getListOffset for getLocationInWindow results rather than allocated on each call;
     * index 1 holds the window y.
     */
    protected int[] locationBuffer = new int[2]; // 位置坐标缓冲区
    // 状态标志
    protected boolean hasSubtitle = false;        // 是否有副标题
    protected boolean titleCollapsed = false; // 折叠状态
    /**
     * When false, the idle handler skips the snap; resetScrollState sets it back to true.
     */
    protected boolean scrollEnabled = true; // 允许滚动

    /**
     * Leaves every resource-derived size at 0 and context null, because loadDimensions runs only
     * from the two-argument constructor.
     */
    public BaseTitleBehavior() {}

    /**
     * 计算折叠状态下的内容区域顶部Offset
     * <p>AppBar总高度 + 标题高度 + 标题底部边距 - 分割线高度</p>
     * @return 折叠状态下的滚动Offset
     */
    private int computeCollapsedOffset() {
        // Same sum as the initial scrollBaseline minus dividerHeight, e.g. 200 + 60 + 20 - 2 = 278
        // against a baseline of 280; resetScrollState stores it as the new baseline.
        return appbarTotalHeight + titleInitHeight + titleInitMarginBottom - dividerHeight;
    }

    /**
     * 加载资源尺寸并计算关键阈值参数
     * 
     * @param context 上下文
     */
    private void loadDimensions(Context context) {
        // 获取系统资源
        Resources resources = context.getResources();
        this.context = context;

        // 加载标准化尺寸参数
        commonMargin = resources.getDimensionPixelOffset(R.dimen.common_margin);
        lineWidthRangeCountHeight = resources.getDimensionPixelOffset(R.dimen.line_width_range_count_height);
        alphaRangeChangeOffset = resources.getDimensionPixelOffset(R.dimen.line_alpha_range_change_offset);
        dividerHeight = resources.getDimensionPixelOffset(R.dimen.divider_height);

        // 标题尺寸参数
        titleMarginTop = resources.getDimensionPixelOffset(R.dimen.toolbar_title_margin_top);
        titleWithSubtitleMarginTop = resources.getDimensionPixelOffset(R.dimen.toolbar_title_with_subtitle_margin_top);
        // The initial title height and bottom margin feed computeTitleHeight,
        // computeCollapsedOffset and scrollBaseline, so changing these resources moves every snap
        // threshold.
        titleInitHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_title_init_height);
        titleFinalHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_title_final_height);
        subtitleHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_subtitle_height);
        titleInitMarginBottom = resources.getDimensionPixelOffset(R.dimen.toolbar_title_init_margin_bottom);
        subtitleFinalMarginBottom = resources.getDimensionPixelOffset(R.dimen.toolbar_subtitle_final_margin_bottom);

        // 文字大小/样式参数
        titleInitTextSize = resources.getDimensionPixelSize(R.dimen.toolbar_title_init_text_size);
        titleFinalTextSize = resources.getDimensionPixelSize(R.dimen.toolbar_title_final_text_size);
        titleInitFontVariation = resources.getInteger(R.integer.toolbar_title_init_font_variation);
        titleFinalFontVariation = resources.getInteger(R.integer.toolbar_title_final_font_variation);

        // 模式动画/宽度参数
        titleEditModeMargin = resources.getDimensionPixelOffset(R.dimen.toolbar_title_edit_mode_margin);
        titleWidthDiff = resources.getDimensionPixelOffset(R.dimen.toolbar_title_width_diff);

        // 获取Theme相关颜色（适配多主题）
        titleTextColor = resources.getColor(R.color.NXcolor_toolbar_title_text_color, this.context.getTheme());
        // Both colors are resolved against the context theme, so they follow the active theme at
        // load time.
        subtitleTextColor = resources.getColor(R.color.NXcolor_toolbar_subtitle_text_color, this.context.getTheme());

        // 计算关键阈值位置
        // appbarTotalHeight = AppBar自身高度 + 顶部padding
        appbarTotalHeight = resources.getDimensionPixelOffset(R.dimen.category_top_padding)
                          + resources.getDimensionPixelOffset(R.dimen.appbar_layout_height);
        
        // scrollBaseline = AppBar总高度 + 标题区域高度（基础分割点）
        scrollBaseline = appbarTotalHeight + titleInitHeight + titleInitMarginBottom;
    }



    /**
     * 配置并设置滚动事件监听器
     * 
     * Android API 23+有原生的OnScrollChangeListener，早期版本使用OnScrollListener
     */
    private void setupScrollListeners() {
        // The version checks here and in onScroll split the work: on API 23 and above
        // onScrollUpdate is driven by OnScrollChangeListener, and below it by onScroll.
        if (Build.VERSION.SDK_INT >= 23) {
            if (listView != null) {
                // Android 6.0+使用新的OnScrollChangeListener
                listView.setOnScrollChangeListener(
                    new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                        int oldScrollY) {
                            // 滚动时更新标题栏
                            BaseTitleBehavior.this.onScrollUpdate();
                        }
                    }
                );
            }
        }

        // 为所有版本设置OnScrollListener作为备用和补充
        if (scrollListener == null) {
            // Created once and kept in the field; it reads listView from the field, not the view
            // argument. A snap starts only when the list is idle, scrolling is enabled,
            // getListOffset is not -1 and the offset is no larger than headerHeight.
            scrollListener = 
            new AbsListView.OnScrollListener() {
                // 滚动状态变化回调
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 如果是静止状态（滚动停止）
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // 获取当前ListView内容滚动偏移量
                        int listOffset = BaseTitleBehavior.this.getListOffset(listView);
                        
                        // 只有启用了滚动且偏移量有效才处理
                        if (BaseTitleBehavior.this.isScrollEnabled()
                            && listOffset >= 0) {
                                // 将偏移量转换为浮点数进行后续计算
                                float offSetX = (float) listOffset;
                            
                                // 如果偏移量不大于标题高度，说明标题栏部分折叠
                                if (offSetX <= headerHeight) {
                                    // 如果滚动超过一半，倾向于完全折叠；否则倾向于完全展开
                                    if (offSetX / headerHeight > 0.5f) {
                                        // 【倾向折叠状态】
                                        // 重置偏移量和弹簧状态
                                        scrollOffset = 0;
                                        // Example: headerHeight 100 and listOffset 70 give a ratio
                                        // of 0.7, so the end value is 30 and the spring scrolls
                                        // the list up 30 more pixels to offset 100, the collapsed
                                        // position.
                                        spring.setCurrentValue(0.0);
                                        // 设置弹簧目标值为标题高度减去当前偏移量
                                        // 当前Offset超过50%阈值 → 吸附到折叠状态
                                        // 折叠策略：视图向上滚动至内容区顶部（折叠）
                                        spring.setEndValue((double) headerHeight - listOffset);
                                    } else {
                                     // 当前Offset不超过50% → 吸附到展开状态
                                     // 展开策略：视图向下移回初始位置（展开）
                                        // 【倾向展开状态】
                                        // 重置偏移量和弹簧状态
                                        scrollOffset = 0;
                                        // Example: listOffset 40 with headerHeight 100 gives 0.4,
                                        // so the end value is -40 and the list scrolls back down
                                        // to offset 0. An offset of exactly half (50) also lands
                                        // here, because the test is strictly greater than 0.5.
                                        spring.setCurrentValue(0.0);
                                        // 设置弹簧目标值为负的当前偏移量
                                        spring.setEndValue(-(double) listOffset);
                                    }
                                }
                            }
                    }
                }
                // Below API 23 this is the only caller of onScrollUpdate; on newer versions it
                // does nothing.
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                        // 处理滚动变化
                        // 仅在Android 6.0以下版本使用此方法更新（6.0+使用新API）
                        if (Build.VERSION.SDK_INT < 23) {
                            // 滚动时更新标题栏
                            BaseTitleBehavior.this.onScrollUpdate();
                        }
                }
            };
        }

        // 将滚动监听器关联到ListView
        listView.setOnScrollListener(scrollListener);
        
        // 初始化弹簧动画监听器（如果尚未创建）
        if (this.springListener == null) {
        // BaseSpringListener turns spring progress into list scrolling, using scrollOffset as the
        // last applied value.
        this.springListener = new BaseSpringListener();
        }
        // 将动画监听器添加到弹簧
        this.spring.addListener(this.springListener);
    
    }

    /**
     * 滚动更新处理方法
     * <p>
     * 子类必须实现此方法，定义滚动时标题栏的具体更新逻辑
     * </p>
     * <p>
     * 由OnScrollListener等监听器在滚动事件触发时调用
     * </p>
     */
    protected abstract void onScrollUpdate();
    /**
     * 获取ListView的滚动偏移量
     * <p>
     * 计算ListView滚动的偏移量，用于标题栏滑动效果的计算。
     * 方法遍历ListView的子项，找到第一个可见项，
     * 然后根据基准点计算应该有多少滚动偏移量。
     * </p>
     * 
     * @param listView NearListView实例
     * @return 滚动偏移量，如果无法获取则返回-1
     */
    public final int getListOffset(NearListView listView) {
        // 检查参数和视图状态是否有效
        if (listView != null && listView.getChildCount() > 1) {
            // 如果ListView中有子视图
            if (listView.getChildCount() > 0) {
                // 遍历所有子视图寻找第一个可见项
                for (int offset = 0; offset < listView.getChildCount(); offset++) {
                    // 检查子视图是否可见
                    if (listView.getChildAt(offset) != null && 
                        listView.getChildAt(offset).getVisibility() == View.VISIBLE) {
                        // 获取第一个可见子视图在窗口中的坐标位置
                        listView.getChildAt(offset).getLocationInWindow(this.locationBuffer);
                        // 计算应该有多少偏移量（基准点减去子视图位置）
                        int baseScroll = this.scrollBaseline - this.locationBuffer[1];
                        // 负的偏移量按0返回
                        return baseScroll >= 0 ? baseScroll : 0;
                    }
                }
            }
            // 如果没有找到可见子视图，使用第一个子视图位置
            listView.getChildAt(0).getLocationInWindow(this.locationBuffer);
            // Reached only when no child is visible; child 0 is measured the same way. Example:
            // scrollBaseline 280 and a child top at window y 230 give 50, and a child at 300,
            // below the baseline, gives -20, which is clamped to 0.
            int baseScroll = this.scrollBaseline - this.locationBuffer[1];
            // After clamping, 0 covers both "at the baseline" and "below it". -1 is kept for a
            // null list or one with fewer than two children, and the idle handler then skips the
            // snap.
            return baseScroll >= 0 ? baseScroll : 0;
        }
        // 如果参数为空或子视图少于两个，返回错误标志
        return -1;
    }
    
    /**
     * 计算标题区域总高度
     * <p>
     * 计算标题区域总高度，包括标题高度和标题底部边距+副标题（如果有）
     * </p>
     * @return 标题区域总高度
     */
    public float computeTitleHeight() {
        // Example: init height 60, margin 20 and subtitle 30 give 110 with a subtitle and 80
        // without; hasSubtitle is never set to true in this class.
        if (this.hasSubtitle) {
            // 有副标题时，包括副标题高度和外边距
            return (float) (this.titleInitHeight + this.titleInitMarginBottom + this.subtitleHeight);
        } else {
            // 没有副标题时，只包括标题高度和外边距
            return (float) (this.titleInitHeight + this.titleInitMarginBottom);
        }
    }

    /**
     * 初始化视图引用并设置必要的监听器
     * <p>
     * 负责查找并保存对所有需要操作的UI组件的引用，
     * 并配置滚动监听逻辑。
     * </p>
     * 
     * @param appBarLayout AppBar容器
     * @param scrollTarget 可滚动内容区域
     */
    public void initViews(AppBarLayout appBarLayout, View scrollTarget) {
        // 检查参数有效性
        if (appBarLayout == null || scrollTarget == null) {
            // Nothing is bound when either argument is null, so no listeners are set.
            return;
        }
        
        // 设置滚动目标为传入的NearListView
        this.listView = (NearListView) scrollTarget;
        // 如果Toolbar为空，说明尚未初始化
        if (this.toolbar == null) {
            // 设置AppBar容器
            this.appBarLayout = appBarLayout;
            // 尝试获取ToolBar组件
            this.toolbar = (NearToolbar) appBarLayout.findViewById(R.id.video_list_toolbar);
            // This block is skipped once toolbar is non-null, so view lookup, headerHeight and
            // listener setup happen together, while listView is reassigned on every call; the
            // scroll target must be a NearListView or the cast fails.
            this.titleView = appBarLayout.findViewById(R.id.toolbar_title);
            // Reads the app bar's current width, which is 0 if it has not been laid out yet.
            this.toolbarWidth = appBarLayout.getWidth();
            this.contentLayout = (LinearLayout) appBarLayout.findViewById(R.id.content);
            // 计算关键阈值
            this.headerHeight = computeTitleHeight();
            // 获取分隔线
            this.dividerLine = appBarLayout.findViewById(R.id.divider_line);
            // 保存分隔线的布局参数
            this.titleLayoutParams = (LinearLayout.LayoutParams) this.dividerLine.getLayoutParams();
            // 设置滚动监听器
            setupScrollListeners();
            // 初始化标题字体
            TitleFontUtils.applyTitleFont(this.titleView);
        }
    }

    /**
     * 获取标题栏是否已折叠
     * <p>
     * 用于判断当前标题栏折叠状态
     * </p>
     * @return 是否已折叠
     */
    public boolean isTitleCollapsed() {
        return titleCollapsed;
    }

    /**
     * 获取页面滚动是否启用
     * <p>
     * 用于判断滚动停止后的吸附是否可用
     * </p>
     * @return 是否启用滚动
     */
    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    /**
     * 设置当前标题栏的折叠状态
     * <p>
     * true = 收缩态，false = 展开态。
     * </p>
     * @param titleCollapsed 是否启用折叠
     */
    public void setTitleCollapsed(boolean titleCollapsed) {
        // Only stored here; within this class only isTitleCollapsed reads it.
        this.titleCollapsed = titleCollapsed;
    }

    /**
     * 设置主页面滚动状态，false = 禁止滚动。
     * @param scrollEnabled 是否允许滚动
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        // Setting false stops the idle snap but does not stop onScrollUpdate calls.
        this.scrollEnabled = scrollEnabled;
    }

    /**
     * 重置滚动基准线与标题区域高度，并重新启用滚动
     */
    public void resetScrollState() {
        // The new baseline is dividerHeight smaller than the one loadDimensions set, so
        // getListOffset reports offsets that are dividerHeight lower for the same child position.
        scrollBaseline = computeCollapsedOffset();
        // Recomputed so that a change to hasSubtitle takes effect in the snap threshold and
        // halfway ratio.
        headerHeight = computeTitleHeight();
        setScrollEnabled(true);
    }

    /**
     * 弹簧动画监听器
     * 
     * 处理标题栏滑动动画的弹簧效果，实现流畅的过渡动画
     * 
     * <p>SimpleSpringListener是一个简化的监听器实现，只需要重写特定方法即可。</p>
     */
    class BaseSpringListener extends SimpleSpringListener {
        /**
         * 弹簧值更新回调
         * 
         * 当弹簧动画过程中值发生变化时调用，
         * 通过计算弹簧当前值与上一次值的差值，来同步滚动ListView
         * 
         * @param spring 更新值的弹簧实例
         */
        @Override
        public void onSpringUpdate(Spring spring) {
            // 使用弹簧当前值与上次记录的偏移量的差值来滚动ListView
            // 这实现了平滑的动画效果，而不是一次性跳转到目标值
            BaseTitleBehavior.this.listView.scrollListBy(
                (int) (spring.getCurrentValue() - (double) BaseTitleBehavior.this.scrollOffset));
            // 更新滚动偏移量记录，以便下次计算差值
            BaseTitleBehavior.this.scrollOffset = (int) BaseTitleBehavior.this.spring.getCurrentValue();
        }
    }
    
    /**
     * 构造函数
     * 
     * @param context 上下文
     * @param attrs XML属性集合
     */
    public BaseTitleBehavior(Context context, AttributeSet attrs) {
        // Only this constructor loads resources, so behaviors created from layout attributes have
        // their sizes and thresholds before initViews runs.
        super(context, attrs);
        // 加载所需的尺寸参数
        loadDimensions(context);
    }
}
