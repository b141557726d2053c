/*
 * Concrete header behavior for an AbsListView. The first accepted vertical nested scroll reads the
 * app bar's measured sizes, derives the screen-y thresholds that
 * HeadBaseScroll.updateHeaderOnScroll uses, and registers this object as the list's scroll and
 * scroll-change listener. Each scroll callback then refreshes the header unless scrolling is
 * disabled. When the list comes to rest, the second child's or the divider's screen position
 * decides whether a spring snaps the header. The spring listener is added in the constructor and
 * turns value changes into scrollListBy steps, with springOffset as the last applied value.
 */
package com.oplus.video.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.video.utils.ThemeFlags;
import com.sys.video.R;

/**
 * 头部缩放列表视图行为控制器
 * <p>
 * 为列表提供标题栏的缩放滚动行为，实现头部动态缩放与滚动效果。
 * 支持标题栏收缩、透明度变化、分割线动画等多种效果，响应列表滚动事件
 * 并通过弹簧动画提供自然的交互体验。
 * </p>
 */
public class HeadScaleListViewBhv extends HeadBaseScroll implements AbsListView.OnScrollListener, View.OnScrollChangeListener {

    // 弹簧动画监听器，处理滚动动画效果
    private HeadScaleSpringListener springListener;

    /**
     * An instance built this way has no spring listener and loads no resources, so snap end values
     * set later do not scroll the list.
     */
    public HeadScaleListViewBhv() {}
    
