/*
 * Runs the entry screen, which gates playback behind a stored statement agreement and the required
 * runtime permissions before opening a bottom panel for the media that launched it. Each onResume
 * either shows the announce dialog (no agreement yet) or runs checkAndRequestPermission. That
 * method uses a reject count persisted in preferences to choose between a dialog and a settings
 * snack bar. Once every permission is held, showMainDialog opens the panel and, on the IO
 * dispatcher, resolves the intent's data URI into a file path and song, finishing the activity if
 * either is missing. Shared singletons (AnnounceDialogHelper.instance, PermissionDialogManager)
 * and local flags are released in onDestroy.
 */
package com.oplus.music.ui

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.coloros.video.R
import com.coui.appcompat.panel.a_2
import com.coui.appcompat.panel.e_2
import com.coui.appcompat.snackbar.COUISnackBar
import common.AppContextHolder
import compat.BaseActivity
import dialog.AnnounceDialogHelper
import dialog.AnnouncePanelFragment
import dialog.AnnouncePanelListener
import dialog.LinkSpan
import dialog.MainNearPanelFragment
import dialog.StatementButtonListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.LogUtils
import main.MainViewModel
import main.PermissionListener
import media.IntentMediaHelper
import permission.PermissionClickListener
import permission.PermissionDialogManager
import permission.PermissionUtils
import permission.SnackBarStatusListener
import prefs.Prefs
import startup.AppInitializer
import statement.StatementView
import theme.ThemeOverlayHelper

/**
 * Main Activity of music app.
 */
class MainActivity : BaseActivity() {

    /**
     * Set only when every required permission is already held at check time; onStop reads it to
     * finish the activity once it leaves the foreground after permissions were in place.
     */
    private var permissionsGranted = false
    /**
     * True after a runtime request returned all grants, which already opened the main panel; the
     * next onResume check then skips showMainDialog instead of calling it a second time.
     */
    private var permissionRequestGranted = false
    /**
     * Survives recreation through onSaveInstanceState and onCreate so that a pending system
     * request suppresses new prompts; onRequestPermissionsResult clears it.
     */
    private var sysPermissionDialogShowing = false

    /**
     * Created lazily on the first denied check and reused for every prompt; onDestroy drops it.
     */
    private var permissionListener: PermissionListener? = null
    /**
     * Reloaded from preferences on each check. Value 0 selects the first dialog form, 1 the second
     * form, and anything else the snack bar; each denied request increments and stores it.
     */
    private var rejectTimes = DEFAULT_REJECT_TIMES
    /**
     * Assigned in onCreate; showMainDialog's coroutine depends on it being initialized first.
     */
    private lateinit var intentMediaHelper: IntentMediaHelper

