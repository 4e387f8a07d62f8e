package i1

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

/** The runtime's IntState; `h()` reads its value. */
typealias e1 = IntState

fun IntState.h(): Int = intValue

/** Sets a MutableIntState's value. */
fun MutableIntState.i(value: Int) {
    intValue = value
}
