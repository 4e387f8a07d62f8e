package i1

import androidx.compose.runtime.IntState

/** The runtime's IntState; `h()` reads its value. */
typealias e1 = IntState

fun IntState.h(): Int = intValue
