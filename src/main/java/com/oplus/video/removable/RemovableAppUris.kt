package com.oplus.video.removable

import android.net.Uri

object RemovableAppUris {
    /** oplus.removableapp */
    private val oplusAuthorityUri: Uri = Uri.parse("content://com.oplus.provider.removableapp")
    val oplusRemovableUri: Uri = Uri.withAppendedPath(oplusAuthorityUri, "removableapp")

    /** color.removableapp */
    private val colorAuthorityUri: Uri = Uri.parse("content://com.color.provider.removableapp")
    val colorRemovableUri: Uri = Uri.withAppendedPath(colorAuthorityUri, "removableapp")
}
