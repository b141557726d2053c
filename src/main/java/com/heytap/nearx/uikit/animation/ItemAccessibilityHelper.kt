/*
 * Exposes the items drawn inside one host view to accessibility services as virtual views whose
 * ids are the item positions. Every query is answered by the ItemProvider: item count, bounds,
 * description, title, current and selected positions, and touch hit-testing. Touch exploration
 * maps coordinates to a position, node population fills a node from the provider, and a click
 * action on a node is passed back to the provider.
 */
package com.heytap.nearx.uikit.animation

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

class ItemAccessibilityHelper(
    private val hostView: View,
    private var provider: ItemProvider,
) : ExploreByTouchHelper(hostView) {

    /**
     * Reused for every node, so no Rect is allocated per query.
     */
    private val boundsRect = Rect()

    interface ItemProvider {
        fun getItemCount(): Int
        fun fillItemBounds(position: Int, outRect: Rect)
        fun getCurrentPosition(): Int
        fun getSelectedPosition(): Int
        fun getItemDescription(position: Int): CharSequence
        fun getTitle(): CharSequence?
        fun performAction(position: Int, action: Int, isLongPress: Boolean)
        fun getItemIndexAt(x: Float, y: Float): Int
    }

    private fun updateItemBounds(position: Int, outRect: Rect) {
        // Out-of-range positions leave the rect holding whatever bounds it last received.
        if (position in 0 until provider.getItemCount()) {
            provider.fillItemBounds(position, outRect)
        }
    }

    override fun getVirtualViewAt(x: Float, y: Float): Int {
        val index = provider.getItemIndexAt(x, y)
        // Int.MIN_VALUE is ExploreByTouchHelper's invalid id, meaning no virtual view lies under
        // the touch point.
        return if (index < 0) {
            Int.MIN_VALUE
        } else {
            index
        }
    }

    /**
     * Reports positions 0 to count - 1 as ids; with a count of zero no virtual views exist.
     */
    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        val count = provider.getItemCount()
        for (i in 0 until count) {
            virtualViewIds.add(i)
        }
    }

    override fun onPopulateEventForVirtualView(virtualViewId: Int, event: AccessibilityEvent) {
        event.contentDescription = provider.getItemDescription(virtualViewId)
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, nodeInfo: AccessibilityNodeInfoCompat) {
        updateItemBounds(virtualViewId, boundsRect)
        nodeInfo.setContentDescription(provider.getItemDescription(virtualViewId))
        nodeInfo.setBoundsInParent(boundsRect)
        // When a title is present it is used as the node's class name; with no title the node
        // keeps its existing class name.
        provider.getTitle()?.let {
            nodeInfo.setClassName(it)
        }

        nodeInfo.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        // The current position is marked selected, while the selected position is made
        // unclickable; the two checks are independent, so one item can match both.
        if (virtualViewId == provider.getCurrentPosition()) {
            nodeInfo.setSelected(true)
        }
        if (virtualViewId == provider.getSelectedPosition()) {
            nodeInfo.setClickable(false)
        }
    }

    /**
     * Only clicks are handled, and they are passed on as non-long presses; any other action
     * returns false so the framework can handle it.
     */
    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, args: Bundle?): Boolean {
        when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> {
                provider.performAction(
                    virtualViewId,
                    AccessibilityNodeInfo.ACTION_CLICK,
                    false
                )
                return true
            }
        }
        return false
    }
}
