/*
 * Registers an observer by passing it straight to Lifecycle.addObserver.
 */
package lifecycles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Adds [observer] to [lifecycle]. */
fun registerObserver(lifecycle: Lifecycle, observer: LifecycleObserver) {
    lifecycle.addObserver(observer)
}
