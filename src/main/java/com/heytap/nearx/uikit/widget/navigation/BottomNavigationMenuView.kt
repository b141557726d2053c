/*
 * Turns the items of a `MenuBuilder` into a horizontal row of `BottomNavigationItemView` children
 * that share the width, and tracks selection, tips and styling for them. `initialize` must store a
 * menu before `rebuildItems`, `updateMenuView` and most other members run, because they
 * dereference it with `!!`. `rebuildItems` creates the views and keeps them in `menuItemViews` by
 * menu position. `updateMenuView` rebuilds when the menu size changes and otherwise re-initializes
 * the existing views. Clicks go through `onItemClickListener` to the menu. Styling setters both
 * store the value for future views and push it to views that already exist.
 */
package com.heytap.nearx.uikit.widget.navigation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.transition.Fade
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuView

import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.navigation.BottomNavigationMenu
import com.heytap.nearx.uikit.internal.widget.navigation.NavigationItemTransition
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

open class BottomNavigationMenuView : FrameLayout, MenuView {

    /**
     * Indexed by menu position, not child index. It is null until items are built, and after an
     * empty rebuild.
     */
    private var menuItemViews: Array<BottomNavigationItemView?>? = null
    private var itemTextColor: ColorStateList? = null
    private var iconTintList: ColorStateList? = null

    /**
     * Exact height given to every child and used for this view's measured height; stays 0 until
     * `setItemHeight` is called.
     */
    private var itemHeight = 0

    private var selectedItemId = 0

    private var selectedPosition = 0

    /**
     * Saved by `updateSelectedPosition` so that `animateSelectionChange` knows which item to
     * animate out.
     */
    private var previousPosition = 0

    private  var itemBackgroundRes = 0

    private var itemTextSize = 0

    private var itemPadding = 0

    private var needTextAnim = false

    /**
     * Set by `rebuildItems`. The next `updateMenuView` that finds the same menu size
     * re-initializes only the selected item and clears this flag.
     */
    private var needsRebuild = false

    private var alphaAnimator: Animator? = null

    private var presenter: NavigationPresenter? = null

    private var menu: MenuBuilder? = null

    /**
     * `playAlphaAnimation` fades this view from this alpha up to `endAlpha`.
     */
    private val startAlpha = 0.3f

    private val endAlpha = 1.0f

    // 比如当子View数为4个时，enlargeItemIndex为2，那么第3个子View是较大View。下标从0开始。
    private var enlargeItemIndex = -1

    /**
     * Keyed by menu item id rather than position, so tips outlive `rebuildItems`, which reapplies
     * them to the new views.
     */
    private val tipsMap = SparseArray<TipInfo>()

    private var transitionSet: TransitionSet? = null

    private lateinit var onItemClickListener: View.OnClickListener

