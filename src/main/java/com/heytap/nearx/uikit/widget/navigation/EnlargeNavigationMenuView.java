/*
 * Adds an enlarge index, which is -1 until set, and overrides createEnlargeItem to return a tab
 * that is already marked enlarged, so its icon is drawn at 1.5 times size.
 */
package com.heytap.nearx.uikit.widget.navigation;

import android.content.Context;

/**
 * Navigation menu view with one enlarged tab: the item at the enlarge index gets a bigger icon.
 */
public class EnlargeNavigationMenuView extends BottomNavigationMenuView {
    private int enlargeIndex = -1;

    public EnlargeNavigationMenuView(Context context) {
        super(context);
    }

    /**
     * Takes effect when the items are next rebuilt.
     */
    public void setEnlargeIndex(int enlargeIndex) {
        this.enlargeIndex = enlargeIndex;
    }

    public int getEnlargeIndex() {
        return enlargeIndex;
    }

    @Override
    public BottomNavigationItemView createEnlargeItem() {
        BottomNavigationItemView item = new BottomNavigationItemView(getContext());
        // setEnlarged is package-private and is reachable here because both classes share a
        // package.
        item.setEnlarged(true);
        return item;
    }
}
