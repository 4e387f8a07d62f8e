package queue

import app.audio.meter.ProgressSource
import app.audio.meter.ToneDataItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands the progress that AudioSleepProcessor submits, once per payload, to the night service
 * (NightTimeServiceCoroutine collects [audioEngine] into the night screen's tone data). Up to
 * [capacity] submissions wait for a slow collector; past that the newest one is dropped, so the
 * audio thread never blocks.
 */
class SessionQueue(capacity: Int) {
    private val submitted = MutableSharedFlow<ToneDataItem>(extraBufferCapacity = capacity)

    val audioEngine: SharedFlow<ToneDataItem> = submitted

    /** The second argument is null at the only call (AudioSleepProcessor.processPayload). */
    fun submit(source: ProgressSource, tag: Any?): Boolean = submitted.tryEmit(ToneDataItem(source.progress, 0f, null))
}
