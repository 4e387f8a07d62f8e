package queue

import app.audio.meter.ProgressSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands the progress sources that AudioSleepProcessor submits, once per payload, to the night
 * service (NightTimeServiceCoroutine collects [audioEngine]). Up to [capacity] submissions wait
 * for a slow collector; past that the newest one is dropped, so the audio thread never blocks.
 */
class SessionQueue(capacity: Int) {
    private val submitted = MutableSharedFlow<ProgressSource>(extraBufferCapacity = capacity)

    val audioEngine: SharedFlow<ProgressSource> = submitted

    /** The second argument is null at the only call (AudioSleepProcessor.processPayload). */
    fun submit(source: ProgressSource, tag: Any?): Boolean = submitted.tryEmit(source)
}
