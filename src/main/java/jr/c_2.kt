package jr

import kotlin.coroutines.Continuation

/** A coroutine's Continuation, under the short name that the suspend bodies use (Kotlin callers). */
typealias c_2 = Continuation<Any?>
