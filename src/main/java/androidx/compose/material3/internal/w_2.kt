/*
 * Handles one press gesture. It waits for a touch or stylus down on the Initial pass, then for a
 * release within the long-press timeout. If the timeout runs out first, it raises a long-press
 * flag and collects that flag in the outer scope with a kind 0 v_2 built on i. It then consumes
 * the later release.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.material3.ib_2
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class w_2(
    val f: CoroutineScope,
    val i: ib_2,
) {
    suspend fun AwaitPointerEventScope.invoke() {
        val isLongPressed = MutableStateFlow(false)
        val timeout = viewConfiguration.longPressTimeoutMillis
        val pass = PointerEventPass.Initial
        // The Initial pass lets this handler see the down before descendants do.
        val type = awaitFirstDown(pass = pass).type
        // Only touch and stylus presses are handled here
        if (type != PointerType.Touch && type != PointerType.Stylus) {
            return
        }
        try {
            try {
                // A release or cancellation before the timeout ends the gesture with no long
                // press.
                withTimeout(timeout) { waitForUpOrCancellation(pass) }
            } catch (_: PointerEventTimeoutCancellationException) {
                // No release within the long-press timeout
                f.launch(start = CoroutineStart.UNDISPATCHED) {
                    isLongPressed.value = true
                    // UNDISPATCHED starts collecting at once, so the first value seen is true and
                    // does nothing. Once the finally block resets the flag to false, kind 0 calls
                    // a() on i.
                    isLongPressed.collectLatest(v_2(i, 0))
                }
                waitForUpOrCancellation(pass)?.consume()
            }
        } finally {
            // This runs on every exit from the try, including cancellation, and is what fires the
            // kind 0 callback after a long press.
            isLongPressed.value = false
        }
    }
}
