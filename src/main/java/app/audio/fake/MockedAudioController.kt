package app.audio.fake

import app.breath.SleepCalculator
import device.BatteryMonitor
import app.mock.primitiveDefaultValueHandler
import app.playback.AudioSleepProcessor
import app.playback.SleepTrackingConfig
import app.playback.SoundRecordingsHelper
import app.recording.RecordingEntity
import app.settings.SettingsStore
import app.storage.StorageHolder
import java.lang.reflect.Proxy

/**
 * An AudioSleepProcessor wired to the stub engine and placeholder providers. Its stored recording
 * lasts durationTotalMillis.
 */
class MockedAudioController(durationTotalMillis: Int, soundRecordingsHelperFactory: (SettingsStore, BatteryMonitor) -> SoundRecordingsHelper) : AudioSleepProcessor(StubAudioEngine,
        EmptyListProvider.instance,
        DefaultLimitProvider.instance,
        PlaceholderHolder.placeholder,
        StorageHolder(RecordingEntity(durationTotalMillis)), soundRecordingsHelperFactory, createBatteryMonitor()) {
    override fun createCalculator(config: SleepTrackingConfig): SleepCalculator {
        return super.createCalculator(config)
    }

    companion object {
        // The battery state is mocked through a dynamic proxy
        private fun createBatteryMonitor(): BatteryMonitor {
            val batteryMonitorClass = BatteryMonitor::class
            // Every BatteryMonitor call is answered by primitiveDefaultValueHandler. The cast
            // holds because the proxy implements exactly that interface.
            return Proxy.newProxyInstance(
                batteryMonitorClass.javaClass.classLoader,
                arrayOf(batteryMonitorClass.java),
                primitiveDefaultValueHandler,
            ) as BatteryMonitor
        }
    }
}
