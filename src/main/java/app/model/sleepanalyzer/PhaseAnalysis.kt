/*
 * Mutable phase result encoded by PhaseAnalysisSerializer; of its four fields, only phaseType has
 * a child serializer, kept in the companion array at index 2.
 */
package app.model.sleepanalyzer

import com.dorbenor.sleepanalyzer.model.PhaseType

@kotlinx.serialization.Serializable(with = PhaseAnalysisSerializer::class)
class PhaseAnalysis {
    /**
     * These defaults match the values the serializer skips and restores.
     */
    var phaseValue: Float = -100f
    var phaseCurve: Float = 0.95f
    var phaseType: PhaseType = PhaseType.awake
    var relativeValue: Float = 0f

    companion object {
        // Only the phaseType element needs its own serializer; it is created lazily
        @JvmField
        val childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { PhaseType.serializer() },
            null
        )
    }
}
