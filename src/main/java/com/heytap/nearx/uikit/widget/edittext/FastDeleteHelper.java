/*
 * Runs the quick-delete icon of an edit text. A text watcher, focus changes and the setters all
 * call updateDeleteDrawable, which asks the edit text to show or hide the icon only when the
 * wanted state differs from the one last set through setDeleteDrawableVisible. Touch events reach
 * onTouchEvent first: a down on the shown icon swaps in the pressed drawable and claims the
 * gesture. An up still on the icon restores the normal icon and clears the text unless a deletion
 * listener refuses. Unclaimed touches and all key and hover events go to the edit text's
 * superclass handlers.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Quick delete of NearEditText: while the field is focused and holds text, a delete icon shows at
 * its end, and a tap on the icon clears the text unless a deletion listener refuses.
 */
class FastDeleteHelper {
    private final NearEditText editText;
    /**
     * Master switch: while false the icon is never requested, whatever the focus and text.
     */
    private boolean fastDeletable;
    /**
     * Last visibility passed in through setDeleteDrawableVisible; updateDeleteDrawable compares
     * against it, and touch hit-testing requires it to be true.
     */
    private boolean deleteDrawableVisible;
    private Drawable deleteNormalDrawable;
    private Drawable deletePressedDrawable;
    /**
     * When set, it is shown as the delete icon in place of the normal icon.
     */
    private Drawable quickDeleteDrawable;
    /**
     * True from a down on the icon until the matching up or cancel; while true, this helper owns
     * the gesture.
     */
    private boolean deletePressed;
    /**
     * Two independent vetoes; the text is cleared only when each one is unset or allows it.
     */
    private NearEditText.TextDeletedListener textDeletedListener;
    private NearEditText.TextDeletedCallback textDeletedCallback;

