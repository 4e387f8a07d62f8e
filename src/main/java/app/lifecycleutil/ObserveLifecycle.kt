package app.lifecycleutil

import androidx.lifecycle.Lifecycle
import app.util3.AppHelpers

/** Lets [observer] follow this lifecycle's resumes and pauses. */
fun Lifecycle.observeLifecycle(observer: app.flow2.Lifecycle) = AppHelpers.observeLifecycle(this, observer)
