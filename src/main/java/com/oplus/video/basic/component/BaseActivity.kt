/*
 * Base activity whose onCreate runs the subclass's setUpContent straight after the platform
 * onCreate, inside a trace section. The onVideo hooks and onConfigChanged are empty defaults for
 * subclasses to override. getRequiredPermissions returns an empty array unless it is overridden.
 */
package com.oplus.video.basic.component

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oplus.video.utils.LogUtils

abstract class BaseActivity : AppCompatActivity() {
    protected abstract fun setUpContent()

    protected open fun getRequiredPermissions(): Array<String> {
        return arrayOf()
    }

    protected open fun onConfigChanged(newConfig: Configuration) {}

    protected open fun onVideoCreate() {}

    protected open fun onVideoDestroy() {}

    protected open fun onVideoPause() {}

    protected open fun onVideoRestart() {}

    protected open fun onVideoResume() {}

    protected open fun onVideoStart() {}

    protected open fun onVideoStop() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.traceBegin("BaseActivity.loadMain")
        // Runs after super.onCreate, so the activity is already created when subclasses build
        // their content.
        setUpContent()
        LogUtils.traceEnd()
    }
}
