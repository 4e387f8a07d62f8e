package ur

import kotlin.math.roundToInt

/** kotlin.math's rounding under the short name that the compiled bodies call. */
object d_2 {
    /** roundToInt */
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
