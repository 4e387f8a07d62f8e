package app.permissions

import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference

/**
 * The app's one [PermissionRequester] ([current]) that notification prompts go through; setting
 * [activityRef] attaches that activity to it, held weakly.
 */
object PermissionManager {
    @JvmField
    val current = PermissionRequester()

    var activityRef: WeakReference<out ComponentActivity>? = null
        set(value) {
            field = value
            value?.get()?.let { current.attach(it) }
        }
}
