package app.concurrency

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

/**
 * A dispatcher that is also Closeable. Key lets callers fetch it from a context by this narrower
 * type.
 */
abstract class ClosableCoroutineBase : CoroutineDispatcher(), Closeable {
    // Key derived from the base dispatcher key, matching only this dispatcher type.
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<CoroutineDispatcher, ClosableCoroutineBase>(
        CoroutineDispatcher.Key,
        { it as? ClosableCoroutineBase }
    )
}
