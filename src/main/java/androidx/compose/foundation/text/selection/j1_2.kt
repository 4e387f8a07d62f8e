package androidx.compose.foundation.text.selection

import app.core.SoundCardsBuilder
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow collector under its short name: kind 27 rebuilds the sound cards of [context] on each value
 * and hands them on to [downstream]; kind 26 (ChartViewModel's premium state) hands each value on as it is.
 */
class j1_2(val kind: Int, val downstream: FlowCollector<Any?>, val context: Any?) : FlowCollector<Any?> {
    /** Hands each value as it is to [action], a suspend lambda of one argument (MultiStepSuspendTask's event-following kind). */
    @Suppress("UNCHECKED_CAST")
    constructor(action: Function2<Any?, Any?, Any?>, context: Any?) :
        this(26, FlowCollector { (action as suspend (Any?) -> Any?).invoke(it) }, context)

    override suspend fun emit(value: Any?) {
        if (kind == 26) return downstream.emit(value)
        downstream.emit((context as SoundCardsBuilder).buildSoundCards())
    }
}
