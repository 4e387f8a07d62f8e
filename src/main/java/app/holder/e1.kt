package app.holder

/** The runtime's IntState under a second short name (i1.e1). */
typealias e1 = i1.e1

/** A new IntState holding [value] (the runtime's mutableIntStateOf), as the code creates it under this name. */
fun e1(value: Int): androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(value)