    private var announceDialogHelper: AnnounceDialogHelper? = null
    /**
     * Kept so showMainDialog can tell whether a panel is already showing and onDestroy can release
     * it.
     */
    private var mainBottomSheet: e_2? = null
    /**
     * ViewModelLazy creates the MainViewModel on first access from this activity's store and
     * default factory, so the same instance is returned across configuration changes.
     */
    private val viewModelProvider =
        ViewModelLazy(MainViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    private val viewModel: MainViewModel
        get() {
        return viewModelProvider.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("MainActivity", "onCreate")
        // The flag is restored before anything else so a recreated activity does not issue a
        // second request while the system dialog is still up.
        if (savedInstanceState != null) {
            sysPermissionDialogShowing = savedInstanceState.getBoolean(KEY_SYS_PERMISSION_DIALOG_STATE, false)
            LogUtils.d("MainActivity", "onCreate mSysDialogIsShowing:$sysPermissionDialogShowing")
        }
        AppContextHolder.appContext = applicationContext
        // Prefs.sharedPreferences must be set here because onResume and every permission path read
        // it through safe calls; left null, those calls fall back to false or the default count.
        Prefs.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        AppInitializer.initialize(applicationContext, null)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Colour 0 is fully transparent ARGB, so the content drawn under the layout-fullscreen
        // flag shows through the status bar.
        window.statusBarColor = 0
        ThemeOverlayHelper.getInstance().applyTheme(this)

        intentMediaHelper = IntentMediaHelper(this)
    }

    /**
     * Runs again after returning from settings or a system dialog, so the agreement and permission
     * checks repeat on every return.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d(TAG, "onResume")
        window.navigationBarColor = resources.getColor(R.color.white_fa)
        viewModel.onResume()
        if (Prefs.sharedPreferences?.getBoolean(KEY_PREF_STATEMENT_AGREE, false) == true) {
            checkAndRequestPermission()
        } else {
            // Passing 0 does not override the helper's stored type, so an existing helper keeps
            // the mode it already had.
            showAnnounceDialog(0)
        }
        viewModel.exitEvent.observe(this) { finish() }
    }

    /**
     * Only after agreement: a configuration change exits via onBackPressed, which also marks
     * exitType 3; otherwise the activity finishes once permissions were granted. Before agreement
     * it stays alive while stopped.
     */
    override fun onStop() {
        viewModel.onStop()
        if (Prefs.sharedPreferences?.getBoolean(KEY_PREF_STATEMENT_AGREE, false) == true) {
            if (isChangingConfigurations) {
                onBackPressed()
            } else if (permissionsGranted) {
                finish()
            }
        }
        super.onStop()
    }

    override fun onBackPressed() {
        // Exit type 3 is checked in onDestroy to call setPlayBarGone; overridePendingTransition(0,
        // 0) removes the exit animation.
        viewModel.exitType = 3
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Clears the static helper and manager references so neither keeps this activity's dialogs or
     * context after it is gone.
     */
    override fun onDestroy() {
        LogUtils.d("MainActivity", "onDestroy")
        permissionListener = null
        announceDialogHelper?.let { helper ->
            helper.dismissStatementDialog(false)
            helper.bottomSheetFragment?.dialog?.dismiss()
            helper.bottomSheetFragment = null
            AnnounceDialogHelper.instance = null
        }
        mainBottomSheet?.g0()
        mainBottomSheet = null
        val manager = PermissionDialogManager.getInstance()
        manager.bottomSheetDialog?.w(false)
        manager.alertDialog?.dismiss()
        PermissionDialogManager.sInstance = null
        // Only onBackPressed sets exitType 3, so the play bar is hidden only for that exit path.
        if (viewModel.exitType == 3) {
            viewModel.setPlayBarGone()
        }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_SYS_PERMISSION_DIALOG_STATE, sysPermissionDialogShowing)
        super.onSaveInstanceState(outState)
    }

    /**
     * Checks the required permissions one by one and stops at the first one not granted; an empty
     * required list leaves permissionEnable true and is treated as fully granted.
     */
    private fun checkAndRequestPermission() {
        rejectTimes = Prefs.sharedPreferences?.getInt(KEY_RUNTIME_ALERT_REJECT, DEFAULT_REJECT_TIMES) ?: DEFAULT_REJECT_TIMES
        LogUtils.d("MainActivity", "requestPermission mRejectTimes:$rejectTimes")
        var permissionEnable = true
        val permissions = PermissionUtils.getRequiredPermissions()
        if (!PermissionUtils.isEmpty(permissions)) {
            for (permission in permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionEnable = false
                    break
                }
            }
        }
        if (permissionEnable) {
            permissionsGranted = true
            if (!permissionRequestGranted) {
                showMainDialog()
            }
            LogUtils.d(TAG, "requestPermission, permission had enable, return")
        } else {
            // While a system permission request is pending, no other prompt is built.
            if (!sysPermissionDialogShowing) {
                val hasReturnFromSetting: Boolean =
                    Prefs.sharedPreferences?.getBoolean(KEY_HAS_GO_TO_SETTING, false) ?: false
                // The settings flag is consumed (reset to false) before finishing, so the
                // following launch starts without it.
                if (hasReturnFromSetting) {
                    LogUtils.d(TAG, "requestPermission, return from setting without all permissions, finish")
                    Prefs.sharedPreferences?.edit()?.let {
                        it.putBoolean(KEY_HAS_GO_TO_SETTING, false)
                        it.apply()
                    }
                    finish()
                }
                if (permissionListener == null) {
                    permissionListener = PermissionListener(this)
                }
                val listener = permissionListener
                // Example: a fresh install reads 0 and shows the first dialog form; one denial
                // stores 1 and the next start shows the second form; a second denial stores 2 and
                // the next start falls to the snack bar.
                when (rejectTimes) {
                    0 -> {
                        val list: Array<String> = PermissionUtils.getDeniedPermissions(this)
                        if (!PermissionUtils.isEmpty(list)) {
                            var resId: Int
                            // A single denied permission, or several from one group, gets that
                            // permission's statement text; a mixed set gets the general music
                            // statement.
                            if (list.size == 1 || PermissionUtils.isSameGroup(list)) {
                                resId = PermissionUtils.getStatementResId(list[0])
                            } else {
                                resId = R.string.permission_statement_content_music
                            }
                            PermissionDialogManager.getInstance().showPermissionDialog(false, this, 0, resId, listener)
                        } else {
                            return
                        }
                    }
                    1 -> {
                        val list: Array<String> = PermissionUtils.getDeniedPermissions(this)
                        if (PermissionUtils.isEmpty(list)) {
                            return
                        }
                        // The single-group case passes a type tied to the first denied permission:
                        // 1 for storage, 2 for phone state, -1 for anything else.
                        if (list.size == 1 || PermissionUtils.isSameGroup(list)) {
                            if (!PermissionUtils.isEmpty(list)) {
                                val s = list[0]
                                val resId: Int = PermissionUtils.getStatementResId(s)
                                var type = -1
                                if (PermissionUtils.isStoragePermission(s)) {
                                    type = 1
                                } else if (s == "android.permission.READ_PHONE_STATE") {
                                    type = 2
                                }
                                PermissionDialogManager.getInstance().showPermissionDialog(true, this, type, resId, listener)
                            } else {
                                return
                            }
                        } else {
                            if (PermissionUtils.isEmpty(list)) {
                                return
                            }
                            // A mixed set of denied permissions passes type 0 and no statement
                            // resource (-1).
                            PermissionDialogManager.getInstance().showPermissionDialog(true, this, 0, -1, listener)
                        }
                    }
                    else -> {
                        val decorView = window.decorView
                        var text: String
                        val list: Array<String> = PermissionUtils.getDeniedPermissions(this)
                        if (PermissionUtils.isEmpty(list)) {
                            return
                        }
                        // The snack bar message names storage or phone state only when a single
                        // permission or a single group is denied; every other case uses the
                        // generic text.
                        if (list.size == 1 || PermissionUtils.isSameGroup(list)) {
                            val s = list[0]
                            text = if (!TextUtils.isEmpty(s)) {
                                if (PermissionUtils.isStoragePermission(s)) {
                                    getString(R.string.permission_storage_denied_music)
                                } else if (s == "android.permission.READ_PHONE_STATE") {
                                    getString(R.string.permission_phone_denied_music)
                                } else {
                                    getString(R.string.permission_denied_music)
                                }
                            } else {
                                getString(R.string.permission_denied_music)
                            }
                        } else {
                            text = getString(R.string.permission_denied_music)
                        }
                        // Replace any previous snack bar with one that leads to the settings page
                        val manager = PermissionDialogManager.getInstance()
                        manager.snackBar?.b()
                        manager.snackBarActionClicked = false
                        val actionText = getString(R.string.permission_settings_music)
                        val snackBar = COUISnackBar.d(decorView, text)
                        manager.snackBar = snackBar
                        // The action is labelled with the settings string and wired to
                        // PermissionClickListener with the shared manager and the permission
                        // listener.
                        snackBar.e(actionText, PermissionClickListener(0, manager, listener))
                        snackBar.f()
                        snackBar.setOnStatusChangeListener(SnackBarStatusListener(manager, this))
                    }
                }
            } else {
                LogUtils.d(TAG, "requestPermission,sys permission dialog showing")
            }
        }
    }

