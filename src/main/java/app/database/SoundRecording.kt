/*
 * Immutable row of a sound recording whose category override may be null.
 */
package app.database

import com.caltevex.soundrecordings.SoundClassificationCategory

data class SoundRecording(
    val id: Long,
    val filename: String,
    val date: Long,
    val label: String,
    val categoryOverride: SoundClassificationCategory?
)
