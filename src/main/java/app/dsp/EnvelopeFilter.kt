package app.dsp

import app.audio.meter.MotionState
import audio2.Tone
import app.model.velocity.Velocity
import com.caltevex.dsp.core.model.DSPProfile
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The movement filter of a sleep calculator: a [type] filter around [tone] at [sampleRate], framed by
 * [profile]. The tone test points [target] at the motion state that its level meter shows.
 */
class EnvelopeFilter(
    val sampleRate: Float,
    val profile: DSPProfile,
    val tone: Tone,
    val type: FilterType,
) {
    var target: MotionState? = null

    /** The movement that the last [track] found. */
    var velocity: Velocity = Velocity(0L)
        private set

    /**
     * Reads the movement from the Doppler shift around the tone in [spectrum] (the bins' power of
     * one frame): the power-weighted mean offset of the side bins within [DOPPLER_HZ] of the tone,
     * as a speed in m/s; its snr is the side bins' power over the tone's [tonePower], its
     * concentration the share of the strongest side bin. With no tone the velocity is zero.
     */
    fun track(spectrum: FloatArray, tonePower: Float, timestamp: Long) {
        val binHz = sampleRate / profile.frame.size
        if (tone.frequency <= 0.0 || binHz <= 0f) {
            velocity = Velocity(timestamp)
            return
        }
        val center = Math.rint(tone.frequency / binHz).toInt()
        val reach = max(1, (DOPPLER_HZ / binHz).toInt())
        var sidePower = 0f
        var weightedOffset = 0f
        var strongest = 0f
        for (bin in max(0, center - reach)..min(spectrum.size - 1, center + reach)) {
            if (bin == center) continue
            val power = spectrum[bin]
            sidePower += power
            weightedOffset += power * (bin - center) * binHz
            strongest = max(strongest, power)
        }
        if (sidePower <= 0f) {
            velocity = Velocity(timestamp)
            return
        }
        val shift = weightedOffset / sidePower
        val speed = abs(shift) * SPEED_OF_SOUND / (2f * tone.frequency.toFloat())
        val snr = if (tonePower > 0f) sidePower / tonePower else 0f
        velocity = Velocity(speed, snr, strongest / sidePower, timestamp)
    }

    companion object {
        /** Breathing and body movement shift the tone by less than this. */
        const val DOPPLER_HZ = 50f
        const val SPEED_OF_SOUND = 343f
    }
}
