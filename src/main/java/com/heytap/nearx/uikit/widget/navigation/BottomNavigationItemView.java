/*
 * Builds one bottom navigation tab in code and binds it to an AppCompat menu item through
 * initialize. The checked state, icon and tint lists all feed applyColors. applyColors picks each
 * colour for either the checked-and-selected state set or the empty set, so the colours do not
 * follow the view's real drawable state. The checked label is scaled to 1.1, either at once in
 * setChecked or animated by the selected and unselected animation methods. An enlarged tab's icon
 * is scaled to 1.5.
 */
package com.heytap.nearx.uikit.widget.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.drawable.NearRoundDrawable;

/**
 * One tab of the bottom navigation: an icon (R.id.icon) over its label (R.id.normalLable), with a
 * tip badge at the icon's top end. Checked tabs take the checked colours of the tint lists.
 */
public class BottomNavigationItemView extends RelativeLayout implements MenuView.ItemView {
    /** Tip type that shows a red dot without text. */
    public static final int TIP_TYPE_DOT = 1;
    /**
     * Holds both the checked and selected states, so a list keyed on either one matches.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked, android.R.attr.state_selected};
    private static final int[] EMPTY_STATE_SET = {};
    private static final float SELECTED_SCALE = 1.1f;

    private final ImageView icon;
    private final TextView label;
    private final TextView tipsView;
    private MenuItemImpl itemData;
    private ColorStateList iconTint;
    private ColorStateList textColor;
    /**
     * Stays -1 until setItemPosition is called.
     */
    private int itemPosition = -1;
    private boolean checked;
    private boolean enlarged;

    public BottomNavigationItemView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        icon = new ImageView(context);
        icon.setId(R.id.icon);
        int iconSize = (int) (24 * density);
        LayoutParams iconLp = new LayoutParams(iconSize, iconSize);
        iconLp.addRule(CENTER_HORIZONTAL);
        iconLp.topMargin = (int) (6 * density);
        addView(icon, iconLp);

