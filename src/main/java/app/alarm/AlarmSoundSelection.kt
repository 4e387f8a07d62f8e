package app.alarm

import com.dorbenor.app.model.SoundCategory

/**
 * One entry of the legacy stored alarm sound list: its sound ids, the category that its list
 * position gives, and whether it was the selected entry.
 */
data class AlarmSoundSelection(
    val enabled: Boolean,
    val ids: Set<Int>,
    val category: SoundCategory,
)
