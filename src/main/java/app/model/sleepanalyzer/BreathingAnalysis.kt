/*
 * Mutable serializable record of breathing results: a Breathing pair for each of combo, audio,
 * tone and accel, plus detrend, short and long values with their ratios. The non-ratio floats
 * default to -100, the ratios to zero, and the record is encoded under a fixed serial name.
 */
package app.model.sleepanalyzer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.sleepanalyzer.model.BreathingAnalysis")
class BreathingAnalysis(
    var detrend: Float = -100f,
    var combo: Breathing = Breathing(0f, 0f),
    var audio: Breathing = Breathing(0f, 0f),
    var tone: Breathing = Breathing(0f, 0f),
    var accel: Breathing = Breathing(0f, 0f),
    var short: Float = -100f,
    var shortRatio: Float = 0.0f,
    var long: Float = -100f,
    var longRatio: Float = 0.0f,
)
