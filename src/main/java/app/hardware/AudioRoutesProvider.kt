/*
 * Queries the system audio service on each invocation and wraps every output and input device as a
 * Speaker, outputs first, in an AudioRoutes value.
 */
package app.hardware

import android.content.Context
import android.media.AudioManager
import app.collections.toImmutableList
import audio2.AudioRoutes
import audio2.Speaker

/**
 * Lists the device's current audio outputs and inputs.
 */
class AudioRoutesProvider(context: Context) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Nothing is cached, so devices attached after construction appear on the next call.
     */
    operator fun invoke(): AudioRoutes = AudioRoutes(
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map(::Speaker).toImmutableList(),
        audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS).map(::Speaker).toImmutableList(),
    )
}
