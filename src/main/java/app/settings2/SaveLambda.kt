/*
 * Turns a tap on a sound item into state changes or navigation events for MixerViewModel. Kind 0
 * chooses between an edit, a selection or an upgrade route. The selection path hands a kind-1
 * instance to withSave, which runs it on the view model's state and then persists the result.
 */
package app.settings2

import com.dorbenor.app.model.SoundCategory
import com.dorbenor.app.ui.model.SoundUiItem
import com.dorbenor.app.model.sound.CustomSound
import app.theme2.SettingsGentleAwakeningOriginals
import app.theme2.SettingsGentleAwakeningSwitch

// kind 0 handles a tap on an item, kind 1 applies the selection inside withSave.
internal class SaveLambda(
    private val uiItem: SoundUiItem,
    private val viewModel: MixerViewModel,
    private val kind: Int,
) : (SoundSettingsState) -> Unit {
    override fun invoke(state: SoundSettingsState) {
        when (kind) {
            0 -> {
                val model = viewModel
                val events = model.events
                val current = model.state
                val item =
                    uiItem
                // Only an inactive sound tapped while custom is selected leads to editing or
                // selecting; every other tap posts an upgrade route.
                if (!item.sound.isActive && current.isCustomSelected) {
                    if (current.defaultCategory == SoundCategory.Custom) {
                        // In the Custom category the item's sound must be a CustomSound, or this
                        // cast throws.
                        events.post(EditCustomSoundAction((item.sound as CustomSound).id))
                    } else {
                        model.withSave(SaveLambda(item, model, 1))
                    }
                } else {
                    events.post(
                        UpgradeRoute(
                            if (!current.isCustomSelected) SettingsGentleAwakeningSwitch.INSTANCE else SettingsGentleAwakeningOriginals.INSTANCE
                        )
                    )
                }
            }

            else -> {
                val model = viewModel
                val target = state
                if (uiItem.sound.isActive) model.events.post(UpgradeRoute(SettingsGentleAwakeningOriginals.INSTANCE)) else {
                    model.categorySelector.select(uiItem, model.state.defaultCategory)
                    if (model.state.defaultCategory == SoundCategory.Originals) {
                        // For example, two checked items give true and one gives false. titleRes
                        // must hold a List of SoundUiItem.
                        target.playing.value = (model.state.titleRes.value as List<SoundUiItem>).count { it.isChecked } > 1
                    }
                    if (model.state.needsSave(model.state.defaultCategory)) model.startPlayback()
                }
            }
        }
    }
}
