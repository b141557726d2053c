/*
 * Provides a short-lived Activity that bridges a market download page launch from a context that
 * is not an Activity. startTransActivity puts the deep link into the "link" extra and starts this
 * activity. onCreate reads the link back, hands it to CmnUtils with itself as the Activity, and
 * finishes at once. The other lifecycle overrides only log.
 */
package com.ixtavio.overseas.ad.cmn.base.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.ixtavio.overseas.ad.api.utils.AdLogUtils
import com.ixtavio.overseas.ad.cmn.base.utils.CmnUtils

class OwnTransActivity : Activity() {

    companion object {
        private val TAG = "OwnTransActivity"

        /**
         * Returns without starting anything on an empty link. Any exception from startActivity is
         * logged and swallowed, so callers get no failure signal.
         */
        @JvmStatic
        fun startTransActivity(context: Context , deeplink: String) {
            try {
                if (TextUtils.isEmpty(deeplink)) {
                    AdLogUtils.d(TAG , "startTransActivity failed, deeplink cannot be null")
                    return
                }
                AdLogUtils.d(TAG , "deeplink..." + deeplink)
                val intent = Intent(context , OwnTransActivity::class.java)
                // A non-Activity context needs a new task to start an activity
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtra("link" , deeplink)
                context.startActivity(intent)
            } catch (e: Exception) {
                AdLogUtils.d(TAG , "startTransActivity failed" , e)
            }
        }
    }

    /**
     * finishActivity runs on both the success and the exception path, so the activity never stays
     * open; a missing or empty extra simply finishes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdLogUtils.d(TAG , "onCreate")
        try {
            if (intent != null) {
                val deeplink = intent.getStringExtra("link")
                if (! TextUtils.isEmpty(deeplink)) {
                    AdLogUtils.d(TAG , "onCreate launchDownloadPage deeplink" + deeplink)
                    CmnUtils.launchMarketDownloadPage(this , deeplink)
                }
            }
            finishActivity()
        } catch (e: Exception) {
            AdLogUtils.w(TAG , "onCreate" , e)
            finishActivity()
        }
    }

    override fun onStart() {
        super.onStart()
        AdLogUtils.d(TAG , "onStart")
    }

    override fun onRestart() {
        super.onRestart()
        AdLogUtils.d(TAG , "onRestart")
    }

    override fun onResume() {
        super.onResume()
        AdLogUtils.d(TAG , "onResume")
    }

    override fun onPause() {
        super.onPause()
        AdLogUtils.d(TAG , "onPause")
    }

    override fun onStop() {
        super.onStop()
        AdLogUtils.d(TAG , "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        AdLogUtils.d(TAG , "onDestroy")
    }

    override fun onActivityResult(requestCode: Int , resultCode: Int , data: Intent?) {
        super.onActivityResult(requestCode , resultCode , data)
        AdLogUtils.d(TAG , "onActivityResult")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AdLogUtils.d(TAG , "onNewIntent")
    }

    override fun onRequestPermissionsResult(requestCode: Int , permissions: Array<out String> , grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode , permissions , grantResults)
    }

    /**
     * finish() is wrapped so that a failure while closing is logged instead of escaping onCreate.
     */
    private fun finishActivity() {
        try {
            finish()
        } catch (e: Exception) {
            AdLogUtils.w(TAG , "destroy" , e)
        }
    }
}
