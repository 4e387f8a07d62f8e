// A class of SleepSessionEffects.kt that no file creates (its tone session has no volumeMapper); kept out of the build (not-built.txt)
package app.sleep.soundcheck

import app.audio.meter.ToneTestSession
import app.logging.AppLogger
import com.caltevex.audio.model.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each device volume to the tone player after passing it through the session's
 * volumeMapper. The left channel is always held at 0.
 */
class ToneVolumeCollector(val toneTestSession: ToneTestSession) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        val mapped = toneTestSession.volumeMapper(value)
        AppLogger.instance.debug("AudioSleepProcessor: deviceVolume:$value, mapped:$mapped, channel:${Channel.Right}")
        // The tone is only played on the right channel
        toneTestSession.tonePlayer.setVolume(0f, mapped, 0)
    }
}