    /**
     * 嵌套滚动初始化
     * <p>
     * 在嵌套滚动开始时调用，计算并初始化相关参数
     * </p>
     * 
     * @param coordinatorLayout 协调容器
     * @param appBarLayout AppBar容器
     * @param dependency 直接子视图
     * @param kid 嵌套滚动的目标视图
     * @param layoutDirection 嵌套滚动的方向轴
     * @param type 滚动类型
     */
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View dependency, View kid, int layoutDirection, int type) {

        // 只有在尚未初始化时才执行
        if (this.headerBottom <= 0 || this.totalScrollRange <= 0) {
            // 标记为已初始化
            this.initialized = true;
            // 获取整个滚动区域最大值
            this.totalScrollRange = appBarLayout.getTotalScrollRange();

            //获取上下文以获取后续需要的偏移值
            this.context = coordinatorLayout.getContext();
            // 获取AppBar容器和滚动目标视图
            this.appBarLayout = appBarLayout;
            // This block runs while headerBottom or totalScrollRange is not positive, so measuring
            // repeats on later nested scrolls until both are set; initialized becomes true on the
            // first attempt.
            this.toolbar = appBarLayout.findViewById(R.id.video_list_toolbar);
            // The nested scroll target must be an AbsListView, or this cast fails.
            this.scrollTarget = (AbsListView) kid;
            // 获取标题和分割线相关视图
            this.titleView = this.appBarLayout.findViewById(R.id.toolbar_title);
            // The starting top padding, which updateHeaderOnScroll scales down under the immersive
            // theme as the title fades.
            this.titlePaddingTop = this.titleView.getPaddingTop();
            this.titleLayoutParams = (LinearLayout.LayoutParams) this.titleView.getLayoutParams();
            this.dividerLine = this.appBarLayout.findViewById(R.id.divider_line);
            this.dividerLayoutParams = (AppBarLayout.LayoutParams) this.dividerLine.getLayoutParams();

            // When the title's top margin equals minus its height, the title height is added to
            // headerBottom. Example with app bar 300, title 60 and divider 2: that case gives
            // headerBottom 360 and categoryHeight 298, and otherwise 300 and 238.
            if (this.titleLayoutParams.topMargin == -titleView.getHeight()) {
                this.headerBottom = this.appBarLayout.getMeasuredHeight() + this.titleView.getHeight();
                this.categoryHeight = this.appBarLayout.getMeasuredHeight() - dividerLine.getHeight();
            } else {
                this.headerBottom = this.appBarLayout.getMeasuredHeight();
                this.categoryHeight = this.appBarLayout.getMeasuredHeight() - dividerLine.getHeight() - this.titleView.getHeight();
            }
            this.lastOffset = this.headerBottom;
            // Worked example with headerBottom 360, standard scroll height 80, start change 20,
            // margin change 40 and line range 30: scrollThreshold 320, titleSwitchOffset 340,
            // marginChangeOffset 320, titleWidthDiff 20 and scrollStart 330.
            this.scrollThreshold = this.lastOffset - this.standardScrollHeight / 2;
            this.titleSwitchOffset = this.lastOffset - this.toolbarTitleStartChangeOffset;
            this.marginChangeOffset = this.lastOffset - this.titleMarginTopChangeOffset;
            this.titleWidthDiff = this.titleSwitchOffset - this.marginChangeOffset;
            this.scrollStart = this.lastOffset - this.lineWidthRangeHeight;
            // Midpoint for the divider-based snap: categoryHeight plus half the title height, e.g.
            // 298 + 30 = 328.
            this.scrollStep = this.categoryHeight + this.titleView.getHeight() / 2;
            this.paddingTopSnapshot = this.titleView.getPaddingTop();
            this.subtitleOffset = this.titleView.getMeasuredHeight();
            this.titleInitHeight = this.titleView.getMeasuredHeight();

            // 设置滚动监听器
            ((View)this.scrollTarget).setOnScrollChangeListener(this);
            ((AbsListView) this.scrollTarget).setOnScrollListener(this);
        }
    }

    /**
     * 构造函数
     * <p>
     * 初始化弹簧动画监听器
     * </p>
     * @param context 上下文
     * @param attrs 属性集
     */
    public HeadScaleListViewBhv(Context context, AttributeSet attrs) {
        // super loads the base sizes; the spring listener is added once here, so every end value
        // set in onScrollStateChanged scrolls the list.
        super(context, attrs);
        this.springListener = new HeadScaleSpringListener();
        this.spring.addListener(this.springListener);
    }
    
    /**
     * 检查是否允许开始嵌套滚动
     * <p>
     * 只有垂直方向滚动才允许启动滚动行为
     * </p>
     * @param coordinatorLayout 父容器
     * @param child 子视图
     * @param dependency 直接子视图
     * @param kid 滚动目标视图
     * @param direction 滚动方向
     * @param type 滚动类型
     * @return 是否允许嵌套滚动
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View dependency, View kid, int direction, int type) {
        // 检查滚动方向是否为垂直方向
        return (direction & 2) != 0 && coordinatorLayout.getHeight() - dependency.getHeight() <= child.getHeight();
    }

    /**
     * 滚动事件处理
     * <p>
     * 当列表滚动时触发，更新头部样式
     * </p>
     * @param absListView 滚动的列表视图
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // 如果滚动被禁用则不处理
        if (!this.scrollEnabled) {
            // With scrolling disabled, the header keeps the state it was last drawn in.
            return;
        }
        // Both scroll callbacks refresh the header, and each refresh recomputes everything from
        // current screen positions.
        this.updateHeaderOnScroll();
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!this.scrollEnabled) {
            return;
        }
        this.updateHeaderOnScroll();
    }

    /**
     * 滚动状态变化处理
     * <p>
     * 当列表滚动状态变化时触发，处理滚动停止后的对齐效果
     * </p>
     * @param absListView 滚动的列表视图
     * @param scrollState 滚动状态
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // FLING and TOUCH_SCROLL only record state in the pending and last fields; IDLE is the
        // only case that snaps.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // 惯性滑动状态
                this.pendingScrollState = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // 空闲状态
                this.lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                // The second child's screen position is read next; with fewer than two list
                // children there is nothing to align.
                this.dividerLine.getLocationOnScreen(this.dividerLocation);
                // getChildAt(1) is the second child currently attached to the list, not the second
                // adapter item.
                View secondChild = ((ViewGroup) this.scrollTarget).getChildAt(1);
                if (secondChild == null) {
                    break;
                }
                secondChild.getLocationOnScreen(this.childLocation);

                // With the immersive theme, the second child snaps to lastOffset or scrollThreshold, split at
                // marginChangeOffset + titleMarginTopChangeOffset / 2. Example with a split of 180
                // + 40 = 220: a child at 240 gets end value -20 and moves down to 260; a child at
                // 200 gets 40 and moves up to 160.
                if (ThemeFlags.isImmersiveTheme()) {
                    // 根据第二个列表项的位置对齐
                    if (this.childLocation[1] < this.lastOffset && this.childLocation[1] >= this.marginChangeOffset + this.titleMarginTopChangeOffset / 2) {
                        // 调整标题到合适位置
                        this.springOffset = 0;
                        this.spring.setCurrentValue(0.0);
                        this.spring.setEndValue(this.childLocation[1] - this.lastOffset);
                    } else if (this.childLocation[1] > this.scrollThreshold && this.childLocation[1] < this.marginChangeOffset + this.titleMarginTopChangeOffset / 2) {
                        // 调整标题到合适位置
                        this.springOffset = 0;
                        this.spring.setCurrentValue(0.0);
                        this.spring.setEndValue(this.childLocation[1] - this.scrollThreshold);
                    }
                } else {
                    // 根据分割线位置对齐
                    if (this.dividerLocation[1] < this.categoryHeight + this.titleView.getHeight() && this.dividerLocation[1] >= this.scrollStep) {
                        // 收起标题
                        this.springOffset = 0;
                        // Without the immersive theme, a divider whose screen y is in [scrollStep,
                        // categoryHeight + title height) moves the second child to lastOffset;
                        // e.g. a child at 380 with lastOffset 360 gives end value 20, scrolling
                        // the list up 20.
                        this.spring.setCurrentValue(0.0);
                        this.spring.setEndValue(this.childLocation[1] - this.lastOffset);
                    } else if (this.childLocation[1] > this.scrollThreshold && this.dividerLocation[1] < this.scrollStep && this.dividerLocation[1] >= this.categoryHeight) {
                        // 展开标题
                        this.springOffset = 0;
                        this.spring.setCurrentValue(0.0);
                        // The lower half: a divider in [categoryHeight, scrollStep) with the child
                        // below scrollThreshold moves the child to scrollThreshold, e.g. child 330
                        // and threshold 320 give 10. A divider outside both ranges leaves the list
                        // where it is.
                        this.spring.setEndValue(childLocation[1] - scrollThreshold);
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // 触摸滚动状态
                this.lastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                // Touch scrolling clears the pending fling marker.
                this.pendingScrollState = -1;
                break;
            default:
                break;
        }
    }

    /**
     * 头部缩放弹簧动画监听器
     * <p>
     * 处理滚动动画效果的监听器
     * </p>
     */
    private class HeadScaleSpringListener extends SimpleSpringListener {
        /**
         * 动画更新时调用
         * <p>
         * 根据动画当前值同步滚动列表位置
         * </p>
         * @param spring 触发更新的弹簧
         */
        @Override
        public void onSpringUpdate(Spring spring) {
            ((AbsListView) HeadScaleListViewBhv.this.scrollTarget).scrollListBy((int) (spring.getCurrentValue() - HeadScaleListViewBhv.this.springOffset));
            // Stores the truncated spring value so the next frame scrolls only the difference;
            // e.g. values 12.7 then 25.3 scroll 12 and then 13.
            HeadScaleListViewBhv.this.springOffset = (int) HeadScaleListViewBhv.this.spring.getCurrentValue();
        }
    }
}
