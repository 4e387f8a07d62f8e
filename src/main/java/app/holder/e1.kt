package app.holder

/** The runtime's IntState under a short name. */
typealias e1 = androidx.compose.runtime.IntState

/** A new IntState holding [value] (the runtime's mutableIntStateOf), as the code creates it under this name. */
fun e1(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)
