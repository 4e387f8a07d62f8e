package app.holder

import androidx.compose.runtime.MutableState

/** A snapshot state whose value may be set (what mutableStateOf gives), of any value type. */
typealias MutableStateHolder = MutableState<Any?>
