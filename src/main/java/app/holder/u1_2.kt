package app.holder

import androidx.compose.runtime.State

/** Compose's State (any value) under the short name that the subscription screens take it as. */
typealias u1_2 = State<*>
