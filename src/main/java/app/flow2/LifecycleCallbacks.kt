/*
 * Turns the six DefaultLifecycleObserver callbacks into plain function handlers, passing each
 * handler the Event that matches its callback.
 */
package app.flow2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner

/**
 * Forwards each lifecycle callback to its handler together with the matching [Event].
 */
class LifecycleCallbacks(
    val onCreate: (Event, LifecycleOwner) -> Unit = NO_OP,
    val onStart: (Event, LifecycleOwner) -> Unit = NO_OP,
    val onResume: (Event, LifecycleOwner) -> Unit = NO_OP,
    val onPause: (Event, LifecycleOwner) -> Unit = NO_OP,
    val onStop: (Event, LifecycleOwner) -> Unit = NO_OP,
    val onDestroy: (Event, LifecycleOwner) -> Unit = NO_OP
): DefaultLifecycleObserver {
    /**
     * Each override passes a fixed Event, so one handler given for several callbacks can still
     * tell which callback fired; the name resolves to the function-typed property, not this
     * method.
     */
    override fun onCreate(owner: LifecycleOwner) { onCreate.invoke(Event.ON_CREATE, owner) }

    override fun onStart(owner: LifecycleOwner) { onStart.invoke(Event.ON_START, owner) }

    override fun onResume(owner: LifecycleOwner) { onResume.invoke(Event.ON_RESUME, owner) }

    override fun onPause(owner: LifecycleOwner) { onPause.invoke(Event.ON_PAUSE, owner) }

    override fun onStop(owner: LifecycleOwner) { onStop.invoke(Event.ON_STOP, owner) }

    override fun onDestroy(owner: LifecycleOwner) { onDestroy.invoke(Event.ON_DESTROY, owner) }
    companion object {
        /**
         * Default for any callback left out; it ignores both arguments, so that callback does
         * nothing.
         */
        val NO_OP: (Event, LifecycleOwner) -> Unit =
            object: (Event, LifecycleOwner) -> Unit {
                override fun invoke(event: Event, source: LifecycleOwner) {}
        }
    }
}
