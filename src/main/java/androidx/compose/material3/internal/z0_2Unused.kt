// Constructors and branches of z0_2 for kinds no file creates (0 and 1); kept out of the build (not-built.txt).
// Moved verbatim from z0_2.kt (now DurationPreferenceReader.kt).
package androidx.compose.material3.internal

import androidx.compose.runtime.Composer
import recordings.RecordingsComponents

class z0_2Unused : (Any?, Any?) -> Any? {

    val a: Int
    val b: Long
    val c: Any?

    constructor(b: Long, c: Function2<*, *, *>, i: Int) {
        this.a = 0
        this.b = b
        this.c = c
    }

    constructor(c: List<*>, b: Long, i: Int) {
        this.a = 1
        this.c = c
        this.b = b
    }

    override fun invoke(first: Any?, second: Any?): Any? = when (a) {
        0 -> {
            h1_2.c(b, c as Function2<*, *, *>, first as Composer, i1.b_2.D(1))
            Unit
        }
        1 -> {
            RecordingsComponents.recordingsList(c as List<*>, b, first as Composer, i1.b_2.D(1))
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
