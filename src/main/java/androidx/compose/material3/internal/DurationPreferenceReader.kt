package androidx.compose.material3.internal

import android.content.SharedPreferences
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationPreferenceReader : (Any?, Any?) -> Any? {

    val a: Int
    val b: Long
    val c: Any?

    // Reads a duration stored in milliseconds, falling back to the given default
    constructor(c: String?, b: Duration) {
        this.a = 2
        this.c = c
        // Only whole milliseconds are kept, so 1500.7 ms becomes 1500.
        this.b = b.inWholeMilliseconds
    }

    /**
     * Returns a Duration (kinds 0 and 1, which returned Unit, are in z0_2Unused).
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (a) {
        else -> {
            val preferences = first as SharedPreferences
            val key = second as String
            // With c null, the key passed in is used. The default b is returned when the key is
            // absent.
            preferences.getLong((c as String?) ?: key, b).toDuration(DurationUnit.MILLISECONDS)
        }
    }
}
