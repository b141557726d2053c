/*
 * Maps each permission message to a string resource. All but one getter return only the resource
 * ID and leave the caller to resolve it, as ToastActivity does with getString.
 * getRuntimePermissionDiscText resolves its text itself through the given context's resources.
 */
package com.oplus.video

import android.content.Context
import com.sys.video.R

object PermissionStrings {
    @JvmStatic
    fun getPermissionDeniedText(): Int {
        return R.string.permission_denied_video
    }

    @JvmStatic
    fun getPermissionPhoneDeniedText(): Int {
        return R.string.permission_phone_denied_video
    }

    @JvmStatic
    fun getPermissionStatementContentText(): Int {
        return R.string.permission_statement_content_video
    }

    @JvmStatic
    fun getPermissionStatementPhoneText(): Int {
        return R.string.permission_statement_phone_video
    }

    @JvmStatic
    fun getPermissionStatementStorageText(): Int {
        return R.string.permission_statement_storage_video
    }

    @JvmStatic
    fun getPermissionStatementRequireText(): Int {
        return R.string.permission_statement_require_video
    }

    @JvmStatic
    fun getPermissionStorageDeniedText(): Int {
        return R.string.permission_storage_denied_video
    }

    @JvmStatic
    fun getRuntimePermissionDiscText(context: Context): String {
        return context.resources.getString(R.string.runtime_permission_disc_video)
    }
}
