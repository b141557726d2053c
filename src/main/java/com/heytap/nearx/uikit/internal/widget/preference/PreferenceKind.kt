/*
 * Declares an abstract, memberless base class that the PreferenceKind subclasses extend.
 */
package com.heytap.nearx.uikit.internal.widget.preference

abstract class PreferenceKind
