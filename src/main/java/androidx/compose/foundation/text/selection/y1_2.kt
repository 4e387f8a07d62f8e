package androidx.compose.foundation.text.selection

import kotlin.jvm.internal.Ref

/**
 * A small calculation chosen by [kind]. 16: the night screen's cached derivation; it asks [first] (a factory)
 * for the current value and keeps it in [second] (a Ref.ObjectRef) for the next read.
 */
class y1_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> {
            val cache = second as Ref.ObjectRef<Any?>
            cache.element = (first as () -> Any?).invoke()
            cache.element
        }
        else -> throw IllegalArgumentException("y1_2 kind $kind")
    }
}
