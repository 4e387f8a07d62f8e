package androidx.compose.foundation.text.selection

import app.core.SoundCardsBuilder
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector under its short name: kind 27 rebuilds the sound cards of [context] on each value
 * and hands them on to [downstream].
 */
class j1_2(val kind: Int, val downstream: FlowCollector<Any?>, val context: SoundCardsBuilder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(context.buildSoundCards())
    }
}
