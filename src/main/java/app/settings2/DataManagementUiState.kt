package app.settings2

import com.dorbenor.app.R
import com.dorbenor.app.model.SoundCategory

/** The values that the gentle awakening screen derives from its [state]; [kind] selects which. */
class DataManagementUiState(private val state: SoundSettingsState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val items = state.categoryItems[state.selectedCategory].orEmpty()
        return when (kind) {
            // showOptions: the shuffle option shows once more than one sound is chosen.
            0 -> items.count { it.isChecked } > 1
            // titleRes: the Originals, whose checked titles play in turn.
            1 -> state.categoryItems[SoundCategory.Originals].orEmpty()
            // descriptionRes: whether a sound of the shown category is chosen.
            2 -> items.any { it.isChecked }
            // iconRes: the label of the gentle awakening button.
            3 -> R.string.sleep_settings_gentle_awakening
            // hasAvailableSounds: the shown category lists sounds.
            else -> items.isNotEmpty()
        }
    }
}
