package app.dsp

import app.audio.meter.MotionState
import audio2.Tone
import com.caltevex.dsp.core.model.DSPProfile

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
}
