/*
 * One chart bar: offset and length in seconds, volume, categories, and recording id–category
 * pairs.
 */
package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory
import kotlin.collections.Collection

data class Segment(val secondsSinceSessionStart: Int, val volume: Float, val lengthSeconds: Int, val categories: List<SoundClassificationCategory>, val recordings: Collection<Pair<Long, SoundClassificationCategory>>)
