/*
 * Coordinator behavior base for an app bar whose large title fades and slides away as a list
 * scrolls, while the divider widens and the toolbar title fades in. The constructor loads sizes
 * and colors. A subclass must then assign the views and layout params, plus the screen-y
 * thresholds headerBottom, scrollThreshold, scrollStart, marginChangeOffset, titleSwitchOffset and
 * titleWidthDiff, before updateHeaderOnScroll is called. Each call takes the screen top of the
 * first visible child of scrollTarget and maps it, clamped to each effect's range, into title
 * alpha or padding, divider side margins, title top margin, divider alpha and toolbar title color.
 * currentOffset is reused as scratch between these stages.
 */
package com.oplus.video.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.oplus.video.utils.ThemeFlags;
import com.sys.video.R;

/**
 * 头部滚动基类
 * <p>
 * 提供带有头部效果的通用滚动控制功能，通过Behavior控制Header与内容视图的
 * 滑动动画效果。为子类滚动处理提供了标题透明度、边距、分割线
 * 以及Toolbar标题颜色随滚动变化的基础逻辑，子类如HeadScaleListViewBhv
 * 通过扩展本类实现特定的滚动效果。
 * </p>
 */
public class HeadBaseScroll extends CoordinatorLayout.Behavior<AppBarLayout> {
 protected Context context;
 protected Resources resources;
 protected AppBarLayout appBarLayout;
 protected View firstChild;
 protected View scrollTarget;
 protected View dividerLine;
 protected NearToolbar toolbar;
 protected TextView titleView;
 protected AppBarLayout.LayoutParams dividerLayoutParams;
 protected LinearLayout.LayoutParams titleLayoutParams;
 /**
  * Screen y where the header ends; the title fade and title margin offsets are measured up from
  * it. It stays 0 until a subclass assigns it.
  */
 protected int headerBottom = 0;
 protected int totalScrollRange = 0;
 protected int currentOffset;
 protected int lastOffset;
 protected SpringSystem springSystem;
 /**
  * Created together with springSystem; this class never drives it, and subclasses attach listeners
  * and set its values.
  */
 protected Spring spring = (springSystem = SpringSystem.create()).createSpring();
 protected int springOffset = 0;
 protected int scrollStep;
 /**
  * -1 means no scroll state has been recorded yet; the subclass writes these two fields from
  * onScrollStateChanged.
  */
 protected int lastScrollState = -1;
 protected int pendingScrollState = -1;
 protected int[] dividerLocation = new int[2];
 protected int[] childLocation = new int[2];
 protected int categoryHeight;
 protected int paddingTopSnapshot;
 protected int subtitleOffset;
 protected int titleInitHeight;
 protected int titleMarginTopChangeOffset;
 protected int scrollStart;
 protected int titlePaddingStart;
 protected int titlePaddingTop;
 protected int lineWidthRangeHeight;
 protected int standardScrollHeight;
 protected int marginChangeOffset;
 protected int categoryTopPadding;
 protected int titleSwitchOffset;
 protected int toolbarTitleStartChangeOffset;
 protected int titleWidthDiff;
 /**
  * Screen y at which the divider reaches zero side margin and the expanded snap target; it is
  * assigned by the subclass.
  */
 public int scrollThreshold = 0;
 public boolean initialized = false;

 private float titleAlphaProgress;
 private float titleMarginProgress;
 private float dividerAlpha;
 private float titleTopProgress;
 private float toolbarTitleProgress;
 private int transparentColor;
 private int titleColor;
 private int titleAlphaRangeMinHeight;
 private int lineAlphaRangeOffset;
 /**
  * Checked by the subclass scroll callbacks; this class does not read it.
  */
 protected boolean scrollEnabled = true;

 /**
  * Skips initDimensions, so resources, context and every loaded size and color stay null or 0.
  */
 public HeadBaseScroll() {}

