package androidx.compose.material3.internal

import android.content.SharedPreferences
import recordings.RecordingsComponents
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class z0_2 : (Any?, Any?) -> Any? {

    val a: Int
    val b: Long
    val c: Any?

    constructor(b: Long, c: Function2<*, *, *>, i: Int) {
        this.a = 0
        this.b = b
        this.c = c
    }

    // Reads a duration stored in milliseconds, falling back to the given default
    constructor(c: String?, b: Duration) {
        this.a = 2
        this.c = c
        // Only whole milliseconds are kept, so 1500.7 ms becomes 1500.
        this.b = b.inWholeMilliseconds
    }

    constructor(c: List<*>, b: Long, i: Int) {
        this.a = 1
        this.c = c
        this.b = b
    }

    /**
     * Modes 0 and 1 always return Unit; other modes return a Duration.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (a) {
        0 -> {
            h1_2.c(b, c as Function2<*, *, *>, first as i1.r_2, i1.b_2.D(1))
            Unit
        }
        1 -> {
            RecordingsComponents.recordingsList(c as List<*>, b, first as i1.r_2, i1.b_2.D(1))
            Unit
        }
        else -> {
            val preferences = first as SharedPreferences
            val key = second as String
            // With c null, the key passed in is used. The default b is returned when the key is
            // absent.
            preferences.getLong((c as String?) ?: key, b).toDuration(DurationUnit.MILLISECONDS)
        }
    }
}
