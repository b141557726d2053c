/*
 * Measures a horizontal tool bar of item views by splitting the available width, minus an edge
 * padding on each side, into one slot per child. onMeasure first fills tempChildWidths with the
 * slot widths. For each visible child it then places the icon through alignIcon, pads the label
 * through setTitleAlignment and measures the child exactly through measureChild. The bar's width
 * is the sum of the measured children, and its height is whatever setItemHeight last stored.
 * Paddings and margins are mirrored when the layout direction is right-to-left.
 */
package com.heytap.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.widget.navigation.BottomNavigationMenuView

internal class ToolNavigationMenuView : BottomNavigationMenuView {

    companion object {
        private val ALIGN_CENTER: Int = 0
        private var ALIGN_LEFT: Int = 1
        private var ALIGN_RIGHT: Int = 2
    }

    /**
     * Reserved outside the outer items: it is subtracted twice from the available width, then
     * given back as start padding on the first child and end padding on the last, or on both sides
     * of a lone child.
     */
    private var edgePadding: Int = 0

    /**
     * Holds one slot width per allowed item, rewritten on every onMeasure.
     */
    private lateinit var tempChildWidths: IntArray

    private var minItemWidth: Int = 0

    /**
     * Stays 0 until setItemHeight is called, so a measure before that gives every child a height
     * of zero.
     */
    private var itemHeight: Int = 0

    private var iconMarginHorizontal: Int = 0