 /**
  * 初始化资源与初始状态
  * 
  * <p>加载尺寸与颜色资源</p>
  */
 private void initDimensions(Context context) {
  // 获取资源引用
  this.resources = context.getResources();
  this.context = context;

  // 读取尺寸资源
  this.categoryTopPadding = this.resources.getDimensionPixelOffset(R.dimen.category_top_padding);
  {
 // 初始化标题透明度变化相关参数（Header滚动逻辑依赖）
 this.titleAlphaRangeMinHeight = this.resources.getDimensionPixelOffset(R.dimen.title_alpha_rang_min_count_height); //完全透明变化的最小高度
 this.lineAlphaRangeOffset = this.resources.getDimensionPixelOffset(R.dimen.line_alpha_range_change_offset); //开始变化的高度（到顶部多少开始变化）
 this.toolbarTitleStartChangeOffset = this.resources.getDimensionPixelOffset(R.dimen.toolbar_title_start_change_offset);
 this.titleMarginTopChangeOffset = this.resources.getDimensionPixelOffset(R.dimen.title_margin_top_change_offset);
 // Side margin of the divider while the list is at rest; updateHeaderOnScroll scales it down to 0.
 this.titlePaddingStart = this.context.getResources().getDimensionPixelOffset(R.dimen.tool_bar_title_padding_start);
 // The subclass subtracts half of this from the header bottom to get scrollThreshold.
 this.standardScrollHeight = this.context.getResources().getDimensionPixelOffset(R.dimen.standard_scroll_height);
  }
  
  // 获取颜色资源
  this.transparentColor = context.getResources().getColor(R.color.nx_color_transparent);
  // Only the red, green and blue of this color are used; the alpha comes from scroll progress in
  // updateHeaderOnScroll.
  this.titleColor = context.getResources().getColor(R.color.nx_toolbar_title_text_color);

  // 读取尺寸资源
  this.lineWidthRangeHeight = this.resources.getDimensionPixelOffset(R.dimen.line_width_range_count_height);
 }

