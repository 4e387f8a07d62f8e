/*
 * Immutable snapshot the edit sheet renders; selectedCategory is null when no category is picked.
 */
package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory
import app.res.DialogText

data class SoundRecordingEditUiState(
    val label: String,
    val defaultLabel: DialogText,
    val timeText: String,
    val categoryTabs: List<SoundClassificationCategory>,
    val selectedCategory: SoundClassificationCategory?,
)
