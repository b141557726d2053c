/*
 * Each cover() or visible() call compares against the state from the previous call; since that
 * state starts as null, the first call always counts as a change.
 */
package com.ixtavio.overseas.ad.cmn.base.widget

/**
 * Remembers whether a view was covered at the last check, and whether the latest check changed it.
 */
class ViewCoverStatus {
    private var covered: Boolean? = null

    var isCoverStatusChanged = false
        private set

    fun cover() = update(true)

    fun visible() = update(false)

    private fun update(isCover: Boolean) {
        isCoverStatusChanged = covered != isCover
        covered = isCover
    }
}
