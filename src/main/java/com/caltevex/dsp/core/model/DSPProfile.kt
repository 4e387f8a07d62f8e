package com.caltevex.dsp.core.model

import app.model.velocity.FFTConfig

/**
 * Settings of the signal analysis: the FFT frame, the hop between frames, the samples read per
 * buffer and the gain of the echo delay line (0 turns it off).
 */
class DSPProfile(
    val frame: FFTConfig,
    val hopSize: Int,
    val bufferSize: Int,
    val gain: Float,
) {
    val frameSize: Int get() = frame.size

    /** The FFT frame, as the analysis reads it. */
    val a: FFTConfig get() = frame

    /** The FFT frame, as the tone test reads it. */
    val spec: FFTConfig get() = frame

    /** Samples per buffer, as the analysis reads it. */
    val b: Int get() = bufferSize

    override fun toString(): String =
        "DSPProfile(frame=$frame, hopSize=$hopSize, bufferSize=$bufferSize, gain=$gain)"

    companion object {
        /** Motion sensing with the near-ultrasonic tone: 4096-sample frames, which SleepCalculator's low band reads. */
        @JvmField
        val standard = DSPProfile(FFTConfig.CENTRAL_ALT, 512, 512, 0f)

        /** The impulse style: as standard, with the echo delay line on. */
        @JvmField
        val impulse = DSPProfile(FFTConfig.CENTRAL_ALT, 512, 512, 0.5f)

        /** Night tracking: 4096-sample frames, 1024 samples a buffer. */
        @JvmField
        val sleepTracking = DSPProfile(FFTConfig.CENTRAL, 1024, 1024, 0f)
    }
}
