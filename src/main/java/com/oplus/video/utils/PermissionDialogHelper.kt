/*
 * Builds and shows two kinds of non-dismissable bottom sheets for runtime permission requests: a
 * dialog that lists what each permission is for, and a full-page statement. Both entry points
 * first reduce the caller's permissions through PermissionUtils, then map each permission to
 * string resource ids, where 0 means "no text". When nothing maps, they return null instead of
 * showing anything. showPermissionDialog turns the permissions into a title-to-content map,
 * inflates one item row per entry plus a button row, and locks screen orientation until the sheet
 * is dismissed. showPermissionStatement picks one statement string and shows it in a
 * NearFullPageStatement; button clicks in both are forwarded to an optional MediaKeyAdapter.
 */
package com.oplus.video.utils

import android.Manifest
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog
import com.heytap.nearx.uikit.widget.statement.NearFullPageStatement
import com.oplus.video.PermissionStrings
import com.sys.video.R

internal class PermissionDialogHelper {

    /**
     * Configures the sheet so that touching outside, pressing back and dragging cannot close it,
     * and hides the drag handle, so it only goes away through dismiss() in a button handler. The
     * view must be non-null or the !! throws; showPermissionDialog reaches this only with a
     * non-empty map, for which createDialogContentView never returns null.
     */
    private fun createBottomSheet(
        activity: Activity, view: View?

    ): NearBottomSheetDialog {
        val bottomSheet = NearBottomSheetDialog(activity, R.style.NXDefaultBottomSheetDialog)
        bottomSheet.setCanceledOnTouchOutside(false)
        bottomSheet.setCancelable(false)
        bottomSheet.behavior.setDraggable(false)
        bottomSheet.setContentView(view!!)
        bottomSheet.getPanelView().dragView.visibility = View.GONE
        return bottomSheet
    }

    /**
     * Statement text for a single permission, taken from PermissionStrings. Storage is checked
     * first, then READ_PHONE_STATE, and any other permission, including null, yields 0.
     */
    private fun getPermissionDescription(
        permission: String?

    ): Int {
        return when {
            PermissionUtils.isStoragePermission(permission) ->
                PermissionStrings.getPermissionStatementStorageText()
            permission == Manifest.permission.READ_PHONE_STATE ->
                PermissionStrings.getPermissionStatementPhoneText()
            else ->
                0
        }
    }

    /**
     * Per-item body text for the multi-permission list; gives 0 for permissions that are neither
     * storage nor phone.
     */
    private fun getPermissionContent(
        permission: String?

    ): Int {
        return when {
            PermissionUtils.isStoragePermission(permission) ->
                R.string.permission_statement_storage_content_media_player
            permission.equals(Manifest.permission.READ_PHONE_STATE, ignoreCase = false) ->
                R.string.permission_statement_phone_content_media_player
            else ->
                0
        }
    }

    /**
     * Per-item heading for the multi-permission list, resolved in the same order as
     * getPermissionContent.
     */
    private fun getPermissionTitle(
        permission: String?

    ): Int {
        return when {
            PermissionUtils.isStoragePermission(permission) ->
                R.string.permission_statement_storage_title
            permission.equals(Manifest.permission.READ_PHONE_STATE, ignoreCase = false) ->
                R.string.permission_statement_phone_title
            else ->
                0
        }
    }

    /**
     * Heading used when only one permission is requested; createDialogContentView compares the
     * returned id with these two resources to pick the icon.
     */
    private fun getOpenPermissionTitle(
        permission: String?

    ): Int {
        return when {
            PermissionUtils.isStoragePermission(permission) ->
                R.string.permission_title_open_storage
            permission == Manifest.permission.READ_PHONE_STATE ->
                R.string.permission_title_open_phone
            else ->
                0
        }
    }

