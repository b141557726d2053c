/*
 * Factory for the preference attribute holders. Each method returns a new instance of one fixed
 * concrete type, typed as the more general return type, so callers do not depend on the concrete
 * class.
 */
package com.heytap.nearx.uikit.internal.widget;

import com.heytap.nearx.uikit.internal.widget.preference.BasePreferenceAttributes;
import com.heytap.nearx.uikit.internal.widget.preference.ColorPreferenceAttributes;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceKind;
import com.heytap.nearx.uikit.internal.widget.preference.PreferenceKindDivider;

/**
 * Creates the attribute holders the kit's preferences delegate to.
 */
public class Delegates {

    /**
     * The attributes of a plain Near preference: colours, end icon, sub-summary and paddings.
     */
    public static BasePreferenceAttributes createNearPreferenceDelegateDelegate() {
        // A fresh instance on every call; none is cached or shared.
        return new ColorPreferenceAttributes();
    }

    /**
     * A spannable preference is drawn as a row with a divider.
     */
    public static PreferenceKind createNearSpannablePreferenceDelegateDelegate() {
        return new PreferenceKindDivider();
    }
}
