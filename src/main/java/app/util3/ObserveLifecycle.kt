package app.util3

import androidx.lifecycle.Lifecycle

/** The extension form of AppHelpers.observeLifecycle that activities call on their lifecycle. */
fun Lifecycle.observeLifecycle(observer: app.flow2.Lifecycle) = AppHelpers.observeLifecycle(this, observer)
