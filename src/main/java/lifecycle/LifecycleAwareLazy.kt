package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value tied to a lifecycle: made by [initializer] on first access, when the owner that
 * [lifecycleProvider] gives then is observed, and dropped when that owner is destroyed, so that the
 * next lifecycle (a fragment's next view) makes its own.
 */
class LifecycleAwareLazy<T>(
    private val lifecycleProvider: () -> LifecycleOwner,
    private val initializer: () -> T,
) : Lazy<T> {

    private var cached: Any? = Unset

    override val value: T
        get() {
            if (cached === Unset) {
                cached = initializer()
                lifecycleProvider().lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        cached = Unset
                        owner.lifecycle.removeObserver(this)
                    }
                })
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = cached !== Unset

    private object Unset
}
