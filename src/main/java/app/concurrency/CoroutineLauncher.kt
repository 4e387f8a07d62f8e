package app.concurrency

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders that the code calls under this name, each handing on to kotlinx.coroutines.
 * Blocks are the code's own suspend lambda classes (Java SuspendLambda subclasses or Kotlin
 * classes with a suspend function supertype), so they arrive untyped and are run as suspend lambdas.
 */
object CoroutineLauncher {
    /**
     * Starts block in scope. Bit 1 of defaults leaves the context at its default, so context is
     * used only when that bit is clear.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Any,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        block = block as suspend CoroutineScope.() -> Unit,
    )

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun defaultContext(): CoroutineContext = Dispatchers.Default

    @JvmStatic
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun scopeWith(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context

    @JvmStatic
    fun newDeferred(): CompletableDeferred<Unit> = CompletableDeferred()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun handleCoroutineException(exception: Throwable, context: CoroutineContext) =
        kotlinx.coroutines.handleCoroutineException(context, exception)
}
