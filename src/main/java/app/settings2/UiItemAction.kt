/*
 * Runs one action on a sound item chosen by kind: kinds 0 and 3 pass it to PlayerViewModel.accept,
 * other kinds run a SaveLambda through MixerViewModel.withSave.
 */
package app.settings2

import com.dorbenor.app.ui.model.SoundUiItem
import app.player.PlayerViewModel

class UiItemAction(
    private val target: SoundsNavigator,
    private val item: SoundUiItem,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 3 -> (target as PlayerViewModel).accept(item)
            1 -> (target as MixerViewModel).withSave(SaveLambda(item, target, 0))
            2 -> (target as MixerViewModel).withSave(SaveLambda(item, target, 1))
            else -> (target as MixerViewModel).withSave(SaveLambda(item, target, 0))
        }
    }
}
