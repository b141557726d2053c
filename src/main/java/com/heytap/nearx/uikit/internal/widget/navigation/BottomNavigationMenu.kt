/*
 * Adapts an appcompat MenuBuilder for a bottom bar: every item added through addInternal is made
 * exclusively checkable, submenus are rejected, and the companion exposes the item cap that views
 * use to size their per-item arrays.
 */
package com.heytap.nearx.uikit.internal.widget.navigation

import android.content.Context
import android.view.MenuItem
import android.view.SubMenu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

internal class BottomNavigationMenu(context: Context) : MenuBuilder(context) {
    companion object {
        private var maxItemCount = 5
        fun getMaxItemCount():Int{
            return maxItemCount
        }
    }

    private var callback: MenuBuilder.Callback? = null

    override fun addInternal(groupId: Int, itemId: Int, categoryOrder: Int, title: CharSequence?): MenuItem {
        // Dispatching is paused so that the add and the exclusive-checkable change reach observers
        // as one items-changed notification.
        stopDispatchingItemsChanged()
        val item = super.addInternal(groupId, itemId, categoryOrder, title)
        if (item is MenuItemImpl) {
            item.setExclusiveCheckable(true)
        }
        startDispatchingItemsChanged()
        return item
    }

    override fun addSubMenu(group: Int, id: Int, categoryOrder: Int, title: CharSequence?): SubMenu {
        throw UnsupportedOperationException("BottomNavigationView does not support submenus")
    }

    override fun setCallback(callback: MenuBuilder.Callback?) {
        super.setCallback(callback)
        this.callback = callback
    }

}
