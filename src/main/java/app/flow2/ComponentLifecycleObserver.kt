package app.flow2

import androidx.lifecycle.b0_2
import androidx.lifecycle.h_2

/**
 * Every callback defaults to a shared no-op, so callers pass only the events they need.
 */
class ComponentLifecycleObserver(
    private val onResume: () -> Unit = DEFAULT_CALLBACK,
    private val onPause: () -> Unit = DEFAULT_CALLBACK,
    private val onDestroy: () -> Unit = DEFAULT_CALLBACK,
) : h_2 {
    override fun e(owner: b0_2) = onResume()

    override fun o(owner: b0_2) = onPause()

    override fun F(owner: b0_2) = onDestroy()

    /**
     * These three lifecycle events are always ignored.
     */
    override fun i(owner: b0_2) = Unit
    override fun v(owner: b0_2) = Unit
    override fun O(owner: b0_2) = Unit

    companion object {
        private val DEFAULT_CALLBACK = {}
    }
}