        label = new TextView(context);
        label.setId(R.id.normalLable);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER);
        LayoutParams labelLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelLp.addRule(BELOW, R.id.icon);
        labelLp.addRule(CENTER_HORIZONTAL);
        addView(label, labelLp);

        tipsView = new TextView(context);
        tipsView.setTextColor(0xFFFFFFFF);
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tipsView.setGravity(Gravity.CENTER);
        NearRoundDrawable tipBackground = new NearRoundDrawable();
        tipBackground.setCornerRadius(8 * density);
        tipBackground.setSolidColor(0xFFEA3447);
        tipsView.setBackground(tipBackground);
        tipsView.setMinWidth((int) (6 * density));
        tipsView.setMinHeight((int) (6 * density));
        tipsView.setVisibility(GONE);
        LayoutParams tipsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipsLp.addRule(END_OF, R.id.icon);
        tipsLp.addRule(ALIGN_TOP, R.id.icon);
        addView(tipsView, tipsLp);
    }

    @Override
    public void initialize(MenuItemImpl itemData, int menuType) {
        this.itemData = itemData;
        setCheckable(itemData.isCheckable());
        // setChecked runs before setIcon, so when the icon arrives applyColors already tints it
        // for the right state.
        setChecked(itemData.isChecked());
        setEnabled(itemData.isEnabled());
        setIcon(itemData.getIcon());
        setTitle(itemData.getTitle());
        setId(itemData.getItemId());
        // This overwrites any description that setTitle derived from the title, even when the
        // item's own description is null.
        setContentDescription(itemData.getContentDescription());
        setVisibility(itemData.isVisible() ? VISIBLE : GONE);
    }

    @Override
    public MenuItemImpl getItemData() {
        return itemData;
    }

    public void setItemPosition(int position) {
        this.itemPosition = position;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    @Override
    public void setTitle(CharSequence title) {
        label.setText(title);
        if (getContentDescription() == null) {
            setContentDescription(title);
        }
    }

    @Override
    public void setCheckable(boolean checkable) {
        refreshDrawableState();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Selected mirrors checked so selector backgrounds on the tab follow it.
        setSelected(checked);
        float scale = checked ? SELECTED_SCALE : 1f;
        label.setScaleX(scale);
        label.setScaleY(scale);
        applyColors();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        icon.setEnabled(enabled);
    }

    @Override
    public void setShortcut(boolean showShortcut, char shortcutKey) {
    }

    @Override
    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate comes before wrap so tinting this icon does not change the same drawable
            // shared by other views.
            drawable = DrawableCompat.wrap(drawable.mutate());
        }
        icon.setImageDrawable(drawable);
        applyColors();
    }

    @Override
    public boolean prefersCondensedTitle() {
        return false;
    }

    @Override
    public boolean showsIcon() {
        return true;
    }

    public void setIconTintList(ColorStateList tint) {
        iconTint = tint;
        applyColors();
    }

    public void setTextColor(ColorStateList color) {
        textColor = color;
        applyColors();
    }

    /**
     * Colours the label with one colour until the next colour change or reset.
     */
    public void setTextColor(int color) {
        // Replaced again by the next applyColors call whenever a text colour list is set.
        label.setTextColor(color);
    }

    public void setTextSize(int size) {
        // The size is in pixels; zero or negative sizes are ignored.
        if (size > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setItemBackground(int background) {
        setBackgroundResource(background);
    }

    private int colorFor(ColorStateList list) {
        // Falls back to the list's default colour when neither state set matches.
        return list.getColorForState(checked ? CHECKED_STATE_SET : EMPTY_STATE_SET, list.getDefaultColor());
    }

    private void applyColors() {
        if (textColor != null) {
            label.setTextColor(colorFor(textColor));
        }
        Drawable drawable = icon.getDrawable();
        // Without a tint list the icon keeps its own colours.
        if (drawable != null && iconTint != null) {
            DrawableCompat.setTint(drawable, colorFor(iconTint));
        }
    }

    /**
     * Shows a tip on the tab: a red dot for TIP_TYPE_DOT, the tip text for other types 0 and
     * above, nothing for a negative type or an empty text.
     */
    public void setTips(String tip, int tipType) {
        // Examples: type -1 hides the badge; type 0 with "0" or an empty tip hides it; type 0 with
        // "5" shows "5"; type 1 shows a dot whatever the text.
        if (tipType < 0 || (tipType != TIP_TYPE_DOT && (TextUtils.isEmpty(tip) || "0".equals(tip)))) {
            tipsView.setVisibility(GONE);
            return;
        }
        // The dot has no text, so the 6dp minimum size shapes it.
        tipsView.setText(tipType == TIP_TYPE_DOT ? null : tip);
        tipsView.setVisibility(VISIBLE);
    }

    /** Grows the label from normal to selected size. */
    public void startSelectedAnimation() {
        // Starts from the unselected scale so repeated calls replay the full growth.
        label.setScaleX(1f);
        label.setScaleY(1f);
        label.animate().scaleX(SELECTED_SCALE).scaleY(SELECTED_SCALE).setDuration(100).start();
    }

    /** Shrinks the label back to normal size. */
    public void startUnselectedAnimation() {
        label.setScaleX(SELECTED_SCALE);
        label.setScaleY(SELECTED_SCALE);
        label.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    /**
     * Puts the colours back to the tint lists after the enlarge style changed them.
     */
    public void reset() {
        applyColors();
    }

    /**
     * Draws the icon in the label's current colour, as on the enlarged tab's background.
     */
    public void applyEnlargeStyle() {
        Drawable drawable = icon.getDrawable();
        if (drawable != null) {
            // Uses whatever colour the label currently has, including one set by
            // setTextColor(int).
            DrawableCompat.setTint(drawable, label.getCurrentTextColor());
        }
    }

    void setEnlarged(boolean enlarged) {
        this.enlarged = enlarged;
        // View scale does not change layout size, so the enlarged icon grows around its centre
        // without moving the label.
        float scale = enlarged ? 1.5f : 1f;
        icon.setScaleX(scale);
        icon.setScaleY(scale);
    }

    public boolean isEnlarged() {
        return enlarged;
    }
}
