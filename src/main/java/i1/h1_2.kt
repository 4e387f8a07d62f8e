package i1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The runtime's snapshot mutable state (value read and set), as the composable bodies hold it. */
typealias h1_2 = MutableState<Any?>

/** A State read by its value (a derived or snapshot state), as the composable bodies hold it. */
typealias f0_2 = State<Any?>