    /**
     * Produces titleResId-to-contentResId pairs for the dialog. Because it is a HashMap, entries
     * with the same title collapse into one, and iteration order does not follow the input order.
     */
    private fun buildPermissionMap(
        activity: Activity,
        permissions: Array<String>?

    ): HashMap<Int, Int> {
        val extraFlexRequestedPermissions = PermissionUtils.getExtraFlexRequestedPermissions(activity, permissions)
        val requestedPermissions = PermissionUtils.getRequestedPermissions(permissions, extraFlexRequestedPermissions)

        val map = HashMap<Int, Int>()

        // && binds tighter than ||, so this branch runs when exactly one permission remains or
        // when PermissionUtils reports a single group; either way only the first element is read.
        if (requestedPermissions != null && requestedPermissions.size == 1 || PermissionUtils.isSinglePermissionGroup(requestedPermissions)) {
            val permission = requestedPermissions?.get(0)
            val openTitle = getOpenPermissionTitle(permission)
            val statementContent = getPermissionDescription(permission)
            // A permission with no open title adds nothing, which leaves the map empty so
            // showPermissionDialog returns null.
            if (openTitle != 0) {
                map[openTitle] = statementContent
            }
        } else {
            // Iterates the caller's original array, not the reduced list, and adds only the first
            // storage permission. Example: two permissions accepted by isStoragePermission plus
            // READ_PHONE_STATE skip the second storage one, giving two entries and the list
            // layout.
            var storagePermissionAdded = false
            permissions!!.forEach {
                if (!PermissionUtils.isStoragePermission(it) || !storagePermissionAdded) {
                    val title = getPermissionTitle(it)
                    val content = getPermissionContent(it)
                    map[title] = content
                    if (PermissionUtils.isStoragePermission(it)) {
                        storagePermissionAdded = true
                    }
                }
            }
        }
        return map
    }

    /**
     * Repeats buildPermissionMap's single-versus-many decision but returns one string id; 0 tells
     * showPermissionStatement to show nothing.
     */
    private fun getStatementResId(
        activity: Activity,
        permissions: Array<String>?

    ): Int {
        val extraFlexRequestedPermissions = PermissionUtils.getExtraFlexRequestedPermissions(activity, permissions)
        val requestedPermissions = PermissionUtils.getRequestedPermissions(permissions, extraFlexRequestedPermissions)

        if (PermissionUtils.isEmptyPermissions(requestedPermissions)) {
            return 0
        }
        // One permission or one group gets that permission's own statement; anything else gets the
        // shared general statement text.
        return if (requestedPermissions != null && requestedPermissions.size == 1 || PermissionUtils.isSinglePermissionGroup(requestedPermissions)) {
            val permission = requestedPermissions!![0]
            getPermissionDescription(permission)
        } else {
            PermissionStrings.getPermissionStatementContentText()
        }
    }


    /**
     * @return popupDialogView
     */
    private fun createDialogContentView(
        activity: Activity,
        map: HashMap<Int, Int>

    ): View? {
        // Returns null only for an empty map. With several entries, a generic icon and heading are
        // used and each entry becomes its own item row. With one entry, its title moves into the
        // header, the row's own title is hidden and its content is centred.
        val rootView = LayoutInflater.from(activity).inflate(R.layout.permission_dialog_content, null)
        val iconView = rootView.findViewById<ImageView>(R.id.permission_dialog_icon)
        val titleView = rootView.findViewById<TextView>(R.id.permission_dialog_title)
        val container = rootView.findViewById<ViewGroup>(R.id.permission_dialog_item_container)

        when {
            map.size > 1 -> {
                iconView.setImageResource(R.drawable.permission_dialog_more_icon)
                titleView.setText(PermissionStrings.getPermissionStatementRequireText())

                for ((titleResId, contentResId) in map) {
                    val itemView = LayoutInflater.from(activity).inflate(R.layout.permission_dialog_item, null)
                    val title = itemView.findViewById<TextView>(R.id.tv_permission_dialog_item_title)
                    val content = itemView.findViewById<TextView>(R.id.tv_permission_dialog_item_content)
                    title.setText(titleResId)
                    content.setText(contentResId)
                    container.addView(itemView)
                }
            }
            map.size == 1 -> {
                for ((titleResId, contentResId) in map) {
                    // Only the two open-permission titles set an icon; any other single title
                    // keeps whatever icon the layout defines.
                    when (titleResId) {
                        R.string.permission_title_open_storage -> {
                            iconView.setImageResource(R.drawable.permission_dialog_storage_icon)
                        }
                        R.string.permission_title_open_phone -> {
                            iconView.setImageResource(R.drawable.permission_dialog_phone_icon)
                        }
                    }
                    val itemView = LayoutInflater.from(activity).inflate(R.layout.permission_dialog_item, null)
                    val title = itemView.findViewById<TextView>(R.id.tv_permission_dialog_item_title)
                    val content = itemView.findViewById<TextView>(R.id.tv_permission_dialog_item_content)
                    titleView.setText(titleResId)
                    content.setText(contentResId)
                    content.gravity = Gravity.CENTER_HORIZONTAL
                    title.visibility = View.GONE
                    container.addView(itemView)
                }
            }
            else -> {
                return null
            }
        }

        //button item
        val linearLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayoutParams.topMargin = activity.resources.getDimensionPixelOffset(R.dimen.last_item_margin_bottom)
        linearLayoutParams.bottomMargin = activity.resources.getDimensionPixelOffset(R.dimen.common_margin)
        val button = LayoutInflater.from(activity).inflate(R.layout.permission_dialog_button, null)
        // The button row is appended only when the inflated root is a ViewGroup.
        // showPermissionDialog looks up positive_btn and negative_btn from this root afterwards.
        if (rootView is ViewGroup) {
            rootView.addView(button, linearLayoutParams)
        }

        return rootView
    }

