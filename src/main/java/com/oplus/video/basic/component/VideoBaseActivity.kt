/*
 * Gates the onVideo hooks behind isVideoReady: required permissions granted, no statement pending,
 * and the platform available. Each of the create, restart, start and resume callbacks clears its
 * flag and runs its hook only if the activity is ready. Otherwise runChecks replays the pending
 * hooks later, after a full permission grant, a dialog dismissal or the next onResume. Pause, stop
 * and destroy hooks are never deferred. They run only if the activity is ready at that moment.
 */
package com.oplus.video.basic.component

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.oplus.video.AdManager
import com.oplus.video.castcontrol.ActivityLimiter
import com.oplus.video.ui.LocalVideoPlayActivity
import com.oplus.video.ui.PermissionDialog
import com.oplus.video.utils.LogUtils
import com.oplus.video.utils.MediaKeyAdapter
import com.oplus.video.utils.PermissionUtils
import com.oplus.video.utils.StatementManager
import com.oplus.video.utils.UserActionReporter
import com.oplus.video.utils.VideoUtils

abstract class VideoBaseActivity : BaseActivity(), ActivityLimiter.Limitable {
    /**
     * Created lazily in listenForPermissionDialog and then reused for later resumes.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * A flag is false while its hook is due. Each flag starts true, so runChecks cannot fire a
     * hook whose lifecycle callback has not happened, such as restart on a first launch.
     */
    private var createChecked = true
    private var restartChecked = true
    private var startChecked = true
    private var resumeChecked = true

    protected open fun checkOnCreate() {
        // The flag is set before the hook runs, so a repeated check during onVideoCreate does not
        // run it twice. The other three checks follow the same pattern.
        if (!createChecked) {
            createChecked = true
            LogUtils.traceBegin("VideoBaseActivity.onCreateCheck")
            onVideoCreate()
            LogUtils.traceEnd()
        }
    }

    protected open fun checkOnRestart() {
        if (!restartChecked) {
            restartChecked = true
            LogUtils.traceBegin("VideoBaseActivity.onReStartCheck")
            onVideoRestart()
            LogUtils.traceEnd()
        }
    }

    protected open fun checkOnResume() {
        if (!resumeChecked) {
            resumeChecked = true
            LogUtils.traceBegin("VideoBaseActivity.onResumeCheck")
            onVideoResume()
            LogUtils.traceEnd()
        }
    }

    protected open fun checkOnStart() {
        if (!startChecked) {
            startChecked = true
            LogUtils.traceBegin("VideoBaseActivity.onStartCheck")
            onVideoStart()
            LogUtils.traceEnd()
        }
    }

    protected fun isVideoReady(): Boolean {
        val isPermissionGranted = PermissionUtils.hasPermissions(this, getRequiredPermissions())
        val isStatementRequired = StatementManager.isStatementRequired()
        val isPlatformAvailable = VideoUtils.isAppPlatformAvailable()
        return isPermissionGranted && !isStatementRequired && isPlatformAvailable
    }

