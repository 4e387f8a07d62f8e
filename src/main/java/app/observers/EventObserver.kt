package app.observers

import androidx.lifecycle.Observer

/** Hands each event that a view model posts to onEvent. */
class EventObserver(private val onEvent: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onEvent(value)
    }
}
