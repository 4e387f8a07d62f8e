/*
 * Holds one bedtime reminder: a time of day, a bit mask of checked days, an enabled flag and a
 * uuid, which BedtimeReminderSerializer writes and reads. The secondary constructor builds a new,
 * enabled reminder from per-day checkboxes, packing them with toBits and drawing a random uuid.
 */
package app.settings

import ga.FloatArrayStats
import app.json.LocalTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.threeten.bp.LocalTime
import java.util.UUID

@Serializable(BedtimeReminderSerializer::class)
data class BedtimeReminder(
    val time: @Serializable(LocalTimeSerializer::class) LocalTime,
    @JvmField val days: Long,
    val enabled: Boolean,
    val uuid: String
) {
    /**
     * Built again on every construction, deserialization included; the serializer never writes or
     * reads it.
     */
    @Transient
    val cachedValue = FloatArrayStats.of(SoundLoaderFunction(this, 0))

    constructor(time: LocalTime, checkedDays: BooleanArray) : this(
        time = time,
        days = toBits(checkedDays),
        enabled = true,
        uuid = UUID.randomUUID().toString()
    )

    companion object {
        // Packs the checked days into a bit mask, the first day in the lowest bit
        fun toBits(booleanArray: BooleanArray): Long {
            // A Long has only 64 bits, and on the JVM a Long shl uses only the low six bits of its
            // count, so index 64 would wrap back onto bit 0.
            if (booleanArray.size > 64) {
                throw IllegalArgumentException("Failed requirement.".toString())
            } else {
                var bits: Long = 0
                var index = 0
                for (day in booleanArray) {
                    // Each checked day adds its own bit, so true, false, true gives 1 + 0 + 4 = 5,
                    // and an empty array gives 0.
                    bits += (if (day) 1L else 0L) shl index
                    index++
                }
                return bits
            }
        }
    }
}
