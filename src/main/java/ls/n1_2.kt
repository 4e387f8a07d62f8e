package ls

import kotlinx.coroutines.flow.StateFlow

/** A state flow of any value, under the short name that the compiled code uses. */
typealias n1_2 = StateFlow<Any?>
