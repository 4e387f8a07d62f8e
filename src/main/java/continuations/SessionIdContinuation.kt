package continuations

import kotlin.coroutines.Continuation

/** The continuation that CallbackAdapter kinds 1 and 2 hand to RenleFenController.getSleepSessionId. */
typealias SessionIdContinuation = Continuation<Long>