    private fun requestRuntimePermissions() {
        val permissions = getRequiredPermissions()
        // Asks only when hasPermissions is false, so a resume with everything granted sends no
        // request.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.requestPermissions(this, permissions)
        }
    }

    private fun listenForPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = PermissionDialog(this)
        }
        // When the dialog closes, runChecks replays any hooks still blocked.
        permissionDialog?.setOnDismissListener(object : MediaKeyAdapter() {
            override fun onDismiss() {
                super.onDismiss()
                runChecks()
            }
        })
    }

    /**
     * The order follows the platform lifecycle. Example: if create, start and resume were all
     * blocked on first launch, granting runs onVideoCreate, onVideoStart and onVideoResume, and
     * skips restart because its flag is still true.
     */
    private fun runChecks() {
        if (isVideoReady()) {
            checkOnCreate()
            checkOnRestart()
            checkOnStart()
            checkOnResume()
        }
    }

    override fun closeActivity() {
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isVideoReady()) {
            onConfigChanged(newConfig)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.traceBegin("VideoBaseActivity.onCreate")
        super.onCreate(savedInstanceState)
        // Each creation with ads enabled turns the ad manager on and resets its request time.
        if (AdManager.isAdEnabled(applicationContext)) {
            AdManager.getInstance().setEnabled(true)
            AdManager.getInstance().resetRequestTime()
        }
        // The flag is cleared before the readiness test, so if the activity is not ready yet,
        // runChecks can run onVideoCreate later.
        createChecked = false
        // Only LocalVideoPlayActivity instances register with the limiter, which can then call
        // closeActivity. They unregister in onDestroy.
        if (this is LocalVideoPlayActivity) {
            ActivityLimiter.getInstance().registerLimitable(this)
        }
        if (isVideoReady()) {
            checkOnCreate()
        }
        LogUtils.traceEnd()
    }

    override fun onDestroy() {
        PermissionUtils.releasePermissions(this)
        super.onDestroy()
        if (this is LocalVideoPlayActivity) {
            ActivityLimiter.getInstance().unregisterLimitable(this)
        }
        // If the activity is not ready at this point, onVideoDestroy is skipped for good.
        if (isVideoReady()) {
            onVideoDestroy()
        }
    }

    override fun onPause() {
        PermissionUtils.releasePermissions(this)
        super.onPause()
        // The pause work (clearing common report params, onVideoPause, updating the ad request
        // time) happens only if the activity is ready right now.
        if (isVideoReady()) {
            UserActionReporter.clearCommonParams()
            onVideoPause()
            if (AdManager.getInstance().isEnabled()) {
                AdManager.getInstance().updateRequestTime()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 133 is the request code used for the runtime permission request
        if (requestCode == 133) {
            // Only a full grant replays the pending hooks. Any denial shows the denied-permission
            // feedback instead.
            if (PermissionUtils.isAllGranted(grantResults)) {
                runChecks()
            } else {
                PermissionUtils.showPermissionDenied(this, permissions, grantResults)
            }
        } else {
            LogUtils.info(TAG, "onRequestPermissionsResult, requestCode is unknown.")
        }
    }

    override fun onRestart() {
        LogUtils.traceBegin("VideoBaseActivity.onRestart")
        super.onRestart()
        restartChecked = false
        if (isVideoReady()) {
            checkOnRestart()
        }
    }

    override fun onResume() {
        LogUtils.traceBegin("VideoBaseActivity.onResume")
        super.onResume()
        resumeChecked = false
        // Before Android Q the request is made on each resume. From Q on,
        // onTopResumedActivityChanged makes it when the activity becomes top.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestRuntimePermissions()
        }
        // While the platform is unavailable, the dialog's dismissal serves as a retry point for
        // the checks.
        if (!VideoUtils.isAppPlatformAvailable()) {
            listenForPermissionDialog()
        }
        // This catches up on create, restart and start hooks that were blocked earlier, and then
        // runs the resume hook.
        runChecks()
        LogUtils.traceEnd()
    }

    override fun onStart() {
        LogUtils.traceBegin("VideoBaseActivity.onStart")
        super.onStart()
        startChecked = false
        val manager = StatementManager
        // The statement page opens on every start while it is still required. Meanwhile
        // isVideoReady stays false, so the hooks wait.
        if (manager.isStatementRequired()) {
            manager.openStatementPage(this)
        }
        if (isVideoReady()) {
            checkOnStart()
        }
        LogUtils.traceEnd()
    }

    override fun onStop() {
        super.onStop()
        if (isVideoReady()) {
            onVideoStop()
        }
    }

    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        // This is the Q-and-later counterpart to the request in onResume. It fires only when the
        // activity gains top-resumed position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isTopResumedActivity) {
            requestRuntimePermissions()
        }
    }

    companion object {
        private const val TAG = "VideoBaseActivity"
    }
}
