/*
 * Stops when triggered, when value exceeds 20, or when value is exactly -1.
 */
package app.playback

class SleepStopPredicate(private val arity: Int) {
    fun invoke(value: Int, triggered: Boolean): Boolean {
        return triggered || value > 20 || value == -1
    }
}
