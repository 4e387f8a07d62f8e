package fft

import app.breath.BreathValues
import app.breath.SegmentMotion

/**
 * What a sleep calculator hands each 30-second report to: the payload's date, the path motion of the
 * window, the sound breath values (null without a sound breath detector) and the tone breath values.
 */
typealias FftProcessor = (date: Long, pathMotion: SegmentMotion, soundBreath: BreathValues?, toneBreath: BreathValues) -> Unit
