// Part of the small replacement of com.base.baselibrary, written from the app's calls.
package com.base.baselibrary.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Activity base: data-binding content layout, runtime permissions, actions deferred until the
 * activity is resumed, full-screen mode. Back presses go to the fragments' own callbacks.
 */
abstract class BaseActivity : AppCompatActivity() {

    private val pendingSafeActions = ArrayList<() -> Unit>()
    private var permissionRequestCount = 0

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) runPendingSafeActions()
        })
    }

    abstract fun getLayoutId(): Int

    /**
     * When true, a launcher start that lands on top of an existing task (this activity not the
     * task root) closes again, so the task already running is shown instead of a second copy.
     */
    open fun fixSingleTask(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startIntent: Intent? = intent
        if (fixSingleTask() && !isTaskRoot && startIntent != null &&
            Intent.ACTION_MAIN == startIntent.action &&
            startIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
        ) {
            finish()
            return
        }
        DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId())
    }

    /**
     * True when every permission is granted.
     */
    fun checkPermission(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs onGranted at once when every permission is granted; otherwise asks for them and runs
     * onGranted when all are granted afterwards, onDenied when any is not.
     */
    fun doRequestPermission(
        permissions: Array<String>,
        onGranted: () -> Unit = {},
        onDenied: () -> Unit = {}
    ) {
        if (checkPermission(permissions)) {
            onGranted()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activityResultRegistry.register(
            "base_request_permission_${permissionRequestCount++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            if (checkPermission(permissions)) onGranted() else onDenied()
        }
        launcher.launch(permissions)
    }

    /**
     * Runs action now when the activity is resumed (navigation and fragment transactions are
     * safe), otherwise when it is next resumed.
     */
    fun doSafeAction(action: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            action()
        } else {
            pendingSafeActions.add(action)
        }
    }

    private fun runPendingSafeActions() {
        val actions = ArrayList(pendingSafeActions)
        pendingSafeActions.clear()
        actions.forEach { it() }
    }

    /**
     * Hides the status and navigation bars (a swipe shows them for a while) or shows them again.
     */
    fun setFullScreenMode(enabled: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (enabled) {
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
