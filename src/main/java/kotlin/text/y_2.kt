package kotlin.text

/**
 * Searches [input] for any of the delimiter chars in [a], starting from [startIndex].
 *
 * Returns the index of the first delimiter found and the delimiter length, which is always 1, or null if none is found.
 */
class y_2(val a: CharArray) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        // A negative index means no delimiter char occurs at or after startIndex; ignoreCase false
        // means chars match exactly.
        val index = input.indexOfAny(a, startIndex, false)
        if (index < 0)
            return null
        else
            return Pair(index, 1)
    }
}
