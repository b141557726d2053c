/*
 * Holds the state of a jump preference: a mark drawable, up to three status texts and a click
 * style. The init block reads these values from the NearPreference styleable and sends each one
 * through its setter. Each setter calls notifyChanged only when the value really changes, so
 * setting the same value again does not trigger a rebind.
 */
package com.heytap.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.darkmode.AttrDrawableHelper
import com.heytap.nearx.uikit.internal.widget.preference.NearThemelessPreference

/**
 * 跳转项
 */
open class NearJumpThemelessPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.nxJumpPreferenceStyle,
    defStyleRes: Int = 0,
) : NearThemelessPreference(context, attrs, defStyleAttr) {

    /**
     * The jump status text.
     */
    private var jumpStatus1: CharSequence? = null

    /**
     * The jump status text.
     */
    private var jumpStatus2: CharSequence? = null

    private var jumpStatus3: CharSequence? = null

    /**
     * The drawable of jump mark.
     */
    private var jumpMark: Drawable? = null

    /**
     * The style of click.
     */
    private var clickStyle = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NearPreference, defStyleAttr, 0)
        // The drawable is resolved from this array by AttrDrawableHelper, then stored through the
        // setter.
        setJumpMark(AttrDrawableHelper.getDrawable(context, a, R.styleable.NearPreference_nxJumpMark))
        setJumpStatus1(a.getText(R.styleable.NearPreference_nxJumpStatus1))
        setJumpStatus2(a.getText(R.styleable.NearPreference_nxJumpStatus2))
        setJumpStatus3(a.getText(R.styleable.NearPreference_nxJumpStatus3))
        // The click style falls back to 0 when it is not set.
        clickStyle = a.getInt(
            R.styleable.NearPreference_nxClickStyle,
            0
        )
        a.recycle()
    }


    /**
     * set the jump drawable
     */
    fun setJumpMark(jumpDrawable: Drawable?) {
        // The check compares references, so a different Drawable instance with the same content
        // still counts as a change and notifies.
        if (jumpMark !== jumpDrawable) {
            jumpMark = jumpDrawable
            notifyChanged()
        }
    }

    /**
     * set the jump status
     *
     */
    fun setJumpStatus1(jumpStatus: CharSequence?) {
        // Notifies in two cases: clearing a non-null text, or setting a non-null text that is not
        // equal to the current one. For example, with "A" held, setting "A" again or null over
        // null does nothing, while setting "B" or null notifies.
        if (null == jumpStatus && null != jumpStatus1 || null != jumpStatus && jumpStatus != this.jumpStatus1) {
            this.jumpStatus1 = jumpStatus
            notifyChanged()
        }
    }

    /**
     * set the jump status
     *
     */
    fun setJumpStatus2(jumpStatus: CharSequence?) {
        if (null == jumpStatus && null != jumpStatus2 || null != jumpStatus && jumpStatus != this.jumpStatus2) {
            this.jumpStatus2 = jumpStatus
            notifyChanged()
        }
    }

    fun setJumpStatus3(jumpStatus: CharSequence?) {
        if (null == jumpStatus && null != jumpStatus3 || null != jumpStatus && jumpStatus != this.jumpStatus3) {
            this.jumpStatus3 = jumpStatus
            notifyChanged()
        }
    }

}