    private fun createStatementView(
        activity: Activity,
        statementResId: Int
    ): View {
        // Hides the page's exit text so the confirm button is the only way out. statementResId
        // must be non-zero, since getString throws for an unknown id; showPermissionStatement
        // checks this before calling.
        val rootView = NearFullPageStatement(activity)
        rootView.findViewById<View>(R.id.txt_exit).visibility = View.GONE
        rootView.setTitleText(activity.getString(R.string.permission_statement_title_media_player))
        rootView.setAppStatement(activity.getString(statementResId))
        rootView.setButtonText(activity.getString(R.string.permission_statement_iknow_media_player))
        return rootView
    }

    /**
     * Show permissions dialog.
     */
    fun showPermissionDialog(
        activity: Activity,
        permissions: Array<String>?,
        listener: MediaKeyAdapter?
    ): NearBottomSheetDialog? {

        val map = buildPermissionMap(activity, permissions)

        if (map.size > 0) {

            val rootView = createDialogContentView(activity, map)

            val bottomSheet = createBottomSheet(activity, rootView)

            // 弹框显示期间锁定屏幕方向，消失后恢复
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            // Restores SCREEN_ORIENTATION_USER rather than whatever orientation the activity had
            // before it was locked.
            bottomSheet.setOnDismissListener {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
            }

            rootView?.run {
                // The positive button notifies onDismiss and the negative button notifies onShow,
                // each after dismissing. The ?. skips a button the layout lacks and a null
                // listener.
                findViewById<View>(R.id.positive_btn)?.setOnClickListener {
                    bottomSheet.dismiss()
                    listener?.onDismiss()
                }
                findViewById<View>(R.id.negative_btn)?.setOnClickListener {
                    bottomSheet.dismiss()
                    listener?.onShow()
                }
            }
            bottomSheet.show()
            // Returns the shown sheet so callers can dismiss it themselves.
            return bottomSheet
        } else {
            return null
        }
    }
    /**
     * 显示权限声明页面
     */
    fun showPermissionStatement(
        activity: Activity,
        permissions: Array<String>?,
        listener: MediaKeyAdapter?

    ): NearBottomSheetDialog? {
        val statementResId = getStatementResId(activity, permissions)
        if (statementResId != 0) {
            val rootView = createStatementView(activity, statementResId)

            val bottomSheet = createBottomSheet(activity, rootView)

            // Here the listener is called before the sheet is dismissed, the reverse of
            // showPermissionDialog; orientation is not locked for this sheet.
            rootView.findViewById<View>(R.id.btn_confirm).setOnClickListener {
                listener?.onDismiss()
                bottomSheet.dismiss()
            }
            bottomSheet.show()
            return bottomSheet
        } else {
            return null
        }
    }

    companion object
}
