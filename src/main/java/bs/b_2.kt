package bs

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * kotlin.time.Duration under the obfuscated name that the Java callers use; Java sees a Duration as
 * its raw long, and these members hand on to the library.
 */
class b_2 {
    companion object {
        /** Duration.toDouble(unit). */
        @JvmStatic
        @JvmName("j")
        fun j(duration: Duration, unit: DurationUnit): Double = duration.toDouble(unit)
    }
}
