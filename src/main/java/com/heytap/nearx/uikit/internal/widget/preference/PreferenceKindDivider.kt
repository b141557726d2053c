/*
 * Declares a memberless concrete PreferenceKind subclass; instances carry only their type.
 */
package com.heytap.nearx.uikit.internal.widget.preference

class PreferenceKindDivider : PreferenceKind()
