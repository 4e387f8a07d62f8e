/*
 * Runs a pointer-input block in one of two modes picked by a. Mode 0 applies the w_2 press handler
 * to every gesture. Any other value watches Main-pass events and calls a() on e whenever the
 * pointer exits.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.material3.ib_2
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class x_2(
    val d: PointerInputScope,
    val e: ib_2,
    val a: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (a == 0) {
            // One w_2 is shared across all gestures, and its long-press work is launched in scope.
            val press = w_2(scope, e)
            d.awaitEachGesture { with(press) { invoke() } }
        } else {
            d.awaitPointerEventScope {
                // The loop only ends when the pointer input coroutine is cancelled.
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    if (event.type == PointerEventType.Exit) e.a()
                }
            }
        }
    }
}
