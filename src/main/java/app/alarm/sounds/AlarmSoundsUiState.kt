package app.alarm.sounds

import app.alarm4.PremiumItemsUseCase
import app.selection.ItemSelector
import com.dorbenor.app.ui.model.wrapWithDefaults
import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem

/** The alarm sounds that [isSubscribed] opens; locked ones stay listed but can't be selected. */
suspend fun PremiumItemsUseCase.lockedItems(isSubscribed: Boolean): List<SoundUiItem> =
    this().alarmSounds.map { it.wrapWithDefaults(checkable = isSubscribed || !it.isLocked()) }

/** Leaving mixing ([multiple] false) keeps only the first checked sound of [category]. */
fun ItemSelector.setVolumes(multiple: Boolean, category: SoundCategory) {
    if (multiple) return
    val checked = selectables()[category].orEmpty().filter { it.isChecked }
    checked.drop(1).forEach { it.isChecked = false }
}
