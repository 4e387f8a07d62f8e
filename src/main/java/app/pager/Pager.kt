package app.pager

object Pager {
    /**
     * The first item to show of a looping wheel that repeats [values] ([count] of them) [repeat]
     * times: [value] in the middle repetition, so the wheel can turn either way. An unknown
     * value starts at the middle repetition's first item.
     */
    @JvmStatic
    fun startPage(values: IntArray, value: Int, count: Int, repeat: Int): Int =
        repeat / 2 * count + values.indexOf(value).coerceAtLeast(0)
}
