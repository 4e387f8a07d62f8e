package app.audio

object RecorderDefaults {
    val volumeCurve = floatArrayOf(
        1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.74f, 0.55f,
        0.41f, 0.30f, 0.22f, 0.17f, 0.12f, 0.09f, 0.07f, 0.05f
    )
    /**
     * With 4 amplitudes the presets give weights of 0.25, 0.2 and 0.4.
     */
    val lowPassPreset = AudioPreset { amplitudes ->
        1.0f / amplitudes.size
    }
    val highPassPreset = AudioPreset { amplitudes ->
        1.0f / (amplitudes.size + 1)
    }
    val bandPassPreset = AudioPreset { amplitudes ->
        2.0f / (amplitudes.size + 1)
    }

    /**
     * Maps a device volume (0..1) to the tone's volume along [volumeCurve], linearly between its
     * points: a louder device plays a quieter tone.
     */
    @JvmField
    val toneVolumeMapper: (Float) -> Float = { deviceVolume ->
        val position = deviceVolume.coerceIn(0.0f, 1.0f) * (volumeCurve.size - 1)
        val index = position.toInt().coerceAtMost(volumeCurve.size - 2)
        val fraction = position - index
        volumeCurve[index] + (volumeCurve[index + 1] - volumeCurve[index]) * fraction
    }
}
