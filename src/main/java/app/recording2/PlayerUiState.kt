/*
 * Bundles everything shown for one playback item into a single immutable value; waveform, dialog
 * and edit sheet are nullable, so their absence is represented by null.
 */
package app.recording2

import com.caltevex.soundrecordings.SoundClassificationCategory
import app.ui.common.DialogDef
import app.res.DialogText as UiText

data class PlayerUiState(
    val label: UiText,
    val timeText: String,
    val category: SoundClassificationCategory,
    val isPlaying: Boolean,
    val isFavourited: Boolean,
    val waveform: Waveform?,
    val currentPosition: Long,
    val duration: Long,
    val dialog: DialogDef?,
    val editSheet: EditSheet?,
)