    /**
     * Handle the result of permission request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        LogUtils.d(TAG, "onRequestPermissionsResult, requestCode = $requestCode")
        // Only request code 133 is handled here; results for other codes are ignored.
        if (requestCode == REQ_RUNTIME_PERMISSION) {
            sysPermissionDialogShowing = false
            // Zero equals PackageManager.PERMISSION_GRANTED; all() is true on an empty array, so
            // an empty result also counts as fully granted.
            if (grantResults.all { it == 0 }) {
                LogUtils.d(TAG, "onRequestPermissionsResult, permission all granted.")
                permissionRequestGranted = true
                showMainDialog()
            } else {
                LogUtils.d(TAG, "onRequestPermissionsResult, permission not all granted.")
                permissionRequestGranted = false
                // Example: a count of 1 becomes 2 and is stored, so the next launch shows the
                // snack bar instead of a dialog; the activity then finishes.
                rejectTimes ++
                Prefs.sharedPreferences?.edit()?.let {
                    it.putInt(KEY_RUNTIME_ALERT_REJECT, rejectTimes)
                    it.apply()
                }
                finish()
            }
        }
    }

    /**
     * Show announce dialog.
     */
    fun showAnnounceDialog(type: Int) {
        // One helper is shared through a static field and reused across calls; onDestroy clears
        // it.
        if (AnnounceDialogHelper.instance == null) {
            AnnounceDialogHelper.instance = AnnounceDialogHelper(this)
        }
        val instance = AnnounceDialogHelper.instance!!
        announceDialogHelper = instance
        val viewModel = viewModel
        if (type != 0) {
            instance.type = type
        }
        LogUtils.d("AnnounceDialog", "mType = ${instance.type}")
        // Type 0 builds the statement dialog; any other type shows the announce panel. Either
        // branch returns early if its dialog is already showing.
        if (instance.type == 0) {
            if (instance.statementDialog?.isShowing != true) {
                val dialog = a_2(instance.context)
                val statementView = StatementView(instance.context)
                LogUtils.d("AnnounceDialog", "getAnnounceContent")
                val content = instance.context.getString(R.string.announce_content_music)
                val linkText = instance.context.getString(R.string.announce_secret_key)
                // The link text is substituted into the content and then located with indexOf. For
                // example, content "Read %s" with link text "policy" gives "Read policy" and a
                // span from 5 to 11. If the text is not found, no link is added.
                val text = String.format(content, linkText)
                val spannable = SpannableString(text)
                val start = text.indexOf(linkText)
                if (start >= 0) {
                    val color = ContextCompat.getColor(instance.context, R.color.url_link_color)
                    spannable.setSpan(
                        LinkSpan(instance, color),
                        start,
                        start + linkText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                statementView.setAppStatement(spannable)
                // LinkMovementMethod is what makes the LinkSpan respond to taps inside the
                // statement text.
                statementView.getAppStatement().setMovementMethod(LinkMovementMethod.getInstance())
                statementView.setButtonListener(StatementButtonListener(instance, viewModel))
                statementView.setTitleText(instance.context.getString(R.string.announce_title_music))
                statementView.setButtonText(instance.context.getString(R.string.label_agree))
                statementView.setExitButtonText(instance.context.getString(R.string.label_disagree))
                dialog.setContentView(statementView)
                // With both cancel paths off, the dialog closes only through the agree or disagree
                // buttons handled by StatementButtonListener.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.C()
                dialog.h().p(false)
                dialog.show()
                instance.statementDialog = dialog
            }
        } else {
            if (instance.bottomSheetFragment?.dialog?.isShowing != true) {
                val panelFragment = AnnouncePanelFragment()
                panelFragment.listener = AnnouncePanelListener(instance, viewModel)
                instance.bottomSheetFragment?.g0()
                val fragment = e_2()
                fragment.r0 = panelFragment
                fragment.isCancelable = false
                if (fragment.y0) {
                    fragment.y0 = false
                    fragment.n0?.p(false)
                }
                // The cast succeeds because the helper is constructed above with this activity; a
                // helper holding any other context would throw ClassCastException here.
                fragment.e0((instance.context as MainActivity).supportFragmentManager, "bottom sheet")
                instance.bottomSheetFragment = fragment
            }
        }
    }

    private fun showMainDialog() {
        // Once permissions are granted, the stored count becomes 1, so a later loss of permissions
        // starts at the second dialog form. Only the preference changes; the field keeps its
        // value.
        if (rejectTimes != 1) {
            Prefs.sharedPreferences?.edit()?.let {
                it.putInt(KEY_RUNTIME_ALERT_REJECT, 1)
                it.apply()
            }
        }

        val mainBottomSheet = this.mainBottomSheet
        val dialog: Dialog? = mainBottomSheet?.dialog
        // Prevents stacking a second main panel when onResume and the permission result both reach
        // this method.
        if (mainBottomSheet != null && dialog != null && dialog.isShowing) return

        // The reference lets the coroutine below reach the panel fragment after it has been handed
        // to the sheet.
        val objectRef = Ref.ObjectRef<MainNearPanelFragment>()
        val bottomSheet = e_2()
        MainNearPanelFragment().apply {
            this.viewModel = this@MainActivity.viewModel
            objectRef.element = this
            bottomSheet.r0 = this
        }
        bottomSheet.e0(supportFragmentManager, "main bottom sheet")
        this.mainBottomSheet = bottomSheet

        // lifecycleScope cancels this work when the activity is destroyed, so no song is delivered
        // to a finished screen.
        lifecycleScope.launch {
            // Resolve the file path of the media passed in the intent
            val success = withContext(Dispatchers.IO) {
                val helper = intentMediaHelper
                LogUtils.d("IntentMediaHelper", "getFilePathFromIntent")
                // Path and mode are reset first so a previous intent's result never survives a
                // failed lookup.
                helper.filePath = null
                var result = true
                helper.useUri = true
                val uri = intent.data
                // An intent without data has nothing to play, so the result is false and the
                // activity finishes.
                if (uri == null) {
                    LogUtils.d("IntentMediaHelper", "getFilePathFromIntent, uri is null, return")
                    result = false
                } else {
                    LogUtils.d("IntentMediaHelper", "getFilePathFromIntent, uri = $uri")
                    // A file URI yields its path directly and turns off URI mode.
                    if (uri.scheme == "file") {
                        helper.filePath = uri.toFile().absolutePath
                        helper.useUri = false
                    } else {
                        // Any other scheme is queried for the "_data" column, and the first row's
                        // value becomes the path; read errors are logged and leave the path empty.
                        helper.context.contentResolver.query(uri, arrayOf("_data"), null, null, null)?.use { cursor ->
                            if (cursor.count > 0 && !cursor.isClosed) {
                                try {
                                    cursor.moveToFirst()
                                    helper.filePath = cursor.getString(0)
                                } catch (e: Exception) {
                                    LogUtils.e("IntentMediaHelper", "getFilePathFromIntent got an exception, e = ", e)
                                }
                            }
                        }
                        // With no usable path, the URI string itself is stored and URI mode stays
                        // on; a real path switches URI mode off.
                        if (helper.filePath.isNullOrEmpty()) {
                            helper.filePath = uri.toString()
                            LogUtils.d("IntentMediaHelper", "filePath is null or empty, use uri")
                        } else {
                            helper.useUri = false
                        }
                    }
                    LogUtils.d("IntentMediaHelper", "getFilePathFromIntent, filePath = ${helper.filePath}")
                }
                result
            }
            if (!success) {
                finish()
                return@launch
            }
            // Song resolution also runs off the main thread; a null current song afterwards
            // finishes the activity.
            withContext(Dispatchers.IO) { intentMediaHelper.resolveSong(intent) }

            val song = intentMediaHelper.currentPlayingSong
            if (song == null) {
                finish()
                return@launch
            }
            val fragment = objectRef.element
            if (fragment != null) {
                LogUtils.d("MainNearPanelFragment", "setSong")
                fragment.song = song
                // withCreated waits until the fragment reaches at least CREATED before updating
                // its views; a fragment that is no longer attached to an activity is skipped.
                fragment.lifecycle.withCreated {
                    fragment.activity?.let { MainNearPanelFragment.updateSongView(fragment, it) }
                }
            }
        }
    }

    companion object {

        private const val TAG = "MainActivity"
        private const val DEFAULT_REJECT_TIMES = 0
        /**
         * Matched against requestCode in onRequestPermissionsResult.
         */
        private const val REQ_RUNTIME_PERMISSION = 133
        private const val KEY_SYS_PERMISSION_DIALOG_STATE = "sys_permission_dialog_state"
        private const val KEY_PREF_STATEMENT_AGREE = "pref_statement_agree"
        private const val KEY_RUNTIME_ALERT_REJECT = "pref_runtime_alert_reject"
        /**
         * Read in checkAndRequestPermission; when set while permissions are still missing, the
         * flag is cleared and the activity finishes.
         */
        private const val KEY_HAS_GO_TO_SETTING = "key_has_go_to_setting"
    }
}
