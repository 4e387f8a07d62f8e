package app.sleep.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Picks one conversion by kind. The argument is cast to the type that kind expects, so a
 * mismatched argument throws ClassCastException.
 */
class ValueMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            // IntSize keeps the width in its high 32 bits, and IntOffset keeps x there. Kinds 1
            // and 2 leave y at 0. For example, width 300 gives x of -300 or 300.
            // Offset that moves content one full width to the left
            1 -> IntOffset(-(it as IntSize).width, 0)
            // Offset that moves content one full width to the right
            2 -> IntOffset((it as IntSize).width, 0)
            else -> throw IllegalStateException("ValueMapper kind $kind")
        }
    }
}
