package app.core

import android.os.Debug
import androidx.compose.foundation.text.selection.s0_2
import app.audio.fake.MockedAudioController
import app.holder.ComponentHolder
import app.settings.SettingsStore
import app.settings.SleepSoundSource
import app.sleep3.NightTimeServiceLaunchWaiter
import app.sleep3.NightTimeServiceRunner
import app.sleep3.NightTimeServiceUseCase
import app.sleep3.NightTimeServiceWaiter
import com.caltevex.dsp.core.model.DSPProfile
import `is`.h2_2
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
        progressCb: s0_2,
    ) {
        // Duration comes from the argument first, then the WAV header, and only if both are null
        // falls back to 18_222 ms.
        val trackDuration = durationMs ?: store.readWavHeader().durationMs ?: 18_222
        // The cast throws ClassCastException if appSettings is not a SettingsStore.
        val settingsStore = appSettings as SettingsStore
        settingsStore.debugDisableMinSessionLength = true
        var retainedProcessor: NightTimeServiceUseCase? = null
        try {
            // The fixed clock is installed before startTimeMs is read, so the start time and every
            // sample timestamp share one clock.
            Clock.clockProvider = ClockSource.FIXED
            ClockSource.FIXED.refreshFixedTime()
            val startTimeMs = Clock.clockProvider.currentTimeMillis()
            val displayBuffer = FloatArray(DSPProfile.sleepTracking.bufferSize)
            val audio = MockedAudioController(trackDuration, soundRecordingsHelperFactory)
            // The processor is kept as soon as it exists so that a cancellation can still stop it.
            val processor = withContext(Dispatchers.Main) {
                val processor = NightTimeServiceUseCase(launchInterval = 10.milliseconds)
                retainedProcessor = processor
                processor.deviceRotationManager = { audio.getEstimatedPositionMs() }
                val launchedJob = NightTimeServiceRunner(
                    service = processor,
                    recordingSessionMode = true,
                )(this)
                // Samples are drained only after the service launch has been awaited.
                NightTimeServiceLaunchWaiter(app = getKoin(), targetJob = launchedJob)(this)
                processor
            }
            h2_2.b(5_000L, NightTimeServiceWaiter(processor = processor, waitForStop = false))
            y9.a_2.s {
                // processSamples returns the index to resume from, and it is fed back on the next
                // pass.
                var firstProcessedSubBufferIndex = 0
                while (true) {
                    val newSamples = audio.drainNewSamples()
                    val currentPosMs = audio.getEstimatedPositionMs()
                    // An empty drain is the only exit from the loop, and audio is cleaned up
                    // before leaving.
                    if (newSamples.isEmpty()) {
                        audio.cleanup()
                        return@s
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
            // The processor is stopped only if it was already created, and the cancellation is
            // rethrown.
            retainedProcessor?.let { waitAfterStop(it) }
            throw e
        } finally {
            // Runs on success, failure or cancellation, restoring the system clock each time.
            settingsStore.activeRecordingStartTime = 0
            Clock.clockProvider = ClockSource.SYSTEM
        }
    }

    private suspend fun waitAfterStop(processor: NightTimeServiceUseCase) {
        processor.stopAndDestroy()
        h2_2.b(
            5_000L * if (Debug.isDebuggerConnected()) 100L else 1L,
            NightTimeServiceWaiter(
                processor = processor,
                waitForStop = true,
            ),
        )
    }
}
