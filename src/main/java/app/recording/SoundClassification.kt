/*
 * Immutable description of one sound class, keyed by its model index, with its category and flags.
 */
package app.recording

import com.caltevex.soundrecordings.SoundClassificationCategory

data class SoundClassification(
    val index: Int,
    val title: String,
    val displayStringId: Int?,
    val isInteresting: Boolean,
    val category: SoundClassificationCategory,
    val ignored: Boolean
)
