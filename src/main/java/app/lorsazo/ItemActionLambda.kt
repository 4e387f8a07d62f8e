/*
 * Wraps a handler, an item and an action code as a no-argument callback; each invoke casts the
 * handler to the view model its branch needs.
 */
package app.lorsazo

import androidx.lifecycle.viewModelScope
import app.player.PlayerViewModel
import app.sound.CustomSoundscapeItem
import com.dorbenor.app.ui.model.SoundUiItem
import kotlinx.coroutines.launch

/** Actions on a single sound item; [actionType] selects which one runs. */
class ItemActionLambda(
    val eventHandler: SoundsEventHandler,
    val uiItem: SoundUiItem,
    val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                (eventHandler as PlayerViewModel).accept(uiItem)
            }
            1 -> {
                val handler = eventHandler as SoundsViewModel
                handler.uiState.isEditing = false
                // Edit mode goes off before the event with the sound's id is posted; a sound that
                // is not a CustomSoundscapeItem makes this cast throw.
                val customSound = uiItem.sound as CustomSoundscapeItem
                handler.events.setValue(SoundItem(customSound.id))
            }
            2 -> {
                val handler = eventHandler as SoundsViewModel
                val sounds = handler.uiState
                sounds.isEditing = !sounds.isEditing
            }
            else -> {
                val handler = eventHandler as SoundsViewModel
                val sounds = handler.uiState
                if (uiItem.isPlaying) {
                    handler.stop()
                }
                sounds.items.remove(uiItem)
                // Edit mode stays on while any item remains; removing the only item leaves size 0,
                // so editing turns off.
                sounds.isEditing = sounds.items.size > 0
                // The stored sound is deleted in a coroutine on the view model's scope, after the
                // item has already left the list.
                handler.viewModelScope.launch {
                    handler.deleteCustomSound.applySoundCategory(uiItem.sound as CustomSoundscapeItem)
                }
            }
        }
    }
}
