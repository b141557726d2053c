/*
 * Serves as the MenuPresenter between a MenuBuilder and a BottomNavigationMenuView. setMenuView
 * has to come before initForMenu, which hands the menu to the view; later change notices then
 * reach updateMenuView. Saved state holds only the selected item id. The other presenter hooks do
 * nothing or return false, so sub-menus, action items and action views are never handled here.
 */
package com.heytap.nearx.uikit.widget.navigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * Connects the navigation menu to its menu view: menu changes rebuild or refresh the view unless
 * updates are suspended, and the selected item is saved and restored with the view's state.
 */
public class NavigationPresenter implements MenuPresenter {
    /**
     * Both onSaveInstanceState and onRestoreInstanceState use this key, so the selected id written
     * by one is the id read by the other.
     */
    private static final String KEY_SELECTED_ITEM_ID = "selectedItemId";

    private MenuBuilder menu;
    private BottomNavigationMenuView menuView;
    /**
     * While true, updateMenuView returns at once. Skipped updates are not queued, so the view
     * stays stale until a later call after the flag is cleared.
     */
    private boolean updateSuspended;
    /**
     * Returned by getId; it is zero until setId is called.
     */
    private int id;

    public void setMenuView(BottomNavigationMenuView menuView) {
        this.menuView = menuView;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setUpdateSuspended(boolean updateSuspended) {
        this.updateSuspended = updateSuspended;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
        // menuView must already be set, or this call throws NullPointerException.
        menuView.initialize(menu);
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        // Ignores root and returns the view given to setMenuView, or null if none was given.
        return menuView;
    }

    /**
     * A cleared menu rebuilds every item view; otherwise the existing views are refreshed.
     */
    @Override
    public void updateMenuView(boolean cleared) {
        if (updateSuspended) {
            return;
        }
        if (cleared) {
            menuView.rebuildItems();
        } else {
            menuView.updateMenuView();
        }
    }

    @Override
    public void setCallback(Callback cb) {
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putInt(KEY_SELECTED_ITEM_ID, menuView.getSelectedItemId());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is ignored. A Bundle without the key gives getInt's default
        // of 0 as the id.
        if (state instanceof Bundle) {
            menuView.setSelectedItemId(((Bundle) state).getInt(KEY_SELECTED_ITEM_ID));
        }
    }
}