    FastDeleteHelper(NearEditText editText, boolean fastDeletable) {
        this.editText = editText;
        this.fastDeletable = fastDeletable;
        // The starting icons come from the edit text; the setters below replace them.
        deleteNormalDrawable = editText.getDeleteNormalDrawable();
        deletePressedDrawable = editText.getDeletePressedDrawable();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the icon appears with the first character and goes
                // away when the text is emptied.
                updateDeleteDrawable();
            }
        });
    }

    boolean isFastDeletable() {
        return fastDeletable;
    }

    void setFastDeletable(boolean fastDeletable) {
        this.fastDeletable = fastDeletable;
        updateDeleteDrawable();
    }

    /**
     * The icon shown for delete: the quick delete drawable, else the normal icon, else the
     * platform's clear icon.
     */
    Drawable getDeleteDrawable() {
        Drawable drawable = quickDeleteDrawable != null ? quickDeleteDrawable : deleteNormalDrawable;
        if (drawable == null) {
            // With neither drawable set, the platform's clear icon is used.
            drawable = AppCompatResources.getDrawable(editText.getContext(),
                    android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The drawables are placed without intrinsic bounds, so a drawable with empty bounds would
        // draw nothing and give a zero hit width; it gets its intrinsic size instead.
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    void setDeleteDrawableVisible(boolean visible) {
        deleteDrawableVisible = visible;
    }

    void setDeleteIconNormal(Drawable drawable) {
        deleteNormalDrawable = drawable;
        updateDeleteDrawable();
    }

    void setDeleteIconPressed(Drawable drawable) {
        // Not followed by updateDeleteDrawable, because visibility does not depend on the pressed
        // icon, which only shows during a press.
        deletePressedDrawable = drawable;
    }

    void setQuickDeleteDrawable(Drawable drawable) {
        quickDeleteDrawable = drawable;
        updateDeleteDrawable();
    }

    void setOnTextDeletedListener(NearEditText.TextDeletedListener listener) {
        textDeletedListener = listener;
    }

    void setTextDeletedListener(NearEditText.TextDeletedCallback callback) {
        textDeletedCallback = callback;
    }

    void onFocusChanged(boolean focused) {
        updateDeleteDrawable();
    }

    private boolean shouldShowDelete() {
        // All three must hold: the switch is on, the field is focused, and the text is non-empty
        // (null counts as empty).
        return fastDeletable && editText.isFocused() && !TextUtils.isEmpty(editText.getText());
    }

    private void updateDeleteDrawable() {
        boolean show = shouldShowDelete();
        // Only a change is passed on, so repeated edits do not reset the drawables every time.
        if (show != deleteDrawableVisible) {
            editText.setDeleteDrawableVisible(show);
        }
    }

    /**
     * Places the drawables; the end one is the delete icon while it shows.
     */
    void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Relative setter: index 2 is the end side, which is the right in LTR and the left in RTL.
        editText.setCompoundDrawablesRelative(left, top, right, bottom);
    }

    private boolean isOnDeleteIcon(MotionEvent event) {
        Drawable drawable = editText.getCompoundDrawablesRelative()[2];
        if (!deleteDrawableVisible || drawable == null) {
            return false;
        }
        // The hit zone is the icon width plus the drawable padding, counted in from the end
        // padding: width 600, right padding 30, icon 48 and padding 12 give a zone from x = 510
        // onward.
        int iconWidth = drawable.getBounds().width() + editText.getCompoundDrawablePadding();
        boolean rtl = editText.getLayoutDirection() == NearEditText.LAYOUT_DIRECTION_RTL;
        float x = event.getX();
        if (rtl) {
            // In RTL the end is on the left, so the zone runs from x = 0 to the left padding plus
            // that width.
            return x <= editText.getPaddingLeft() + iconWidth;
        }
        return x >= editText.getWidth() - editText.getPaddingRight() - iconWidth;
    }

    private boolean isDeletionAllowed() {
        // The listener is asked first, and the callback only if the listener allowed deletion.
        if (textDeletedListener != null && !textDeletedListener.isDeletionAllowed()) {
            return false;
        }
        return textDeletedCallback == null || textDeletedCallback.isDeletionAllowed();
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down anywhere else leaves deletePressed false and falls through to normal
                // handling.
                deletePressed = isOnDeleteIcon(event);
                if (deletePressed) {
                    if (deletePressedDrawable != null) {
                        // The pressed icon takes the shown icon's bounds so it draws at the same
                        // place and size.
                        deletePressedDrawable.setBounds(getDeleteDrawable().getBounds());
                        Drawable[] current = editText.getCompoundDrawablesRelative();
                        setCompoundDrawables(current[0], current[1], deletePressedDrawable, current[3]);
                    }
                    // Consuming the down keeps the following moves and the up coming here, so the
                    // edit text's own handling never sees this gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (deletePressed) {
                    deletePressed = false;
                    Drawable[] current = editText.getCompoundDrawablesRelative();
                    // The shown icon is restored on both up and cancel, before deletion is
                    // decided.
                    setCompoundDrawables(current[0], current[1], getDeleteDrawable(), current[3]);
                    // The text is cleared only when the finger lifts still on the icon; a cancel,
                    // or a release after sliding off, only restores the icon.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && isOnDeleteIcon(event)
                            && isDeletionAllowed()) {
                        // setText fires the text watcher, so updateDeleteDrawable asks the edit
                        // text to hide the icon now that the text is empty.
                        editText.setText("");
                    }
                    return true;
                }
                break;
            default:
                // Moves during a press on the icon are swallowed, so the edit text does not react
                // to them.
                if (deletePressed) {
                    return true;
                }
                break;
        }
        // Events this helper does not claim go to superOnTouchEvent.
        return editText.superOnTouchEvent(event);
    }

    /**
     * Key and hover events pass through unchanged; the helper adds nothing to them.
     */
    boolean onKeyDown(int keyCode, KeyEvent event) {
        return editText.superOnKeyDown(keyCode, event);
    }

    boolean dispatchHoverEvent(MotionEvent event) {
        return editText.superDispatchHoverEvent(event);
    }
}
