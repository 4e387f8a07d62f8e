/*
 * Packages a receiver and an action kind as a no-argument callback that dispatches on the kind
 * each time it is invoked.
 */
package app.recording2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionDispatcher(private val receiver: Any, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            1 -> {
                val vm = receiver as SoundRecordingsViewModel;
                // Negates the favourite flag as read at invocation, then passes it to
                // setFavourited in a coroutine.
                val newFavourite = !vm.uiState.value.isFavourited
                vm.viewModelScope.launch { vm.setFavourited(newFavourite) }
            }
            else -> throw IllegalArgumentException("No branch for kind $actionId")
        }
    }
}
