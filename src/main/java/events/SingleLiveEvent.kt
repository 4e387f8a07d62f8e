package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.m0_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : m0_2<T>() {
    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        check(c <= 0) {
            "Multiple observers registered but only one will be notified of changes."
        }

        // The wrapper forwards a value only while pending is set and clears it in the same step,
        // so each j reaches the observer at most once.
        super.e(owner) { t ->
            if (pending.compareAndSet(
                    true,
                    false
                )
            ) {
                observer.onChanged(t)
            }
        }
    }

    /** Hands one event to the observer, as setValue does (main thread). */
    fun send(value: T) = j(value)

    /** The sounds hub's name for send. */
    fun emit(value: T) = j(value)

    /** The Belmenia back handler's name for send; the event is always taken. */
    fun tryEmit(value: T): Boolean {
        j(value)
        return true
    }

    /** The reminder list's add button's name for tryEmit. */
    fun trySend(value: T): Boolean = tryEmit(value)

    /** Hands one event to the observer from any thread, as postValue does. */
    fun post(value: T) = k(value)

    override fun j(value: T?) {
        // Set before super.j so that the delivery it triggers finds the flag raised.
        pending.set(true)
        super.j(value)
    }
}
