package app.lifecycle

import androidx.lifecycle.Lifecycle
import app.util3.AppHelpers

/** Ties a resume/pause observer to a lifecycle. */
object LifecycleHelper {
    fun register(lifecycle: Lifecycle, observer: app.flow2.Lifecycle) = AppHelpers.observeLifecycle(lifecycle, observer)
}
