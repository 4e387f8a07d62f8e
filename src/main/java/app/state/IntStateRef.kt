package app.state

import androidx.compose.runtime.MutableIntState

/** Holds an Int state that a callback sets (CallbackDispatcher kind 26). */
open class IntStateRef(@JvmField val state: MutableIntState)
