package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The same flow, running [action] on its first value only, before that value goes on. */
fun <T> Flow<T>.onFirst(action: suspend (T) -> Unit): Flow<T> = flow {
    var first = true
    collect { value ->
        if (first) {
            first = false
            action(value)
        }
        emit(value)
    }
}
