package app.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import com.dorbenor.app.ui.placement.PlacementUiState

/** The placement sheet's state: the index of the picked placement ([a]) and that placement ([b]). */
class Placer(selected: PlacementUiState.Placement) : IntStateRef(mutableIntStateOf(selected.ordinal)) {
    val a: MutableIntState get() = state
    val b: State<PlacementUiState.Placement> = derivedStateOf { PlacementUiState.Placement.entries[state.intValue] }
}
