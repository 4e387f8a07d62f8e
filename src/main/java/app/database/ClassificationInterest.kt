package app.database

/**
 * Ein Audiosignal, das einer Entität zugeordnet ist.
 *
 * @param associatedId ID der zugehörigen Entität
 * @param yamnetClassificationIndex Index der YAMNet-Klassifikation
 * @param confidenceAverage Durchschnittliche Sicherheit für dieses Audiosignal
 * @param confidenceMax Maximale Sicherheit für dieses Audiosignal
 * @param volume Lautstärke dieses Signals
 */
data class ClassificationInterest(
    val associatedId: Long,
    val associatedType: AssociatedType,
    val yamnetClassificationIndex: Int,
    val duration: Double,
    val confidenceAverage: Float,
    val confidenceMax: Float,
    val volume: Float
) {

    /** Dauer, gewichtet mit Lautstärke und durchschnittlicher Sicherheit */
    fun getWeightedDuration(): Double {
        // confidenceAverage is widened to Double. For example, 10.0 times 0.5 times 0.8f gives
        // about 4.0000000596, because 0.8f is not exactly 0.8. A zero volume or zero confidence
        // gives 0.
        return duration * volume.toDouble() * confidenceAverage
    }

    /** What associatedId points at; stored by name. */
    enum class AssociatedType {
        ChartSegment,
        SoundRecording,
    }
}
