package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide coroutine scope: work launched here outlives screens and services and is never
 * cancelled by them; a failing child does not cancel the others. It is reached as AppScope itself
 * or as scope, and IO (also IoDispatcher, ioDispatcher) is the same scope on the IO dispatcher.
 */
object AppScope : CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = job + Dispatchers.Default

    @JvmField
    val scope: CoroutineScope = this

    @JvmField
    val IO: CoroutineScope = CoroutineScope(job + Dispatchers.IO)

    @JvmStatic
    val IoDispatcher: CoroutineScope get() = IO

    @get:JvmName("ioDispatcherScope")
    val ioDispatcher: CoroutineScope get() = IO

    @JvmStatic
    val dispatcher: CoroutineContext get() = Dispatchers.Default
}
