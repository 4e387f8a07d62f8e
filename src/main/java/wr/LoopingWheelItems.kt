package wr

/** Item arithmetic of the looping time wheels, whose items repeat the [count] values over and over. */
object LoopingWheelItems {
    /** The item nearest to [current] that shows [value] (an unknown value counts as the first one). */
    @JvmStatic
    fun nearestItemShowing(values: IntArray, value: Int, count: Int, current: Int): Int {
        var step = values.indexOf(value).coerceAtLeast(0) - Math.floorMod(current, count)
        if (step > count / 2) step -= count
        if (step < -count / 2) step += count
        return current + step
    }
}
