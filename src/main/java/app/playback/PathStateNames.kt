package app.playback

import app.breath.PathState
import app.dsp.ToneResult
import app.model.velocity.Velocity

// The names under which AudioSleepProcessor.processPayload reaches the fields of the path motion
// tracker (app.breath.PathState, raw lists there) and of its velocities.

/** The velocities gathered since the last report. */
@Suppress("UNCHECKED_CAST")
internal val PathState.velocities: ArrayList<Velocity> get() = pending as ArrayList<Velocity>

/** The tone values of the recent payloads; trimmed to [toneHistorySize] at each report. */
@Suppress("UNCHECKED_CAST")
internal var PathState.toneHistory: MutableList<ToneResult>
    get() = entries as MutableList<ToneResult>
    set(value) { entries = value }

/** 30 seconds of payloads. */
internal val PathState.toneHistorySize: Int get() = count

/** The range of positions is divided by this. */
internal val PathState.scale: Float get() = radius

/** The integrated speed since the last report, and its largest and smallest values. */
internal var PathState.position: Float
    get() = velocity
    set(value) { velocity = value }
internal var PathState.maxPosition: Float
    get() = phase
    set(value) { phase = value }
internal var PathState.minPosition: Float
    get() = offset
    set(value) { offset = value }

internal val Velocity.speed: Float get() = value
internal val Velocity.weight: Float get() = snr

/** A tone value counts as loud when the tone is heard at all. */
internal val PathState.powerThreshold: Float get() = 0.0f

/** The tone breath detector's second band: the tone's energy. */
internal val ToneResult.frequency: Float get() = energy
