package androidx.compose.foundation.text.selection

import android.os.SystemClock
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/** Suspend blocks that share one class; [a] selects the block, [c] and [d] are its arguments. */
class i1_2 : suspend (CoroutineScope) -> Unit {
    @JvmField val a: Int
    @JvmField val c: Long
    @JvmField val d: Any?

    constructor(elapsed: MutableState<Any?>) {
        a = 6
        c = 0L
        d = elapsed
    }

    /**
     * Any kind outside 0..5 runs the elapsed-time loop, which casts d to MutableState.
     */
    constructor(target: Any?, value: Long, kind: Int) {
        a = kind
        d = target
        c = value
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val target = d
        when (a) {
            else -> {
                // Publishes the elapsed time once a second until cancelled.
                val start = SystemClock.uptimeMillis()
                while (true) {
                    val elapsed = target as MutableState<Any?>
                    // uptimeMillis does not advance in deep sleep, so that time is left out. The
                    // first value, near zero, is published before the first delay.
                    elapsed.value = (SystemClock.uptimeMillis() - start).toDuration(DurationUnit.MILLISECONDS)
                    delay(1000L)
                }
            }
        }
    }
}
