package app.audio.fake

import app.breath.SleepCalculator
import device.BatteryMonitor
import app.playback.AudioSleepProcessor
import app.playback.SleepTrackingConfig
import app.recording.RecordingEntity
import app.settings.SettingsStore
import app.storage.StorageHolder
import audio.AudioPcmBuffer
import audio.AudioTime
import audio2.BufferPayload
import audio2.DateInfo
import com.caltevex.dsp.core.model.DSPProfile
import org.koin.core.context.GlobalContext
import time.Clock

/**
 * An AudioSleepProcessor wired to the stub engine and placeholder providers. Its stored recording
 * lasts durationTotalMillis.
 */
class MockedAudioController(durationTotalMillis: Int, soundRecordingsHelperFactory: Function2<*, *, *>) : AudioSleepProcessor(StubAudioEngine,
        EmptyListProvider.instance,
        DefaultLimitProvider.instance,
        PlaceholderHolder.placeholder,
        StorageHolder(RecordingEntity(durationTotalMillis)), soundRecordingsHelperFactory, createBatteryMonitor()) {
    override fun createCalculator(config: SleepTrackingConfig): SleepCalculator {
        return super.createCalculator(config)
    }

    private val totalMillis = durationTotalMillis.toLong()
    private val bufferSize = DSPProfile.sleepTracking.bufferSize
    private var deliveredSamples = 0L
    private var pendingSamples: FloatArray? = null

    /** The replayed file's position, in ms, of the samples handed out so far (at the tracker's 48 kHz). */
    fun getEstimatedPositionMs(): Long = deliveredSamples * 1000L / SAMPLE_RATE

    /**
     * Hands the buffer returned last time, filled by then with the file's samples, to the tracker's
     * processing, and returns the next buffer to fill: empty once the recording's duration is covered.
     * Runs on the tracker's processing thread.
     */
    fun drainNewSamples(): FloatArray {
        pendingSamples?.let { process(it) }
        pendingSamples = null
        if (getEstimatedPositionMs() >= totalMillis) return FloatArray(0)
        val next = FloatArray(bufferSize)
        pendingSamples = next
        deliveredSamples += next.size
        return next
    }

    /** Processes a buffer still pending and forgets it. */
    fun cleanup() {
        pendingSamples?.let { process(it) }
        pendingSamples = null
    }

    private fun process(samples: FloatArray) {
        val calculator = requireNotNull(dspPipeline) { "Processing has not started" }
        val sampleTime = deliveredSamples - samples.size
        val payload = BufferPayload(
            AudioPcmBuffer(samples),
            DateInfo(Clock.clockProvider.currentTimeMillis(), AudioTime(sampleTime, SAMPLE_RATE.toDouble(), samples.size)),
        )
        // No sound recordings while a file is replayed.
        processPayload(calculator, payload, Long.MAX_VALUE)
    }

    companion object {
        private const val SAMPLE_RATE = 48000L

        // BatteryMonitor is a class, which a dynamic proxy can't stand for: the app's own is used.
        private fun createBatteryMonitor(): BatteryMonitor {
            return GlobalContext.get().get<BatteryMonitor>()
        }
    }
}
