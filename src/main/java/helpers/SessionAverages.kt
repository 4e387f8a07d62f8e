package helpers

/**
 * The mean of [selector] over [items] (epoch milliseconds or ids of sessions), rounded down;
 * 0 for no items.
 */
fun <T> averageDurationSeconds(items: List<T>, selector: (T) -> Long): Long =
    if (items.isEmpty()) 0L else items.sumOf(selector) / items.size
