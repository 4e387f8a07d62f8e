package bs

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** kotlin.time's toDuration under the obfuscated name that the Java callers use. */
object d_2 {
    @JvmStatic
    @JvmName("g")
    fun g(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("h")
    fun h(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)
}
