/*
 * Mutable serializable record of awakening flags and motion scores, defaulting to false and zero
 * and encoded under a fixed serial name.
 */
package app.model.sleepanalyzer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.sleepanalyzer.model.AwakeAnalysis")
class AwakeAnalysis(
    var isMicroAwakening: Boolean = false,
    var motionMovingMeanShort: Float = 0f,
    var isProbablyAwake: Boolean = false,
    var awakeness: Float = 0.0f,
)
