package app.util2

import androidx.fragment.app.Fragment
import lifecycle.LifecycleAwareLazy

/**
 * A value made on first read and dropped with the fragment's view (SharedHelpers' form, callable
 * without its companion).
 */
fun <T> Fragment.lazyLifecycleValue(initializer: () -> T): LifecycleAwareLazy<T> =
    with(SharedHelpers) { this@lazyLifecycleValue.lazyLifecycleValue(initializer) }
