/*
 * Swaps the arguments to compareTo; reversed returns NaturalOrderComparator, restoring natural
 * order.
 */
package util.comparison

object ReverseOrderComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
