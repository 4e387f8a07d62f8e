package app.holder

import androidx.compose.runtime.State

/** A State read by its value (a derived or snapshot state), as the composable bodies hold it. */
typealias f0_2 = State<Any?>
