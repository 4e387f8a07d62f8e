package ga

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * ui-unit's TextUnit functions under the short name that the tree's hand-written bodies use, the unit packed in a
 * Long as compiled code holds it (the unit type in bits 32-39: 1 sp, 2 em, 0 unspecified; the Float's bits below).
 */
object l_2 {
    private const val SP = 0x100000000L
    private const val EM = 0x200000000L

    /** Int.sp, packed */
    @JvmStatic
    fun D(value: Int): Long = N(value.toFloat(), SP)

    /** TextUnit(value, type), packed, the type given by its packed value */
    @JvmStatic
    fun N(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The TextUnit of a packed value. */
    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
