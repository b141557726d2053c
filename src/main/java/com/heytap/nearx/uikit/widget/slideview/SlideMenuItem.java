/*
 * Holds the look of one slide-menu button: a background drawable, a fixed copy-style background,
 * an optional title, a position index and a width in pixels. The constructor replaces the 54 field
 * default with a width read from a dimension resource. It loads the copy background from resources
 * once. setBackgroundResource resolves a drawable through the theme-aware helper using the context
 * stored at construction.
 */
package com.heytap.nearx.uikit.widget.slideview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.darkmode.AttrDrawableHelper;

public class SlideMenuItem {
    private Drawable background;
    private Drawable copyBackground;
    private CharSequence title;
    private int index;
    private int width = 54;
    /**
     * Drawable resource ids for the delete, copy and rename background styles.
     */
    int[] backgroundResIds = {R.drawable.nx_slide_delete_background,
            R.drawable.nx_slide_copy_background,
            R.drawable.nx_slide_rename_background};

    public SlideMenuItem(Context context, Drawable drawable) {
        this.context = context;
        this.background = drawable;
        // Loaded once per item through Resources.getDrawable, without a theme.
        copyBackground = context.getResources().getDrawable(R.drawable.nx_slide_copy_background);
        this.title = null;
        // Overrides the 54 default with a pixel size from resources, so getWidth returns pixels.
        width = this.context.getResources().getDimensionPixelSize(R.dimen.nx_slideview_menuitem_width);
    }

    private Context context;

    public Drawable getCopyBackground() {
        return copyBackground;
    }

    public Drawable getBackground() {
        return background;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public int getWidth() {
        return width;
    }

    public void setBackgroundResource(int resource) {
        // Uses the context kept by the constructor, so theme attributes resolve against that
        // context.
        this.background = AttrDrawableHelper.INSTANCE.getDrawable(context, resource);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * Only stored; what the index means is left to the caller.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
