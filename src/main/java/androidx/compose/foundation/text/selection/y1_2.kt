package androidx.compose.foundation.text.selection

import app.alarm4.PremiumStateManager
import app.dorbenor.jobs.ManualTestsController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A small calculation chosen by [kind]. 16: the night screen's cached derivation; it asks [first] (a factory)
 * for the current value and keeps it in [second] (a Ref.ObjectRef) for the next read. 21: the manual tests'
 * "Reset settings when expired": on [first] (a CoroutineScope), the premium-only settings of [second]'s app go
 * back to free ones unless premium is active.
 */
class y1_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> {
            val cache = second as Ref.ObjectRef<Any?>
            cache.element = (first as () -> Any?).invoke()
            cache.element
        }
        21 -> (first as CoroutineScope).launch {
            (second as ManualTestsController).getKoin().get<PremiumStateManager>().resetIfNotPremium()
        }
        else -> throw IllegalArgumentException("y1_2 kind $kind")
    }
}
