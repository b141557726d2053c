/*
 * Sends launching screens through a statement page before they continue. isStatementRequired
 * decides whether the page is needed. openStatementPage hands the launching activity's name and
 * launch intent to StatementActivity and closes the launcher. continueAfterStatement, run from the
 * statement screen, starts the recorded activity again with statement_agree set, then closes
 * itself. An instance keeps one statement dialog for reuse.
 */
package com.oplus.video.utils

import android.app.Activity
import android.content.Intent
import com.oplus.video.mycenter.component.VideoPickerActivity
import com.oplus.video.ui.LocalVideoPlayActivity
import com.oplus.video.ui.StatementActivity
import com.oplus.video.ui.StatementDialog
import com.oplus.video.ui.StatementDialogImpl
import com.oplus.video.ui.StatementListener
import com.oplus.video.ui.VideoListActivity

class StatementManager {
    private var dialog: StatementDialog? = null

    companion object {
        /**
         * Only three activity types are handled; for any other, an error is logged and nothing is
         * started or finished.
         */
        fun openStatementPage(activity: Activity) {
            val intent = Intent(activity, StatementActivity::class.java)
            intent.putExtra(
                "activity_name", activity.componentName.className
            )
            when {
                // For the list screen, only the class name is forwarded, not its original extras,
                // data or action.
                activity is VideoListActivity -> {
                    activity.startActivity(intent)
                    activity.finish()
                }
                // Player and picker launches carry their extras, data, action and flags forward so
                // continueAfterStatement can replay them.
                activity is LocalVideoPlayActivity || activity is VideoPickerActivity -> {
                    val fromIntent = activity.intent
                    if (fromIntent.extras != null) {
                        intent.putExtras(fromIntent.extras!!)
                    }
                    if (fromIntent.data != null) {
                        intent.data = fromIntent.data
                    }
                    if (fromIntent.action != null) {
                        intent.action = fromIntent.action
                    }
                    if (fromIntent.flags != 0) {
                        intent.addFlags(fromIntent.flags)
                    }
                    activity.startActivity(intent)
                    activity.finish()
                }
                else -> {
                    LogUtils.error("StatementManager", "This activity is unknown.")
                }
            }
        }

        /**
         * The statement is needed only when isWXSupported is true and no agreement has been
         * stored. Before PrefUtils.init the stored flag reads false, so the statement counts as
         * required.
         */
        fun isStatementRequired(): Boolean {
            if (!VideoUtils.isWXSupported()) {
                return false
            }
            val sp = PrefUtils.getBoolean("pref_statement_agree", false)
            return !sp
        }

        fun continueAfterStatement(activity: Activity) {
            val intent = activity.intent
            if (intent != null) {
                val activityName = intent.getStringExtra("activity_name")
                // activity_name holds componentName.className, and here it is compared with
                // canonicalName; the two give the same string for a top-level class.
                if (activityName == VideoListActivity::class.java.canonicalName) {
                    val destIntent = Intent(activity, VideoListActivity::class.java)
                    destIntent.putExtra("statement_agree", true)
                    activity.startActivity(destIntent)
                } else if (activityName == LocalVideoPlayActivity::class.java.canonicalName
                    || activityName == VideoPickerActivity::class.java.canonicalName
                ) {
                    if (activityName != null) {
                        // The recorded name is loaded by reflection, and the check above limits it
                        // to the two known classes.
                        val destIntent = Intent(activity, Class.forName(activityName))
                        intent.extras?.let {
                            destIntent.putExtras(it)
                        }
                        if (intent.data != null) {
                            destIntent.data = intent.data
                        }
                        if (intent.action != null) {
                            destIntent.action = intent.action
                        }
                        destIntent.addFlags(intent.flags)
                        destIntent.putExtra("statement_agree", true)
                        activity.startActivity(destIntent)
                    }
                } else {
                    LogUtils.error(
                        "StatementManager",
                        "${intent.getStringExtra("activity_name")} activity is unknown."
                    )
                }
            }
            // The statement screen always finishes, even when its intent is null or the name is
            // unknown; in those cases nothing else is started.
            activity.finish()
        }
    }

    /**
     * The dialog is built with the first activity passed and reused on later calls. Each call
     * swaps in the new listener and shows the dialog only if it is not already showing.
     */
    fun showStatementDialog(activity: Activity, listener: StatementListener) {
        if (dialog == null) {
            dialog = StatementDialogImpl(activity)
        }
        dialog?.run {
            setListener(listener)
            if (!isShowing()) {
                show()
            }
        }
    }
}
