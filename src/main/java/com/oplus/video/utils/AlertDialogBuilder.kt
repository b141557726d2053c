/*
 * Turns a filled-in DialogParams into a NearX alert dialog. Callers chain DialogParams setters,
 * call build(), then create2 or show. create2 builds a single-choice list dialog when items are
 * set and a plain dialog otherwise, and the list variant adds the list on top of every plain
 * setting. Button colours are applied from a show listener, once the dialog's buttons exist. List
 * clicks go through onListItemSelected, which keeps exactly one row checked before passing the
 * click on to itemsListener. The same params object is read by the builder and by both companion
 * callbacks.
 */
package com.oplus.video.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.heytap.nearx.uikit.widget.dialog.NearAlertDialogBuilder
import com.heytap.nearx.uikit.widget.dialog.adapter.ChoiceListAdapter
import com.oplus.video.basic.component.VideoApplication
import com.sys.video.R

/**
 * Builds NearX alert dialogs from [DialogParams].
 */
class AlertDialogBuilder(
    private val params: DialogParams) {

    /**
     * Returns null when there is no context; otherwise it returns a new dialog that has not been
     * shown yet. canceledOnTouchOutside defaults to true and is applied after create(), so by
     * default the dialog closes on a touch outside it.
     */
    fun create2(context: Context?): AlertDialog? {
        if (context == null) {
            return null
        }
        val builder = if (params.items != null) {
            createListDialog(context)
        } else {
            createBaseDialog(context)
        }
        val dialog = builder.create()
        params.canceledOnTouchOutside?.let {
            dialog.setCanceledOnTouchOutside(it)
        }
        // This is deferred to the show listener because getButton needs the dialog's views, which
        // exist once it is shown; each show applies the colours again.
        dialog.setOnShowListener { di ->
            onDialogShown(this, dialog, di)
        }
        return dialog
    }

    /**
     * Returns null when context is null and Unit once the dialog has been shown, so callers can
     * tell whether anything appeared.
     */
    fun show(context: Context?): Unit? {
        return create2(context)?.show()
    }

    /**
     * Each optional setting is passed on only when it is non-null, which otherwise leaves the
     * NearX default in place. The three buttons are always set with whatever text and listener the
     * params hold.
     */
    private fun createBaseDialog(context: Context): NearAlertDialogBuilder {
        val builder = NearAlertDialogBuilder(context, params.themeResId)
        params.title?.let {
            builder.setTitle(it)
        }
        params.cancelable?.let {
            builder.setCancelable(it)
        }
        params.message?.let {
            builder.setMessage(it)
        }
        params.customView?.let {
            builder.setView(it)
        }
        params.dialogStyle?.let {
            builder.setDialogStyle(it)
        }
        params.animCode?.let {
            // animCode is translated into a style resource through getAnimationStyle rather than
            // passed through as is.
            builder.setWindowAnimStyle(getAnimationStyle(it))
        }
        params.dismissListener?.let {
            builder.setOnDismissListener(it)
        }
        params.keyListener?.let {
            builder.setOnKeyListener(it)
        }

        builder.setPositiveButton(params.positiveText, params.positiveListener)
        builder.setNegativeButton(params.negativeText, params.negativeListener)
        builder.setNeutralButton(params.neutralText, params.neutralListener)
        return builder
    }

    private fun createListDialog(context: Context): NearAlertDialogBuilder {
        val builder = createBaseDialog(context)
        // list内容
        params.items?.let { items ->
            val checkedItems = BooleanArray(items.size)
            val enabledItems = BooleanArray(items.size)
            // When checkedItem is missing, row 0 starts checked.
            val checkedItem = params.checkedItem ?: 0
            for (i in items.indices) {
                checkedItems[i] = false
                enabledItems[i] = false
            }
            // checkedItem must lie within the indices of items. An empty items array, or for
            // example checkedItem 5 with 3 items, throws ArrayIndexOutOfBoundsException here.
            checkedItems[checkedItem] = true
            val listAdapter = ChoiceListAdapter(
                context,
                R.layout.nx_select_dialog_singlechoice,
                items,
                null,
                checkedItems,
                enabledItems,
                false
            )
            // The same index is passed to the builder and marked in checkedItems, so both start
            // out agreeing. Clicks are routed to onListItemSelected rather than straight to
            // itemsListener.
            builder.setSingleChoiceItems(
                listAdapter,
                checkedItem
            ) { di, which ->
                onListItemSelected(
                    listAdapter,
                    this,
                    di,
                    which
                )
            }
        }
        return builder
    }

    /**
     * Maps the five codes 16, 32, 48, 64 and 80 to NearX animation styles; for example, 48 gives
     * the auto-show-keyboard dialog style. Any other value, such as 0 or 17, falls back to the
     * standard dialog animation.
     */
    private fun getAnimationStyle(detectedAnim: Int): Int {
        return when (detectedAnim) {
            16 -> R.style.Animation_Near_PopupListWindow
            32 -> R.style.Animation_Near_Dialog_Alpha
            48 -> R.style.Animation_Near_Dialog_AutoShowKeyboard
            64 -> R.style.Animation_Near_DropDownDown
            80 -> R.style.Animation_Near_DropDownUp
            else -> R.style.Animation_Near_Dialog
        }
    }

    /**
     * 暗夜模式的按钮样式
     */
    private fun applyButtonColors(
        dialog: AlertDialog,
        negativeColor: Int?,
        positiveColor: Int?,
        neutralColor: Int?
    ) {
        // Each button is handled the same way. A null flag leaves it untouched, true applies the
        // red dark-mode style and ignores the colour, and false uses the given colour if there is
        // one. With the defaults (flags false, colours null) no button changes, and buttons
        // missing from the dialog are skipped.
        params.apply {
            positiveDarkFlag?.let {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.let { btn ->
                    if (it) {
                        applyButtonStyle(btn)
                    } else if (positiveColor != null) {
                        btn.setTextColor(positiveColor)
                    }
                }
            }

            negativeDarkFlag?.let {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.let { btn ->
                    if (it) {
                        applyButtonStyle(btn)
                    } else if (negativeColor != null) {
                        btn.setTextColor(negativeColor)
                    }
                }
            }

            neutralDarkFlag?.let {
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.let { btn ->
                    if (it) {
                        applyButtonStyle(btn)
                    } else if (neutralColor != null) {
                        btn.setTextColor(neutralColor)
                    }
                }
            }
        }
    }

    /**
     * Fluent holder of everything the dialog needs. Its properties can be read from outside but
     * are written only through its chained setters, each of which returns this. Defaults are:
     * cancelable and canceledOnTouchOutside true, the centred NearAlertDialog theme, and every
     * dark flag false.
     */
    class DialogParams {
        var title: String? = null
            private set
        var message: String? = null
            private set

        var positiveText: String? = null
            private set
        var positiveColor: Int? = null
            private set
        var positiveListener: DialogInterface.OnClickListener? = null
            private set

        var neutralText: String? = null
            private set
        var neutralColor: Int? = null
            private set
        var neutralListener: DialogInterface.OnClickListener? = null
            private set

        var negativeText: String? = null
            private set
        var negativeColor: Int? = null
            private set
        var negativeListener: DialogInterface.OnClickListener? = null
            private set

        var items: Array<String>? = null
            private set
        var checkedItem: Int? = null
            private set
        var itemsListener: DialogInterface.OnClickListener? = null
            private set

        var dialogStyle: Int? = null
            private set
        var animCode: Int? = null
            private set
        var canceledOnTouchOutside: Boolean? = true
            private set
        var cancelable: Boolean? = true
            private set

        var themeResId = R.style.NearAlertDialog_Center
            private set

        var customView: View? = null
            private set

        var neutralDarkFlag: Boolean? = false
            private set
        var negativeDarkFlag: Boolean? = false
            private set
        var positiveDarkFlag: Boolean? = false
            private set

        var dismissListener: DialogInterface.OnDismissListener? = null
            private set
        var keyListener: DialogInterface.OnKeyListener? = null
            private set


        fun setTitle(title: String): DialogParams {
            this.title = title
            return this
        }

        fun setCancelable(cancelable: Boolean): DialogParams {
            this.cancelable = cancelable
            return this
        }

        @Suppress("SameParameterValue")
        fun setNegativeButton(
            negativeTextResId: Int,
            negativeListener: DialogInterface.OnClickListener?
        ): DialogParams {
            // The string is resolved right away through the application context, so that context
            // must already be available when this is called.
            this.negativeText = getAppContext().resources.getString(negativeTextResId)
            this.negativeListener = negativeListener
            return this
        }

        fun build(): AlertDialogBuilder {
            return AlertDialogBuilder(this)
        }
    }

    companion object {
        /**
         * Keeps the adapter's checked states single-choice. For example, after a click on row 2 of
         * four rows they read false, false, true, false. The list is redrawn before itemsListener,
         * if set, receives the same dialog and index.
         */
        private fun onListItemSelected(
            listAdapter: ChoiceListAdapter,
            builder : AlertDialogBuilder,
            di: DialogInterface,
            which: Int
        ) {
            listAdapter.apply {
                getCheckedStates().apply {
                    indices.forEach { index ->
                        this[index] = (index == which)
                    }
                }
                notifyDataSetChanged()
            }
            builder.params.itemsListener?.onClick(di, which)
        }

        /**
         * 暗夜模式下的按钮样式
         */
        private fun applyButtonStyle(btn: Button) {
            // isForceDarkAllowed exists only from Android Q on. Turning it off stops the system's
            // forced dark theme from recolouring the button, and the fixed red is set afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                btn.isForceDarkAllowed = false
            }
            btn.setTextColor(ContextCompat.getColor(btn.context, R.color.coui_color_primary_red))
        }

        /**
         * Connects the show listener to applyButtonColors; the colour arguments follow that
         * method's negative, positive, neutral order.
         */
        private fun onDialogShown(builder: AlertDialogBuilder, dialog: AlertDialog, di: DialogInterface) {
            builder.applyButtonColors(
                dialog,
                builder.params.negativeColor,
                builder.params.positiveColor,
                builder.params.neutralColor
            )
        }

        private fun getAppContext(): Context {
            return VideoApplication.getAppContext()
        }
    }
}
