/*
 * Immutable record of one chart segment's timing, volume, heard measurements and length in
 * seconds.
 */
package app.recording

data class SoundChartSegment(
    val startDate: Long,
    val secondsSinceSessionStart: Double,
    val volume: Float,
    val sessionReferenceDate: Long,
    val classificationInterests: Collection<Measurement>,
    val lengthSeconds: Int
)
