package app.dsp

/**
 * The loudness of one audio buffer in decibels: its power and level, the noise level, the level
 * above the recent floor and the contrast level. The sound detector reads relativeLevel and
 * contrastLevel.
 */
data class VolumeLevel(
    val power: Float,
    val level: Float,
    val noiseLevel: Float,
    val relativeLevel: Float,
    val contrastLevel: Float,
)
