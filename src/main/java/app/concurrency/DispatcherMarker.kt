package app.concurrency

import kotlin.coroutines.CoroutineContext

/**
 * A key of coroutine context elements; every instance is a key of its own, so a context holds
 * at most one element under it.
 */
class DispatcherMarker : CoroutineContext.Key<CoroutineContext.Element>
