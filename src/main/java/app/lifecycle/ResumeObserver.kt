package app.lifecycle

import androidx.lifecycle.Lifecycle

/** Registers a view model's onResume/onPause with this lifecycle (hands on to LifecycleHelper.register). */
fun Lifecycle.addResumeObserver(observer: app.flow2.Lifecycle) = LifecycleHelper.register(this, observer)
