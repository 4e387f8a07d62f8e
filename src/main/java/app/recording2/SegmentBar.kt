package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory

/**
 * Represents a segment of the chart covering one or more sound classification categories.
 *
 * @param startX The starting X position of the segment.
 * @param width The width of the segment.
 * @param xMidpoint The midpoint X position of the segment.
 * @param height The height of the segment.
 * @param categories The sound classification categories of the segment.
 * @param recordings The recordings in the segment, paired with their category.
 */
data class SegmentBar(
    val startX: Float,
    val width: Float,
    val xMidpoint: Float,
    val height: Float,
    val categories: List<SoundClassificationCategory>,
    val recordings: Collection<Pair<*, SoundClassificationCategory>>,
)