 /**
  * 根据当前滚动位置更新头部样式
  * 
  * <p>该方法计算标题透明度与边距、Toolbar标题颜色、分割线透明度和边距</p>
  */
 public void updateHeaderOnScroll() {
  // 找到滚动目标中的第一个可见视图
  this.firstChild = null;
  
  // Picks the first VISIBLE child; scrollTarget itself is measured when it is not a ViewGroup, has
  // no children or has no visible child.
  if (this.scrollTarget instanceof ViewGroup) {
   ViewGroup viewGroup = (ViewGroup) this.scrollTarget;
   if (viewGroup.getChildCount() > 0) {
    for (int index = 0; index < viewGroup.getChildCount(); index++) {
     if (viewGroup.getChildAt(index).getVisibility() == View.VISIBLE) {
      this.firstChild = viewGroup.getChildAt(index);
      break;
     }
    }
   }
  }
  
  if (this.firstChild == null) {
   this.firstChild = this.scrollTarget;
  }

  // 获取当前位置信息
  int[] location = new int[2];
  // These are screen coordinates, so every threshold compared with location[1] must also be a
  // screen y value.
  this.firstChild.getLocationOnScreen(location);
  int getTop = location[1];
  
  // 设置标题透明度
  if (getTop < this.headerBottom - this.titleAlphaRangeMinHeight) {
   // Example: headerBottom 300 and range 180: a top at 320 gives 0, a top at 210 gives 90, and a
   // top at 100 gives the cap of 180.
   getTop = this.titleAlphaRangeMinHeight;
  } else if (getTop > this.headerBottom) {
   getTop = 0;
  } else {
   getTop = this.headerBottom - getTop;
  }
  
  this.currentOffset = getTop;

  // A top exactly at the start of the range falls to the else branch and gets alpha 0 straight
  // away.
  if (location[1] > this.headerBottom - this.titleAlphaRangeMinHeight) {
   // Alpha falls from 1 to 0 as the offset grows; top 210 in the example above gives 0.5. With
   // the immersive theme, the top padding also shrinks in the same proportion.
   this.titleAlphaProgress = ((float) Math.abs(this.currentOffset) / this.titleAlphaRangeMinHeight);
   this.titleView.setAlpha(1.0f - this.titleAlphaProgress);
   if (ThemeFlags.isImmersiveTheme()) {
    titleView.setPadding(titleView.getPaddingLeft(), (int) (titlePaddingTop * (1.0f - titleAlphaProgress)), titleView.getPaddingRight(), titleView.getPaddingBottom());
   }
  } else {
   // This runs with or without the immersive theme, so the padding is reset to 0 once the top passes the
   // range.
   titleView.setPadding(titleView.getPaddingLeft(), 0, titleView.getPaddingRight(), titleView.getPaddingBottom());
   titleView.setAlpha(0.0f);
  }

  // 设置分割线的边距
  if (location[1] < this.scrollThreshold) {
   // Same clamp pattern for the divider: offset 0 at or below scrollStart, growing to scrollStart
   // - scrollThreshold at the threshold.
   getTop = this.scrollStart - this.scrollThreshold;
  } else if (location[1] > this.scrollStart) {
   getTop = 0;
  } else {
   getTop = this.scrollStart - location[1];
  }
  
  this.currentOffset = getTop;

  if (location[1] >= this.scrollThreshold) {
   // Example: scrollStart 260, threshold 240 and a child at 250 give progress 10 / 20 = 0.5, so
   // each side margin is half of titlePaddingStart; at or below scrollStart the full padding is
   // kept.
   this.titleMarginProgress = ((float) Math.abs(this.currentOffset) / (this.scrollStart - this.scrollThreshold));
   this.dividerLayoutParams.setMargins(
       (int) (this.titlePaddingStart * (1.0f - this.titleMarginProgress)),
       this.dividerLayoutParams.topMargin,
       (int) (this.titlePaddingStart * (1.0f - this.titleMarginProgress)),
       this.dividerLayoutParams.bottomMargin);
   this.dividerLine.setLayoutParams(this.dividerLayoutParams);
  } else {
   // Above the threshold the divider has no side margins and spans the full width.
   this.dividerLayoutParams.setMargins(0, this.dividerLayoutParams.topMargin, 0, this.dividerLayoutParams.bottomMargin);
   this.dividerLine.setLayoutParams(this.dividerLayoutParams);
  }
  
  // The third offset is measured from headerBottom and capped at titleMarginTopChangeOffset above
  // marginChangeOffset; it feeds both the title margin and the toolbar color below, with or
  // without the immersive theme.
  if (location[1] < this.marginChangeOffset) {
   getTop = this.titleMarginTopChangeOffset;
  } else if (location[1] > this.headerBottom) {
   getTop = 0;
  } else {
   getTop = this.headerBottom - location[1];
  }
  
  this.currentOffset = Math.abs(getTop);

  // Title margin and divider alpha change only without the immersive theme; with it the title is
  // driven by the padding above.
  if (!ThemeFlags.isImmersiveTheme()) {
   // 设置title
   if (location[1] > this.marginChangeOffset) {
    this.titleTopProgress = ((float) this.currentOffset / this.titleMarginTopChangeOffset);
    // Progress 0 leaves topMargin at 0 and progress 1 gives minus the title height, shifting the
    // title up by its full height.
    this.titleLayoutParams.topMargin = (int) (((float) (this.titleView.getHeight() * -1)) * this.titleTopProgress);
    this.titleView.setLayoutParams(this.titleLayoutParams);
   } else {
    this.titleLayoutParams.topMargin = this.titleView.getHeight() * -1;
    this.titleView.setLayoutParams(this.titleLayoutParams);
   }

   if (location[1] >= this.headerBottom - this.lineAlphaRangeOffset) {
    // Example: range 40 and offset 10 give divider alpha 0.25; once the top is more than the range
    // above headerBottom, the divider is opaque.
    this.dividerAlpha = ((float) this.currentOffset / this.lineAlphaRangeOffset);
    this.dividerLine.setAlpha(this.dividerAlpha);
   } else {
    this.dividerLine.setAlpha(1.0f);
   }
  }

  // 设置toolbar的title颜色
  if (location[1] > this.titleSwitchOffset) {
   // The toolbar title stays transparent until the top rises to titleSwitchOffset.
   this.toolbar.setTitleTextColor(this.transparentColor);
  } else {
   // Progress is (offset - start offset) / titleWidthDiff, and the alpha is progress × 255 cast to
   // int. Example: start offset 20, titleWidthDiff 20 and offset 30 give 0.5, which is alpha 127.
   this.toolbarTitleProgress = (((float) (this.currentOffset - this.toolbarTitleStartChangeOffset))
       / this.titleWidthDiff);
   this.toolbar.setTitleTextColor(Color.argb((int) (this.toolbarTitleProgress * 255.0f),
       Color.red(this.titleColor),
       Color.green(this.titleColor),
       Color.blue(this.titleColor)));
  }
 }

 /**
  * Header滚动行为构造函数
  * 
  * <p>初始化Header滚动效果的基本组件和资源</p>
  * 
  * @param context     上下文，用于加载资源和视图操作
  * @param attributeSet 属性集，用于加载布局属性
  */
 public HeadBaseScroll(Context context, AttributeSet attributeSet) {
  // 调用父类构造函数
  super(context, attributeSet);
  // 加载尺寸与颜色资源
  initDimensions(context);
 }
}
