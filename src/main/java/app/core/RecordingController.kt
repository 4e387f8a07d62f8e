/*
 * Replays a track through the app's night-time processing on a fixed clock. A processor built on
 * the main thread gets a mocked audio controller, and the first wait gives it up to five seconds.
 * Samples are then drained on a single-thread dispatcher into the holder, with the display buffer
 * reported after each batch. Once the track is empty, the processor is stopped and awaited, also
 * on cancellation. The finally block clears the recording start time and restores the system
 * clock.
 */
package app.core

import android.os.Debug
import app.audio.fake.MockedAudioController
import app.holder.ComponentHolder
import app.holder.processSamples
import app.holder.readWavHeader
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep3.NightTimeServiceUseCase
import app.sleep3.NightTimeServiceWaiter
import com.caltevex.dsp.core.model.DSPProfile
import app.threading.ThreadChecker
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.koin.core.component.KoinComponent
import time.Clock
import time.ClockSource

class RecordingController(
    internal val appSettings: SleepSoundSource,
    internal val soundRecordingsHelperFactory: Function2<*, *, *>,
) : KoinComponent {
    suspend fun runSession(
        store: ComponentHolder,
        durationMs: Int?,
        progressCb: (FloatArray) -> Unit,
    ) {
        // For example, with a null duration and a header without one, the track runs 18_222 ms.
        val trackDuration = durationMs ?: store.readWavHeader().durationMs ?: 18_222
        val settingsStore = appSettings as SettingsStore
        settingsStore.debugDisableMinSessionLength = true
        var retainedProcessor: NightTimeServiceUseCase? = null
        try {
            // The fixed clock makes every sample timestamp startTimeMs plus the track position,
            // not wall time.
            Clock.clockProvider = ClockSource.FIXED
            ClockSource.FIXED.refreshFixedTime()
            val startTimeMs = Clock.clockProvider.currentTimeMillis()
            // progressCb gets this same array after every batch, so a caller that keeps values
            // must copy them.
            val displayBuffer = FloatArray(DSPProfile.sleepTracking.bufferSize)
            val audio = MockedAudioController(trackDuration, soundRecordingsHelperFactory)
            // The processor is kept as soon as it exists so that a cancellation can still stop it.
            val processor = withContext(Dispatchers.Main) {
                val processorRef = Ref.ObjectRef<NightTimeServiceUseCase?>()
                // The app's use case from Koin, with the mocked audio controller as its audio processor.
                val processor = SleepProcessorInitializer(this@RecordingController, audio, processorRef).initialize()
                retainedProcessor = processor
                processor
            }
            // Samples are drained only after the processing has started.
            withTimeout(5_000L) { NightTimeServiceWaiter(processor, 1)(this) }
            withContext(ThreadChecker.singleThreadDispatcher) {
                // Each processSamples call returns the index that the next call starts from.
                var firstProcessedSubBufferIndex = 0
                while (true) {
                    val newSamples = audio.drainNewSamples()
                    val currentPosMs = audio.getEstimatedPositionMs()
                    // An empty drain marks the end of the track and is the only way out of the
                    // loop.
                    if (newSamples.isEmpty()) {
                        audio.cleanup()
                        return@withContext
                    }
                    firstProcessedSubBufferIndex = store.processSamples(
                        newSamples,
                        displayBuffer,
                        startTimeMs + currentPosMs,
                        firstProcessedSubBufferIndex,
                    )
                    progressCb.invoke(displayBuffer)
                }
            }
            waitAfterStop(processor)
        } catch (e: CancellationException) {
            // The processor is stopped only if it was created, and rethrowing keeps the
            // cancellation.
            retainedProcessor?.let { waitAfterStop(it) }
            throw e
        } finally {
            // Runs on success, cancellation and failure alike.
            settingsStore.activeRecordingStartTime = 0
            Clock.clockProvider = ClockSource.SYSTEM
        }
    }

    /**
     * Stops the processor, then waits up to 5_000 ms, or 500_000 ms with a debugger attached.
     */
    private suspend fun waitAfterStop(processor: NightTimeServiceUseCase) {
        processor.stopAndDestroy()
        withTimeout(
            5_000L * if (Debug.isDebuggerConnected()) 100L else 1L,
        ) {
            NightTimeServiceWaiter(processor, 0)(this)
        }
    }
}
