/*
 * Passes the value on once, then clears the flag so repeated calls do nothing.
 */
package app.util4

import app.chartui.MorningDetailsCoroutine
import kotlin.jvm.internal.Ref

suspend fun emitIfFlagged(value: Any?, flag: Ref.BooleanRef, emitter: MorningDetailsCoroutine) {
    if(flag.element) {
        flag.element = false
        emitter(value)
    }
}
