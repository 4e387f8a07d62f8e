package `is`

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders under the short name that the compiled code calls. */
object f0_2 {
    /** launch(context, block) in [scope]; bit 0 of [mask] leaves the context out. [block] is a suspend lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun D(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            block = block as suspend CoroutineScope.() -> Unit,
        )
}
