/*
 * Swaps a view into a layout in place of a placeholder found by id. The placeholder is looked up
 * anywhere under a root, or only inside a named container. The new view takes the placeholder's
 * parent, child index and layout params, so it lands where the layout put the placeholder.
 */
package com.heytap.browser.player.ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a view where a placeholder view of the layout stands, taking the placeholder's index and
 * layout params.
 */
public class ViewPlaceholders {

    /**
     * Replaces the placeholder with the given id found under root. Returns false when there is no
     * such placeholder.
     */
    public static boolean replacePlaceholder(ViewGroup root, View view, int placeholderId) {
        View placeholder = root.findViewById(placeholderId);
        // When the id matches the root itself or a detached view, there is no ViewGroup parent, so
        // the swap cannot happen.
        if (placeholder == null || !(placeholder.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        // Index and params are read before removal, because once the placeholder is removed the
        // parent no longer reports its index.
        int index = parent.indexOfChild(placeholder);
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        parent.removeViewAt(index);
        if (params != null) {
            // The incoming view must not already have a parent, or addView throws.
            parent.addView(view, index, params);
        } else {
            // Without params, addView asks the parent for its default layout params.
            parent.addView(view, index);
        }
        return true;
    }

    /**
     * Replaces the placeholder inside the container with the given id.
     */
    public static boolean insertView(ViewGroup root, int containerId, View view, int placeholderId) {
        View container = root.findViewById(containerId);
        // A missing container, or one that is not a ViewGroup, gives false just as a missing
        // placeholder does.
        if (!(container instanceof ViewGroup)) {
            return false;
        }
        return replacePlaceholder((ViewGroup) container, view, placeholderId);
    }
}
