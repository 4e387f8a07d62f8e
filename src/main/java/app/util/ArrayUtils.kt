package app.util

/**
 * List helpers of the sleep analysis: a zip of two lists that must be of one length, and an append.
 */
object ArrayUtils {

    fun <A, B> zipExact(first: List<A>, second: List<B>): List<Pair<A, B>> {
        require(first.size == second.size) { "Lists of different lengths: ${first.size} and ${second.size}" }
        return first.zip(second)
    }

    fun <T> append(list: MutableList<T>, element: T) {
        list.add(element)
    }
}
