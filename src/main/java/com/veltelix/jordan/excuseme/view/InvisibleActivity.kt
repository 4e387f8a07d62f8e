/*
 * Requests the runtime permissions named in the intent's "permissions" string-array extra and
 * reports which are granted. onCreate starts the request. Both onRequestPermissionsResult and a
 * result with settingsRequestCode in onActivityResult run evaluatePermissions. That method sorts
 * the permissions, stores the result in ComposeScreens, starts PermissionResultHandler and
 * finishes the activity.
 */
package com.veltelix.jordan.excuseme.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.handlers.DeniedPermissionHandler
import app.handlers.PermissionRequestHandler
import app.permission.PermissionStatus
import app.dorbenor.tasks.ComposeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvisibleActivity : AppCompatActivity() {

    val permissionRequestCode = 4002
    /**
     * Only results with this code are re-evaluated in onActivityResult; nothing in this class
     * starts an activity with it.
     */
    val settingsRequestCode = 4009

    suspend fun evaluatePermissions() {
        val permissionResult = PermissionStatus()

        // Status comes fresh from checkSelfPermission, not from grant results; without the extra
        // both lists stay empty and that empty result is still published.
        intent.getStringArrayExtra("permissions")?.forEach { permission: String ->
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionResult.denied.add(permission)
            } else {
                permissionResult.granted.add(permission)
            }
        }

        // Reset the handler before publishing the result
        ComposeScreens.instance = DeniedPermissionHandler()
        ComposeScreens.permissionResult = permissionResult

        // On the main thread, Dispatchers.Main.immediate starts the handler before finish() runs,
        // in a scope not tied to this activity.
        CoroutineScope(Dispatchers.Main.immediate).launch { PermissionResultHandler.handle() }

        finish()
    }

    suspend fun requestPermissionsFromIntent() {
        // Without the extra nothing is requested, and the activity is not finished here.
        val permissions: Array<String> = intent.getStringArrayExtra("permissions") ?: return
        ComposeScreens.resultHolder = PermissionRequestHandler()

        ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != settingsRequestCode) return

        CoroutineScope(Dispatchers.Main.immediate).launch {
            evaluatePermissions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is invisible, so it must not take any touches
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        CoroutineScope(Dispatchers.Main.immediate).launch {
            requestPermissionsFromIntent()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // requestCode and grantResults are ignored; each callback re-checks the intent's
        // permissions.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            evaluatePermissions()
        }
    }
}
