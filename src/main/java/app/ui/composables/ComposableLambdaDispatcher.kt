/*
 * Acts as one two-argument function object whose `kind`, fixed at construction, picks what each
 * `invoke` returns: a pair of both arguments, `Unit` after composer calls, an empty list or a
 * constant `0.0f`. Kinds 14 and 22 run identical bodies, and any kind without a branch throws
 * `IllegalArgumentException`.
 */
package app.ui.composables

import i1.*
import androidx.compose.runtime.Composer

// Shared lambda body; `kind` selects which composable content, saver or measure call it performs.
class ComposableLambdaDispatcher(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            13 -> p0 to p1
            14 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                // `changed and 3` equals 2 only when bit 1 is set and bit 0 is clear, so for
                // `changed` = 2 the second argument is false, while for 0 or 3 it is true.
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            22 -> {
                val composer = p0 as Composer
                val changed = p1 as Int
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                Unit
            }
            23 -> emptyList<Any?>()
            24 -> {
                // `p0` is cast to a nullable type and may be null, but a null `p1` makes the cast
                // on the next line throw.
                val maxOffset = p0 as Boolean?
                val minOffset = p1 as Boolean
                maxOffset to minOffset
            }
            25 -> 0.0f
            else -> throw IllegalArgumentException("No branch for kind $kind")
        }
    }
}
