package sessionmath

/**
 * Averages over the sessions of one chart slot.
 */
object SessionMath {
    /** The mean of the epoch milliseconds that [selector] gives for [items], rounded down. */
    @JvmStatic
    fun <T> averageOf(items: List<T>, selector: (T) -> Long): Long = items.sumOf(selector) / items.size
}
