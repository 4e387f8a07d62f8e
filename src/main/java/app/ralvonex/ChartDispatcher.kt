/*
 * Acts as a one-argument function whose behaviour is fixed at construction by index. Each call
 * casts the argument to the type its branch expects and returns that branch's result. Several
 * indices build IntOffsets from the upper 32 bits of a packed Long, two clamp floats, one
 * capitalises a string, and the others only check the argument's type and return Unit.
 */
package app.ralvonex

import com.dorbenor.ui.chart.PriraLorChartPhase
import androidx.compose.ui.unit.IntOffset
import java.util.Locale

/**
 * Single function object whose behaviour is selected by [index]: chart value selectors,
 * horizontal slide offsets, navigation options and small value mappers.
 */
class ChartDispatcher(val index: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ): Any? {
        // A wrong argument type makes the cast throw ClassCastException.
        return when (index) {
            // Packed offset: x is the negated or plain width from the upper 32 bits, y is 0
            6 -> IntOffset((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            // This uses the same packing as 6, without the negation. If the upper 32 bits hold 40,
            // index 7 gives IntOffset(40, 0) and index 6 gives IntOffset(-40, 0).
            7 -> IntOffset(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            11 -> IntOffset(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            12 -> IntOffset((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            13 -> IntOffset((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            14 -> IntOffset(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            15 -> IntOffset((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            16 -> IntOffset(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            17 -> IntOffset(((p1 as l3.l_2).a shr 32).toInt().toLong() shl 32 or (0L and 0xffffffffL))
            18 -> IntOffset((-((p1 as l3.l_2).a shr 32).toInt()).toLong() shl 32 or (0L and 0xffffffffL))
            // Input 0.4 gives 0.7; input -0.6 gives 0.2, which is clamped to 0.5.
            19 -> ((p1 as Float) / 2 + 0.5f).coerceIn(0.5f, 1.0f)
            20 -> (p1 as Float).coerceIn(0.15f, 1.0f)
            // Only a lowercase first character is changed, using the default locale: "volume"
            // becomes "Volume".
            23 -> (p1 as String).replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(Locale.getDefault())
                } else it.toString()
            }
            27 -> {
                p1 as PriraLorChartPhase
                Unit
            }
            else -> {
                // Every unlisted index lands here and needs a String argument.
                p1 as String
                Unit
            }
        }
    }
}
