/*
 * Forwards only the resume, pause and destroy lifecycle events to the given lambdas, while create,
 * start and stop are ignored. Any callback left out falls back to a shared no-op.
 */
package app.flow2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ComponentLifecycleObserver(
    private val onResume: () -> Unit = DEFAULT_CALLBACK,
    private val onPause: () -> Unit = DEFAULT_CALLBACK,
    private val onDestroy: () -> Unit = DEFAULT_CALLBACK,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit

    companion object {
        /**
         * One empty lambda is reused as every default callback.
         */
        private val DEFAULT_CALLBACK = {}
    }
}
