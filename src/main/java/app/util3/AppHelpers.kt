package app.util3

import androidx.lifecycle.Lifecycle
import app.flow2.LifecycleCallbacks

/**
 * Helpers that screens call under this name.
 */
object AppHelpers {
    /**
     * Forwards the resume and pause events of [lifecycle] to [observer] for as long as the
     * lifecycle lives.
     */
    @JvmStatic
    fun observeLifecycle(lifecycle: Lifecycle, observer: app.flow2.Lifecycle) {
        lifecycle.addObserver(
            LifecycleCallbacks(
                onResume = { _, _ -> observer.onResume() },
                onPause = { _, _ -> observer.onPause() },
            )
        )
    }
}
