package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The list that a screen shows, as a snapshot state; [kind] 2 (the one the code creates) starts
 * empty. Setting a new list recomposes the screen.
 */
class StateHolder(kind: Int) {
    val state: MutableState<List<Any?>> = mutableStateOf(emptyList())

    val list: List<Any?> get() = state.value

    fun set(list: List<Any?>) {
        state.value = list
    }
}
