// Branches of i1_2 for kinds no file creates; kept out of the build (not-built.txt).
// Moved verbatim from i1_2.kt, with the constructor of kind 1.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.lifecycle.viewModelScope
import com.caltevex.media.BetterMediaPlayer
import com.caltevex.soundrecordings.SoundClassificationCategory
import com.dorbenor.app.analytics.AnalyticsEvents
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import playback.FadingMediaPlayer
import recordings.SoundRecordingsViewModel

/** Suspend blocks that share one class; [a] selects the block, [c] and [d] are its arguments. */
class i1_2Unused : suspend (CoroutineScope) -> Unit {
    /**
     * The only constructor sets this to 1, so every instance made here runs block 1.
     */
    @JvmField val a: Int
    /**
     * Block 1 uses this as its timeout in milliseconds; every other block passes it on to the call
     * it makes.
     */
    @JvmField val c: Long
    @JvmField val d: Any?

    constructor(timeoutMillis: Long, handler: androidx.compose.ui.input.pointer.j0_2) {
        a = 1
        c = timeoutMillis
        d = handler
    }


    override suspend fun invoke(scope: CoroutineScope) {
        val target = d
        // There is no else, so any other kind returns at once.
        when (a) {
            0 -> {
                val animatable = target as z.b_2
                // The call receives the continuation directly. If it returns the suspended marker,
                // the coroutine waits to be resumed; otherwise that return is the result at once.
                // Blocks 3 and 4 work the same way.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    z.b_2.c(animatable, a2.b_2(c), k1_2.d, null, continuation, 12)
                }
            }
            1 -> {
                // Fails the pending pointer wait once the timeout has passed.
                delay(c - 8L)
                // The two delays add up to c; for example, 100 is split into 92 and 8. A c below 8
                // makes the first delay non-positive, so it returns at once and only 8 ms pass.
                // The failure reaches a pending continuation only, through ?.
                delay(8L)
                (target as androidx.compose.ui.input.pointer.j0_2).c
                    ?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(c)))
            }
            2 -> {
                val player = target as FadingMediaPlayer
                // Waits for the player to finish preparing before fading in.
                while (player.state == BetterMediaPlayer.State.Preparing) {
                    // Checks every 50 ms.
                    delay(50L)
                }
                // PlayingFadeIn is set before the fade starts, and Playing only after fade
                // returns.
                player.updateState(BetterMediaPlayer.State.PlayingFadeIn)
                player.fade(c, player.fadeFrom, player.fadeTo, FadingMediaPlayer.FADE_CURVE)
                player.updateState(BetterMediaPlayer.State.Playing)
            }
            3 -> {
                val database = (target as hl.m_2).c.e().a
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    rd.t1_2.U(continuation, fo.c_2(c, 21), database, false, true)
                }
            }
            4 -> {
                val state = (target as o3.h_2).a_3
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    state.b(c, continuation)
                }
            }
            5 -> {
                val viewModel = target as SoundRecordingsViewModel
                val player = viewModel.player
                // With no current recording, a separate coroutine is launched in the view model's
                // scope and this block does not wait for it. Otherwise playback starts at c, and
                // Start is logged with the pair's second value, or null when no pair comes back.
                if (player.currentRecording.value == null) {
                    viewModel.viewModelScope.launch(
                        block = q8.b_2(viewModel, null, 11) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    val pair = player.startPlayback(c) as Pair<*, *>?
                    viewModel.analytics.logAction(
                        AnalyticsEvents.SoundRecordings.Action.Start,
                        pair?.second as SoundClassificationCategory?
                    )
                }
            }
        }
    }
}
