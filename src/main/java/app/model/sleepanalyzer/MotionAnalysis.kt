package app.model.sleepanalyzer

/**
 * The motion measures of one segment, stored by [MotionAnalysisSerializer]; every field starts at
 * the default that the serializer leaves out.
 */
@kotlinx.serialization.Serializable(with = MotionAnalysisSerializer::class)
class MotionAnalysis {
    var mean15: Float = 0f
    var mean180: Float = 0f
    var accelRelative: Float = 0f
    var tiltRelative: Float = 0f
    var tonePathRelative: Float = 0f
    var toneSNR: Float = 0f
    var selectedMotionRelative: Float = 0f
    var timeSinceMotion: Double = 0.0
}
