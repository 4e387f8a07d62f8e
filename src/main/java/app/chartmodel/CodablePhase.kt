/*
 * A float position paired with a PhaseType, serialized under short JSON keys p and t.
 */
package app.chartmodel

import com.dorbenor.sleepanalyzer.model.PhaseType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorbenor.sleeptracking.model.CodablePhase")
data class CodablePhase(@SerialName("p") val position: Float, @SerialName("t") val type: PhaseType)