    private var iconMarginTop: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        val res = getResources()
        edgePadding = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_edge_item_padding)
        tempChildWidths = IntArray(BottomNavigationMenu.getMaxItemCount())
        minItemWidth = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_item_min_width)
        iconMarginHorizontal = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_item_icon_margin_horizontal)
        iconMarginTop = res.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_icon_margin_top)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun isRtl(): Boolean {
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * The rule value -1 is RelativeLayout's TRUE. In right-to-left layouts the margins swap sides,
     * so the margin always falls on the same logical side as the start or end rule.
     */
    private fun alignIcon(iconLp: RelativeLayout.LayoutParams, alignment: Int) {
        iconLp.addRule(
            if (alignment == ALIGN_LEFT)
                RelativeLayout.ALIGN_PARENT_START
            else if (alignment == ALIGN_RIGHT) RelativeLayout.ALIGN_PARENT_END else RelativeLayout.CENTER_HORIZONTAL,
            -1
        )

        val isRtl = isRtl()
        if (!isRtl) {
            iconLp.leftMargin = if (alignment == ALIGN_LEFT) iconMarginHorizontal else 0
            iconLp.rightMargin = if (alignment == ALIGN_RIGHT) iconMarginHorizontal else 0
        } else {
            iconLp.rightMargin = if (alignment == ALIGN_LEFT) iconMarginHorizontal else 0
            iconLp.leftMargin = if (alignment == ALIGN_RIGHT) iconMarginHorizontal else 0
        }
    }

    /**
     * The start and end paddings are added on top of the slot width. With count 1 the slot is
     * halved, so with a slot of 952 and an edgePadding of 24 the child is 952/2 + 48 = 524 wide.
     * Other callers pass 0, which leaves the slot whole.
     */
    private fun measureChild(
        child: View,
        position: Int,
        paddingLeft: Int,
        paddingRight: Int,
        heightSpec: Int,
        count: Int
    ) {
        child.setPadding(
            if (isRtl()) paddingRight else paddingLeft, 0,
            if (isRtl()) paddingLeft else paddingRight, 0
        )
        // A single item only takes half of its computed width
        child.measure(
            MeasureSpec.makeMeasureSpec(
                tempChildWidths[position] / (if (1 == count) 2 else 1) + paddingLeft + paddingRight,
                View.MeasureSpec.EXACTLY
            ),
            heightSpec
        )
    }

    private fun setTitleAlignment(strWidth: Int, title: TextView, alignment: Int) {
        var strWidth = strWidth

        // The text width is capped at minItemWidth, so the side padding never goes negative. For
        // example, with minItemWidth 100 and strWidth 60, the padding is (100-60)/2 = 20.
        if (strWidth >= minItemWidth) {
            strWidth = minItemWidth
        }
        if (alignment == ALIGN_LEFT) {
            title.setTextAlignment(TEXT_ALIGNMENT_VIEW_START)
            title.setPadding(
                if (isRtl()) 0 else (minItemWidth - strWidth) / 2, 0,
                if (isRtl()) (minItemWidth - strWidth) / 2 else 0, 0
            )
        } else if (alignment == ALIGN_RIGHT) {
            title.setTextAlignment(TEXT_ALIGNMENT_VIEW_END)
            title.setPadding(
                if (isRtl()) (minItemWidth - strWidth) / 2 else 0, 0,
                if (isRtl()) 0 else (minItemWidth - strWidth) / 2, 0
            )
        } else if (alignment == ALIGN_CENTER) {
            title.setTextAlignment(TEXT_ALIGNMENT_CENTER)
            title.setPadding(0, 0, 0, 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a spec width of 1000 and an edgePadding of 24 leave 952 to split among the
        // children.
        val width = View.MeasureSpec.getSize(widthMeasureSpec) - edgePadding * 2
        val count = getChildCount()
        val heightSpec = View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY)
        // The guard avoids dividing by zero when there are no children. With count 3, childWidth
        // is 317 and the remainder is 1, so the slots are 318, 317 and 317.
        val childWidth = width / (if (count == 0) 1 else count)
        // Spread the remainder of the division over the first children
        var extra = width - childWidth * count
        for (i in 0 until count) {
            tempChildWidths[i] = childWidth
            if (extra > 0) {
                tempChildWidths[i]++
                extra--
            }
        }
        var totalWidth = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            val title = child.findViewById<TextView>(R.id.normalLable)
            val icon = child.findViewById<View>(R.id.icon)
            val iconLp = icon.getLayoutParams() as RelativeLayout.LayoutParams
            iconLp.topMargin = iconMarginTop
            // The text width is read from the label's own paint, so font size and typeface are
            // taken into account.
            val strWidth = title.getPaint().measureText(title.getText().toString()).toInt()

            // Gone children still count in the width division above, so their share is not handed
            // to the other children, and they add nothing to totalWidth.
            if (child.getVisibility() == View.GONE) {
                continue
            }
            // Every branch centers the icon and the title. The branches differ only in where
            // edgePadding goes. In the 3-item example, the measured widths are 318+24, 317 and
            // 317+24, which total 1000.
            when (count) {
                1 -> {
                    alignIcon(iconLp, ALIGN_CENTER)
                    setTitleAlignment(strWidth, title, ALIGN_CENTER)
                    measureChild(child, i, edgePadding, edgePadding, heightSpec, 1)
                }
                2, 3 -> {
                    if (i == 0) {
                        alignIcon(iconLp, ALIGN_CENTER)
                        setTitleAlignment(strWidth, title, ALIGN_CENTER)
                        measureChild(child, i, edgePadding, 0, heightSpec, 0)
                    } else if (i == count - 1) {
                        alignIcon(iconLp, ALIGN_CENTER)
                        setTitleAlignment(strWidth, title, ALIGN_CENTER)
                        measureChild(child, i, 0, edgePadding, heightSpec, 0)
                    } else {
                        alignIcon(iconLp, ALIGN_CENTER)
                        setTitleAlignment(strWidth, title, ALIGN_CENTER)
                        measureChild(child, i, 0, 0, heightSpec, 0)
                    }
                }
                4, 5 -> when (i) {
                    0 -> {
                        alignIcon(iconLp, ALIGN_CENTER)
                        setTitleAlignment(strWidth, title, ALIGN_CENTER)
                        measureChild(child, i, edgePadding, 0, heightSpec, 0)
                    }
                    count - 1 -> {
                        alignIcon(iconLp, ALIGN_CENTER)
                        setTitleAlignment(strWidth, title, ALIGN_CENTER)
                        measureChild(child, i, 0, edgePadding, heightSpec, 0)
                    }
                    else -> {
                        alignIcon(iconLp, ALIGN_CENTER)
                        setTitleAlignment(strWidth, title, ALIGN_CENTER)
                        measureChild(child, i, 0, 0, heightSpec, 0)
                    }
                }
            }

            // The measured width is also written into the layout params, so later layout passes
            // see the exact width.
            val lp = child.getLayoutParams()
            lp.width = child.getMeasuredWidth()
            totalWidth += child.getMeasuredWidth()
        }

        // Because the spec passed in is EXACTLY totalWidth, the result is totalWidth regardless of
        // the width the parent offered. The height resolves to itemHeight.
        setMeasuredDimension(
            resolveSizeAndState(
                totalWidth, MeasureSpec.makeMeasureSpec(
                    totalWidth,
                    View.MeasureSpec.EXACTLY
                ), 0
            ),
            resolveSizeAndState(itemHeight, heightSpec, 0)
        )
    }

    /**
     * Only stores the height. It takes effect as the exact child height on the next measure pass.
     */
    override fun setItemHeight(defaultHeight: Int) {
        itemHeight = defaultHeight
    }
}
