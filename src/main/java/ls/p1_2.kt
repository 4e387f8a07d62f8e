package ls

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable state flow, under the short name that the compiled code uses. */
typealias p1_2<T> = MutableStateFlow<T>
