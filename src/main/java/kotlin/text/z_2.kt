package kotlin.text

/**
 * Searches [input] for any of the delimiters in [a], starting from [startIndex]; [b] tells whether case is ignored.
 *
 * Returns the index of the first delimiter found and its length, or null if none is found.
 */
class z_2(
    val a: List<String>,
    val b: Boolean,
) : Function2<CharSequence, Int, Pair<Int, Int>?> {
    override fun invoke(input: CharSequence, startIndex: Int): Pair<Int, Int>? {
        var index = startIndex
        var result: Pair<Int, String>? = null
        // A single case-sensitive delimiter takes the indexOf path. Otherwise each position is
        // scanned and delimiters are tried in list order, so an earlier delimiter wins at the same
        // position.
        if (b || a.size != 1) {
            // A negative startIndex is clamped to 0 so the scan begins at the first char.
            index = index.coerceAtLeast(0)
            if (input is String) {
                // The range includes input.length, so an empty delimiter can still match at the
                // end.
                for (currentIndex in index..input.length) {
                    val matchedDelimiter = a.firstOrNull {
                        it.regionMatches(0, input, currentIndex, it.length, ignoreCase = b)
                    }

                    if (matchedDelimiter != null) {
                        result = Pair(currentIndex, matchedDelimiter)
                        break
                    }
                }
            } else {
                for (currentIndex in index..input.length) {
                    val matchedDelimiter = a.firstOrNull {
                        it.regionMatches(0, input, currentIndex, it.length, ignoreCase = b)
                    }

                    if (matchedDelimiter != null) {
                        result = Pair(currentIndex, matchedDelimiter)
                        break
                    }
                }
            }
        } else {
            val delimiter = a.single()
            val index = input.indexOf(delimiter, index)
            if (index >= 0) {
                result = Pair(index, delimiter)
            }
        }

        // Only the delimiter's length is kept; for example, "ab" found at 4 gives (4, 2).
        return result?.let { Pair(it.first, it.second.length) }
    }
}
