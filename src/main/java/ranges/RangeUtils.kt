package ranges

/** Range helpers for the views. */
object RangeUtils {
    /** [value] held within [min]..[max]. */
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
