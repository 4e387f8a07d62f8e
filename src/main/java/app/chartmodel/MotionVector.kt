package app.chartmodel

import kotlinx.serialization.Serializable

/**
 * Motion that the tone shows in one segment: the distance, the jerk difference and the spectral
 * part, stored as "p", "j" and "s".
 */
@Serializable(with = ToneMotionSerializer::class)
data class MotionVector(val distance: Float, val jerkDiff: Float, val spectral: Float)
