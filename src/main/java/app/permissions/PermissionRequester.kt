package app.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred

/**
 * Asks for one runtime permission at a time through the system's dialog of the activity attached
 * last, and suspends until the user answers. The activity is held weakly.
 */
class PermissionRequester {
    private var activityRef: WeakReference<ComponentActivity>? = null

    fun attach(activity: ComponentActivity) {
        activityRef = WeakReference(activity)
    }

    /** True when [permission] is granted already or the user grants it; false without an activity. */
    suspend fun request(permission: String): Boolean {
        val activity = activityRef?.get() ?: return false
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        val answer = CompletableDeferred<Boolean>()
        // Registered on the registry itself, which allows it after the activity has started.
        val launcher = activity.activityResultRegistry.register("permission:$permission", ActivityResultContracts.RequestPermission()) {
            answer.complete(it)
        }
        return try {
            launcher.launch(permission)
            answer.await()
        } finally {
            launcher.unregister()
        }
    }
}
