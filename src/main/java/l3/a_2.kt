package l3

import androidx.compose.ui.unit.Constraints

/**
 * ui-unit's Constraints under the short name that the compiled bodies use, packed in a Long as compiled
 * code holds them ([a]); the companion's members read and copy packed constraints. Each hands on to the library.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class a_2(@JvmField val a: Long) {
    companion object {
        /** maxWidth */
        @JvmStatic
        fun h(constraints: Long): Int = Constraints(constraints).maxWidth

        /** maxHeight */
        @JvmStatic
        fun g(constraints: Long): Int = Constraints(constraints).maxHeight

        /** copy(minWidth, maxWidth, minHeight, maxHeight); a bit set in [mask] (1, 2, 4, 8 in that order) keeps that bound */
        @JvmStatic
        fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val current = Constraints(constraints)
            return current.copy(
                if (mask and 1 != 0) current.minWidth else minWidth,
                if (mask and 2 != 0) current.maxWidth else maxWidth,
                if (mask and 4 != 0) current.minHeight else minHeight,
                if (mask and 8 != 0) current.maxHeight else maxHeight
            ).value
        }
    }
}
