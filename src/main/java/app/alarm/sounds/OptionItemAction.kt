/*
 * Wraps a click on a sound item as a no-argument function that hands the item to the target, in a
 * way chosen by kind.
 */
package app.alarm.sounds

import androidx.lifecycle.viewModelScope
import com.dorbenor.app.ui.model.SoundUiItem
import handlers.SoundItemClickHandler
import kotlinx.coroutines.launch

class OptionItemAction(
    private val target: SoundItemListener,
    private val item: SoundUiItem,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // kind selects which receiver handles the item
        when (kind) {
            // Kind 0 requires target to be a SoundCategoryViewModel, otherwise the cast throws;
            // the call runs in viewModelScope, so clearing that view model cancels it.
            0 -> {
                val viewModel = target as SoundCategoryViewModel
                viewModel.viewModelScope.launch {
                    viewModel.onSoundClicked(item)
                }
            }
            else -> {
                (target as SoundItemClickHandler).onItemClick(item)
            }
        }
    }
}
