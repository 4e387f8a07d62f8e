/*
 * Comparator helpers: a typed view of the shared reverse comparator and a null-aware comparison.
 */
package util.comparison

object Comparisons {
    fun <T : Comparable<T>> reverseOrder(): Comparator<T> {
        return ReverseOrderComparator as Comparator<T>
    }

    @JvmStatic
    fun <T : Comparable<T>> compareNullable(t1: T?, t2: T?): Int {
        // The same reference, including two nulls, is equal. Null sorts before any value.
        if (t1 === t2) return 0
        if (t1 == null) return -1
        if (t2 == null) return 1
        return t1.compareTo(t2)
    }
}
