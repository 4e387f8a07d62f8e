package app.flow2

import lifecycle.LifecycleAwareLazy

/** A fragment's view binding, made on first read and dropped with its view (see BindingDelegates). */
typealias BindingDelegate = LifecycleAwareLazy<Any?>
