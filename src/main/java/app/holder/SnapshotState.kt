package app.holder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A snapshot state of any value, for the code that builds one by hand. */
open class SnapshotState(value: Any?) : MutableState<Any?> by mutableStateOf(value)