    private lateinit var tempChildWidths: IntArray

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs)

    /**
     * Runs for every constructor, after the super call.
     */
    init {
        val resources = getResources()
        this.itemPadding =
            resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_padding)
        // The transition set is built only on API 19 and above and stays null otherwise.
        if (Build.VERSION.SDK_INT >= 19) {
            this.transitionSet = TransitionSet()
            this.transitionSet!!.addTransition(Fade())
            // The fade and the item transition run in parallel for animationDuration.
            this.transitionSet!!.ordering = TransitionSet.ORDERING_TOGETHER
            this.transitionSet!!.duration = animationDuration
            this.transitionSet!!.interpolator = FastOutSlowInInterpolator()
            this.transitionSet!!.addTransition(NavigationItemTransition())
        }
        // If the menu does not handle the item action, the item is checked directly. The selection
        // animation runs only when text animation is on and the clicked id differs from
        // `selectedItemId`, which this listener never updates itself.
        this.onItemClickListener = View.OnClickListener { view ->
            val itemData = (view as BottomNavigationItemView).itemData
            val currentMenu = this.menu
            if (!currentMenu!!.performItemAction(itemData, this.presenter, 0)) {
                itemData!!.setChecked(true)
            }
            if (this.needTextAnim && itemData != null && this.selectedItemId != itemData.itemId) {
                this.animateSelectionChange()
            }
        }
        // This is sized to the maximum item count because onMeasure writes one width per child, and
        // rebuildItems adds at most that many children.
        this.tempChildWidths = IntArray(BottomNavigationMenu.getMaxItemCount())
    }

    // 始终使用默认的样式属性
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        R.attr.NearBottomNavigationMenuViewStyle
    )

    override fun getWindowAnimations(): Int {
        return 0
    }

    // 记录菜单项对应的提示信息
    private fun addTip(item: MenuItem?, tip: String?, tipType: Int) {
        if (item == null) return
        var tipInfo = tipsMap.get(item.itemId)
        if (tipInfo == null) {
            tipInfo = TipInfo(tip, tipType)
        } else {
            tipInfo.tip = tip
            tipInfo.tipType = tipType
        }
        tipsMap.put(item.itemId, tipInfo)
    }

    /**
     * Open factory hook; `rebuildItems` uses it only for the slot at `enlargeItemIndex`, and
     * `createItem` for all others.
     */
    open fun createEnlargeItem(): BottomNavigationItemView {
        return BottomNavigationItemView(context)
    }

    open fun createItem(): BottomNavigationItemView {
        return BottomNavigationItemView(context)
    }

    private fun getNewItem(): BottomNavigationItemView {
        return this.createItem()
    }

    private fun getNewEnlargeItem(): BottomNavigationItemView {
        return this.createEnlargeItem()
    }

    private fun isRtl(): Boolean {
        // RTL is honoured only on API 17+.
        return Build.VERSION.SDK_INT > 16 && this.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Both positions must hold built views, or the `!!` throws.
     */
    private fun animateSelectionChange() {
        if (this.selectedPosition == this.previousPosition) return
        this.menuItemViews!![this.selectedPosition]!!.startSelectedAnimation()
        this.menuItemViews!![this.previousPosition]!!.startUnselectedAnimation()
    }

    fun rebuildItems() {
        val menu = this.menu
        val itemCount = menu!!.size()
        if (itemCount != 0) {
            this.removeAllViews()
        }
        // With an empty menu, selection falls back to position 0 and `menuItemViews` becomes null.
        if (itemCount == 0) {
            this.selectedItemId = 0
            this.selectedPosition = 0
            this.menuItemViews = null
            return
        }
        this.needsRebuild = true
        // There is one slot per menu index, not per child. Hidden items and items past
        // the maximum item count keep null slots, so every access must tolerate null.
        this.menuItemViews = arrayOfNulls<BottomNavigationItemView>(itemCount)
        var i = 0
        while (i < itemCount) {
            val data = this.menu!!.getItem(i) as MenuItemImpl
            // A hidden item keeps a null slot and adds no child view.
            if (!data.isVisible) {
                ++i
            } else {
                // The menu index, not the number of views added so far, is checked against the
                // maximum. With a maximum of 5, item index 5 ends the loop even if earlier items
                // were hidden.
                if (i >= BottomNavigationMenu.getMaxItemCount()) {
                    break
                }
                val item: BottomNavigationItemView
                // With the default `enlargeItemIndex` of -1, no slot ever gets an enlarge view.
                if (i < 0 || i != enlargeItemIndex) {
                    item = this.getNewItem()
                } else {
                    item = this.getNewEnlargeItem()
                }
                this.menuItemViews?.set(i, item)
                item.setIconTintList(this.iconTintList)
                item.setTextColor(this.itemTextColor)
                item.setTextSize(this.itemTextSize)
                item.setItemBackground(this.itemBackgroundRes)
                item.initialize(data, 0)
                item.setItemPosition(i)
                item.setOnClickListener(this.onItemClickListener)
                // Tips recorded before the rebuild are reapplied by item id.
                val tipInfo = tipsMap.get(data.itemId)
                if (tipInfo != null) {
                    item.setTips(tipInfo.tip, tipInfo.tipType)
                }
                this.addView(item)
                ++i
            }
        }
        // Clamps the saved position to the last menu index; for example, position 4 in a 3-item
        // menu becomes 2, and that item is checked.
        this.selectedPosition = Math.min(this.menu!!.size() - 1, this.selectedPosition)
        val selectedItem = this.menu!!.getItem(this.selectedPosition)
        selectedItem.setChecked(true)
    }

    fun resetAllItems() {
        // Requires built items; null slots are skipped.
        val array = this.menuItemViews!!
        val len = array.size
        for (i in 0 until len) {
            if (array[i] != null) {
                array[i]!!.reset()
            }
        }
    }

    fun getEnlargeItemIndex(): Int {
        return this.enlargeItemIndex
    }

    fun getIconTintList(): ColorStateList? {
        return this.iconTintList
    }

    fun getItemBackgroundRes(): Int {
        return this.itemBackgroundRes
    }

    fun getItemTextColor(): ColorStateList? {
        return this.itemTextColor
    }

    fun getSelectedItemId(): Int {
        return this.selectedItemId
    }

    /**
     * Only stores the menu; no views exist until `rebuildItems` or `updateMenuView` runs.
     */
    override fun initialize(menu: MenuBuilder?) {
        this.menu = menu
    }

    /**
     * Applies the enlarge color and style to every built item, not only the one at
     * `enlargeItemIndex`.
     */
    fun applyEnlargeColor() {
        val array = this.menuItemViews!!
        val len = array.size
        for (i in 0 until len) {
            if (array[i] != null) {
                array[i]!!.setTextColor(this.context.resources.getColor(R.color.nx_navigation_enlarge_item_color))
            }
            if (array[i] != null) {
                array[i]!!.applyEnlargeStyle()
            }
        }
    }

    fun showTip(tips: Int, tipsType: Int) {
        this.showTipText(tips.toString(), tipsType)
    }

    /**
     * The tip attaches only to the menu item at `selectedPosition`. `addTip` runs before the view
     * update, so the tip stays recorded even if that view slot is null. Any exception, such as one
     * from a missing menu, is swallowed and the call does nothing further.
     */
    fun showTipText(tips: String, tipsType: Int) {
        try {
            val itemCount = this.menu!!.size()
            var i = 0
            while (i < itemCount) {
                if (i == this.selectedPosition) {
                    val item = this.menu!!.getItem(i)
                    if (item != null) {
                        addTip(item, tips, tipsType)
                        this.menuItemViews!![i]!!.setTips(tips, tipsType)
                        break
                    }
                }
                ++i
            }
        } catch (e: Exception) {
            // Nothing to do
        }
    }

    /**
     * The animator is created once and reused; each call restarts it from 0.3 to 1.0 over
     * `animationDuration`.
     */
    fun playAlphaAnimation() {
        if (this.alphaAnimator == null) {
            this.alphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, this.startAlpha, this.endAlpha)
            this.alphaAnimator!!.interpolator = LinearInterpolator()
            alphaAnimator!!.duration = animationDuration
        }

        this.alphaAnimator!!.start()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val resources = this.resources
        // Reloaded because the dimension can differ under the new configuration; `requestLayout`
        // makes `onMeasure` use it.
        this.itemPadding =
            resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_padding)
        this.requestLayout()
    }

    /**
     * Places children whose visibility is not 8 edge to edge at full height, starting from the
     * left, or from the right in RTL. For example, with widths 100 and 120 in a 220-wide RTL row,
     * the first child spans 120..220 and the second spans 0..120.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = this.childCount
        val width = r - l
        val height = b - t
        var used = 0
        for (i in 0 until count) {
            val child = this.getChildAt(i)
            if (child.visibility != 8) {
                if (this.isRtl()) {
                    val right = width - used
                    child.layout(right - child.measuredWidth, 0, right, height)
                } else {
                    child.layout(used, 0, child.measuredWidth + used, height)
                }
                used += child.measuredWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // The content width excludes one `itemPadding` at each end; the edge children get that
        // padding back below, so the widths add up to the full width again.
        val contentWidth = width - this.itemPadding * 2
        val visibleCount = this.childCount
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(this.itemHeight, 1073741824)
        var widthSpec: Int
        // `visibleCount` is the total child count. The divisor of 1 avoids division by zero when
        // there are no children.
        val smallestChildWidth = contentWidth / (if (visibleCount == 0) 1 else visibleCount)
        var remainder = contentWidth - smallestChildWidth * visibleCount

        // Spreads the leftover pixels one at a time over the first children. For example, width
        // 1000 with padding 20 leaves 960 for 7 children: each gets 137, and the remainder of 1
        // makes the first child 138.
        for (i in 0 until visibleCount) {
            tempChildWidths[i] = smallestChildWidth
            if (remainder > 0) {
                this.tempChildWidths[i]++
                --remainder
            }
        }

        var totalWidth = 0

        for (i in 0 until visibleCount) {
            val child = this.getChildAt(i)
            if (child.visibility != 8) {
                // A single child gets padding on both sides. The first and last children get it
                // only on their outer edge, which swaps sides in RTL.
                if (visibleCount == 1) {
                    child.setPadding(this.itemPadding, 0, this.itemPadding, 0)
                    widthSpec =
                        View.MeasureSpec.makeMeasureSpec(this.tempChildWidths[i] + this.itemPadding * 2, 1073741824)
                    child.measure(widthSpec, heightSpec)
                } else if (i == 0) {
                    child.setPadding(if (this.isRtl()) 0 else this.itemPadding, 0, if (this.isRtl()) this.itemPadding else 0, 0)
                    widthSpec =
                        View.MeasureSpec.makeMeasureSpec(this.tempChildWidths[i] + this.itemPadding, 1073741824)
                    child.measure(widthSpec, heightSpec)
                } else if (i == visibleCount - 1) {
                    child.setPadding(if (this.isRtl()) this.itemPadding else 0, 0, if (this.isRtl()) 0 else this.itemPadding, 0)
                    widthSpec =
                        View.MeasureSpec.makeMeasureSpec(this.tempChildWidths[i] + this.itemPadding, 1073741824)
                    child.measure(widthSpec, heightSpec)
                } else {
                    child.setPadding(0, 0, 0, 0)
                    widthSpec =
                        View.MeasureSpec.makeMeasureSpec(this.tempChildWidths[i], 1073741824)
                    child.measure(widthSpec, heightSpec)
                }
                val lp = child.getLayoutParams()
                lp.width = child.measuredWidth
                totalWidth += child.measuredWidth
            }
        }

        // The measured width is the sum of the child widths, not the incoming spec size.
        totalWidth = View.resolveSizeAndState(totalWidth, View.MeasureSpec.makeMeasureSpec(totalWidth, 1073741824), 0)
        val measuredHeight = View.resolveSizeAndState(this.itemHeight, heightSpec, 0)
        this.setMeasuredDimension(totalWidth, measuredHeight)
    }

    /**
     * An id that matches no item leaves the selection unchanged.
     */
    fun setSelectedItemId(itemId: Int) {
        val menu = this.menu
        val size = menu!!.size()
        for (index in 0 until size) {
            val item = menu.getItem(index)
            if (itemId == item.itemId) {
                this.selectedItemId = itemId
                this.selectedPosition = index
                item.setChecked(true)
                return
            }
        }
    }

    open fun updateMenuView() {
        val menu = this.menu
        val menuSize = menu!!.size()
        // A size mismatch, or no views yet, triggers a full rebuild.
        if (this.menuItemViews == null || menuSize != this.menuItemViews!!.size) {
            this.rebuildItems()
        } else {
            val previousSelectedId = this.selectedItemId
            // If several items are checked, the last one wins.
            for (iterator in 0 until menuSize) {
                val item = this.menu!!.getItem(iterator)
                if (item!!.isChecked) {
                    this.selectedItemId = item.itemId
                    this.selectedPosition = iterator
                }
            }
            // Just after a rebuild, only the selected item is re-initialized, between
            // `setUpdateSuspended(true)` and `setUpdateSuspended(false)` calls on the presenter.
            // The presenter must be set by then.
            if (this.needsRebuild && this.menuItemViews!![this.selectedPosition] != null && menuSize > this.selectedPosition) {
                presenter!!.setUpdateSuspended(true)
                menuItemViews!![this.selectedPosition]!!.initialize(this.menu!!.getItem(this.selectedPosition) as MenuItemImpl, 0)
                presenter!!.setUpdateSuspended(false)
                this.needsRebuild = false
                return
            }
            if (previousSelectedId != this.selectedItemId && Build.VERSION.SDK_INT >= 19) {
                // 选中项变化时不做额外处理
            }

            // Re-initializes every built view from its menu item, skipping null slots.
            for (index in 0 until menuSize) {
                if (this.menuItemViews!![index] != null) {
                    presenter!!.setUpdateSuspended(true)
                    this.menuItemViews!![index]!!.initialize(this.menu!!.getItem(index) as MenuItemImpl, 0)
                    presenter!!.setUpdateSuspended(false)
                }
            }
        }
    }

    fun updateSelectedPosition(item: MenuItem?) {
        if (item == null) return

        // `previousPosition` is overwritten even when no item matches, in which case both
        // positions end up equal and `animateSelectionChange` does nothing.
        previousPosition = selectedPosition
        val size = menu!!.size()

        for (i in 0 until size) {
            if (menu!!.getItem(i).itemId == item.itemId) {
                selectedPosition = i
                break
            }
        }
    }

    // 标注出较大icon所在位置。下标从0开始。
    fun setEnlargeItemIndex(h: Int) {
        // Read only by `rebuildItems`, so existing views change only at the next rebuild.
        this.enlargeItemIndex = h
    }

    /**
     * Stored for views created later and pushed to every built view; the other styling setters
     * follow the same pattern.
     */
    fun setIconTintList(tint: ColorStateList?) {
        iconTintList = tint
        if (this.menuItemViews != null) {
            val array = this.menuItemViews!!
            val len = array.size
            for (i in 0 until len) {
                array[i]?.setIconTintList(tint)
            }
        }
    }

    fun setItemBackgroundRes(background: Int) {
        this.itemBackgroundRes = background
        if (this.menuItemViews != null) {
            val array = this.menuItemViews!!
            val len = array.size
            for (i in 0 until len) {
                array[i]?.setItemBackground(background)
            }
        }
    }

    open fun setItemHeight(defaultHeight: Int) {
        // Does not request a layout; the new height applies at the next measure pass.
        this.itemHeight = defaultHeight
    }

    fun setItemTextColor(i1: ColorStateList?) {
        this.itemTextColor = i1
        if (this.menuItemViews != null) {
            val array = this.menuItemViews!!
            val len = array.size
            for (i in 0 until len) {
                if (array[i] != null) {
                    array[i]!!.setTextColor(i1)
                }
            }
        }
    }

    fun setItemTextSize(size: Int) {
        this.itemTextSize = size
        val views = this.menuItemViews
        if (views != null) {
            for (view in views) {
                view?.setTextSize(size)
            }
        }
    }

    fun setNeedTextAnim(needTextAnim: Boolean) {
        this.needTextAnim = needTextAnim
    }

    fun setPresenter(presenter: NavigationPresenter?) {
        this.presenter = presenter
    }

    /**
     * Mutable so that `addTip` can update an existing entry in place.
     */
    private class TipInfo(var tip: String?, var tipType: Int)

    companion object {
        /**
         * Shared by all instances; sets the duration in milliseconds of both the transition set
         * and the alpha animation.
         */
        private var animationDuration: Long = 100
    }
}
