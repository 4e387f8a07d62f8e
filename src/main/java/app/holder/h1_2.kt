package app.holder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** The runtime's snapshot mutable state, under the short name that the composable bodies use. */
typealias h1_2<T> = MutableState<T>

/** A snapshot mutable state holding [value], compared by [policy]. */
fun <T> h1_2(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
